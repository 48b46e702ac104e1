// Stands in for Tink's public key parser; the stand-in formats hold parsed values already.
package ads;

public final class PublicParamsFactory {
    public Object parse(Object data, Class type) {
        return type.cast(data);
    }
}
