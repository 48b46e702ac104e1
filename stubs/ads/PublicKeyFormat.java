// Stands in for Tink's HPKE public key message; its key bytes come back empty.
package ads;

public class PublicKeyFormat implements KeyFormat {
    public String getPublicKey() {
        return "";
    }

    public HpkeParams getParams() {
        return new HpkeParams();
    }
}
