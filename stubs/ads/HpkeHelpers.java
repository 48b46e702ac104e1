// Stands in for Tink's HPKE primitive factory.
package ads;

public final class HpkeHelpers {
    /**
     * The params are ignored here, while Tink picks the primitive from them.
     */
    public static KemParams kemParams(HpkeParams params) {
        return new KemParams();
    }

    public static KdfParams kdfParams(HpkeParams params) {
        return new KdfParams();
    }

    public static AeadParams aeadParams(HpkeParams params) {
        return new AeadParams();
    }
}
