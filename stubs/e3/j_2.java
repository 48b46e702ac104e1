// Stands in for the Play services Preconditions.checkNotNull helper.
package e3;

public class j_2 {

    public static <T> T i(T reference, Object message) {
        if (reference == null)
            throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
