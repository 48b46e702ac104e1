// Stands in for Tink's public key parameters.
package ads;

public final class PublicParams {
    public KeyParams getKeyParams() {
        return new KeyParams();
    }

    public static final class KeyParams {
        public int getVersion() {
            return 0;
        }
    }
}
