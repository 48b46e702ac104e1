// Stands in for Tink's signing key.
package ads;

public final class SigningKey {
    public final byte[] key;

    public SigningKey(byte[] key) {
        this.key = key;
    }
}
