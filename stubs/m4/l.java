// Stands in for com.google.android.gms.tasks.Tasks.
package m4;

public class l {

    // forResult
    public static <T> i_2<T> e(T result) {
        a0_2<T> task = new a0_2<>();
        task.complete(result, null);
        return task;
    }

    // forException
    public static <T> i_2<T> d(Exception exception) {
        a0_2<T> task = new a0_2<>();
        task.complete(null, exception);
        return task;
    }
}
