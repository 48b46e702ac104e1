// Stands in for the Play services executor that runs tasks on the main thread.
package m4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class y_2 implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
