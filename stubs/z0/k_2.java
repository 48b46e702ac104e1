// Stands in for androidx.work.impl.WorkManagerImpl: runs each unique periodic request on the main looper,
// first after its initial delay, then once per interval, until the same name is enqueued again.
package z0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class k_2 {

    private static k_2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    // The running schedule of each name.
    private final HashMap<String, Runnable> uniqueWork = new HashMap<>();

    public static synchronized k_2 c(Context context) {
        if (instance == null)
            instance = new k_2();
        return instance;
    }

    // Cancels the schedule kept under the name and starts the new work's.
    synchronized void replace(String name, final WorkSpec spec) {
        Runnable earlier = uniqueWork.remove(name);
        if (earlier != null)
            handler.removeCallbacks(earlier);
        Runnable schedule = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, spec.h);
                spec.worker.run();
            }
        };
        uniqueWork.put(name, schedule);
        handler.postDelayed(schedule, spec.g);
    }
}
