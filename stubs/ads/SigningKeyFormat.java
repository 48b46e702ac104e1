// Stands in for Tink's signing key format; its key data is empty.
package ads;

public class SigningKeyFormat implements KeyFormat {
    public KeyData getKeyData() {
        return new KeyData();
    }

    public static final class KeyData {
        public byte[] getKey() {
            return new byte[0];
        }
    }
}
