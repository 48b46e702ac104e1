// Stands in for androidx.work.WorkRequest and its Builder.
package y0;

import z0.WorkSpec;

public abstract class r_2 {

    public final WorkSpec b;

    protected r_2(WorkSpec spec) {
        b = spec;
    }

    public abstract static class a_2 {
        public final WorkSpec b = new WorkSpec();

        // build
        public abstract r_2 b();
    }
}
