// Stands in for com.google.android.gms.tasks.OnCompleteListener.
package m4;

public interface d_2<T> {

    void c(i_2<T> task);
}
