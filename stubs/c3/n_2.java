// Stands in for com.google.android.gms.common.api.internal.TaskApiCall and its builder.
package c3;

public class n_2 {

    // The remote call and the method key.
    public final Object a;
    public final int d;

    n_2(Object call, int key) {
        a = call;
        d = key;
    }

    public static class a_2<A, R> {
        public Object a;
        public int d;

        public n_2 a() {
            return new n_2(a, d);
        }
    }
}
