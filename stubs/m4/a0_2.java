// Stands in for com.google.android.gms.tasks.zzw, the Task implementation: completes once, then runs its listeners on their executors.
package m4;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class a0_2<T> extends i_2<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    synchronized void complete(T result, Exception exception) {
        if (complete)
            throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.exception = exception;
        // Listeners run while the lock is held, unlike the library, which releases it before
        // notifying them.
        for (Runnable listener : pending)
            listener.run();
        pending.clear();
    }

    private synchronized void whenComplete(Runnable listener) {
        if (complete)
            listener.run();
        else
            pending.add(listener);
    }

    @Override
    public synchronized boolean p() {
        return complete && exception == null;
    }

    @Override
    public synchronized T l() {
        if (!complete)
            throw new IllegalStateException("Task is not yet complete");
        if (exception != null)
            throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Object m(Class<?> type) throws b3.b_2 {
        if (exception != null && type.isInstance(exception))
            throw (b3.b_2) exception;
        return l();
    }

    @Override
    public i_2<T> b(Activity activity, d_2<T> listener) {
        // The activity is ignored, so the listener stays registered, whereas the library drops it
        // when the activity stops.
        whenComplete(() -> k_2.a.execute(() -> listener.c(this)));
        return this;
    }

    // addOnSuccessListener
    public i_2<T> f(Executor executor, f_2<? super T> listener) {
        whenComplete(() -> {
            if (exception == null)
                executor.execute(() -> listener.onSuccess(result));
        });
        return this;
    }

    // addOnFailureListener
    public i_2<T> e(Executor executor, e_2 listener) {
        whenComplete(() -> {
            if (exception != null)
                executor.execute(() -> listener.f(exception));
        });
        return this;
    }
}
