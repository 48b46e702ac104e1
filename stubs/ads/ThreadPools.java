// Stands in for the ads SDK's shared executors.
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class ThreadPools {
    public static final Executor executor = ForkJoinPool.commonPool();
    public static final ThreadPool pool = new ThreadPool();
}
