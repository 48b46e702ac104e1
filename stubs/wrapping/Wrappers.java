// Stands in for GMS's ObjectWrapper; no object is ever wrapped without the real SDK.
package wrapping;

public final class Wrappers {
    public static Object unwrap(WrappedObject wrapped) {
        return null;
    }
}
