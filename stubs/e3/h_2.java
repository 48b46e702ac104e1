// Stands in for the Play services Objects.equal helper.
package e3;

import java.util.Objects;

public class h_2 {

    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
