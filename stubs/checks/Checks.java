// Stands in for Dagger's Preconditions.
package checks;

public final class Checks {
    public static <T> T check(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
