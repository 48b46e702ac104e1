// Stands in for com.google.android.gms.tasks.OnFailureListener.
package m4;

public interface e_2 {

    void f(Exception e);
}
