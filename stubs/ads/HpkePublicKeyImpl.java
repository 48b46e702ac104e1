// Stands in for Tink's HPKE public key.
package ads;

public final class HpkePublicKeyImpl {
    public final PublicKeyFormat key;
    public final KemParams kem;
    public final KdfParams kdf;
    public final AeadParams aead;

    public HpkePublicKeyImpl(PublicKeyFormat key, KemParams kem, KdfParams kdf, AeadParams aead) {
        this.key = key;
        this.kem = kem;
        this.kdf = kdf;
        this.aead = aead;
    }
}
