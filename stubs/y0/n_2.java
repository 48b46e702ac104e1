// Stands in for androidx.work.PeriodicWorkRequest and its Builder, made for the app's one worker.
package y0;

import com.lantafen.freecell.solitaire.InactivityWorker;

import java.util.concurrent.TimeUnit;

import z0.WorkSpec;

public final class n_2 extends r_2 {

    n_2(WorkSpec spec) {
        super(spec);
    }

    public static final class a_2 extends r_2.a_2 {
        public a_2(long repeatInterval, TimeUnit unit) {
            b.worker = new InactivityWorker();
            b.h = unit.toMillis(repeatInterval);
        }

        @Override
        public r_2 b() {
            return new n_2(b);
        }
    }
}
