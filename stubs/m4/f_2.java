// Stands in for com.google.android.gms.tasks.OnSuccessListener.
package m4;

public interface f_2<T> {

    void onSuccess(T result);
}
