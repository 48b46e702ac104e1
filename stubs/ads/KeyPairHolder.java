// Stands in for Tink's key pair.
package ads;

public final class KeyPairHolder {
    public final PrivateParams privateParams;
    public final PublicParams publicParams;
    public final int version;

    public KeyPairHolder(PrivateParams privateParams, PublicParams publicParams, int version) {
        this.privateParams = privateParams;
        this.publicParams = publicParams;
        this.version = version;
    }
}
