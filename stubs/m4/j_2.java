// Stands in for com.google.android.gms.tasks.TaskCompletionSource.
package m4;

public class j_2<T> {

    public final a0_2<T> a = new a0_2<>();

    // setResult
    public void b(T result) {
        a.complete(result, null);
    }

    // setException
    public void c(Exception exception) {
        a.complete(null, exception);
    }
}
