// Stands in for com.google.android.gms.tasks.TaskExecutors.
package m4;

public class k_2 {

    // MAIN_THREAD
    public static final y_2 a = new y_2();
}
