// Stands in for androidx.work.impl.model.WorkSpec: the work a request runs and its timing.
package z0;

public class WorkSpec {

    public Runnable worker;
    // Initial delay and repeat interval in milliseconds.
    public long g;
    public long h;
}
