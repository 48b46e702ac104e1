// Stands in for androidx.work.impl.model.WorkSpec, the timing of a work request.
package z0;

public class WorkSpec {

    // Initial delay and repeat interval in milliseconds.
    public long g;
    public long h;
}
