// Stands in for androidx.work.impl.WorkContinuationImpl: a named unique work to enqueue.
package z0;

import java.util.List;

import y0.r_2;

public class g_2 {

    public final k_2 workManager;
    public final String name;
    public final int policy;
    public final List<? extends r_2> work;

    public g_2(k_2 workManager, String name, int policy, List<? extends r_2> work, List<g_2> parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
    }

    // enqueue with policy 1 (REPLACE), the only one the app uses: the request's schedule takes the place of an
    // earlier one of the same name.
    public void c() {
        workManager.replace(name, work.get(0).b);
    }
}
