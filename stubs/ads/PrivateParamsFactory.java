// Stands in for Tink's private key parser; the stand-in formats hold parsed values already.
package ads;

public final class PrivateParamsFactory {
    public Object parse(Object data, Class type) {
        return type.cast(data);
    }
}
