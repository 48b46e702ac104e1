// Stands in for Tink's key-pair format; both halves come back empty.
package ads;

public class EncryptedKeyFormat implements KeyFormat {
    public PrivateParams getPrivate() {
        return new PrivateParams();
    }

    public PublicParams getPublic() {
        return new PublicParams();
    }
}
