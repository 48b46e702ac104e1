// Stands in for com.google.android.gms.tasks.Task.
package m4;

import android.app.Activity;

public abstract class i_2<T> {

    // isSuccessful
    public abstract boolean p();

    // getResult
    public abstract T l();

    // getResult(Class): rethrows a failure of the given class.
    public abstract Object m(Class<?> type) throws b3.b_2;

    // addOnCompleteListener(Activity, listener)
    public abstract i_2<T> b(Activity activity, d_2<T> listener);
}
