/*
 * Runnable that, if the result future is not yet done when it runs, records the ad unit's request
 * as timed out. It finishes the request on the owner with the time since startTime and records
 * timeout in latency and metrics. It then sets the trace reason, queues the logger's zzl output
 * and completes the future with false. Holding the shared lock keeps the done check and the
 * completion from interleaving with other code that locks it.
 */
package ads;

import com.google.android.gms.ads.internal.zzt;

import java.util.Objects;

public final class TimeoutTask implements Runnable {
    public final AdRequestOwner owner;
    public final Object lock;
    public final ResultFuture future;
    public final String adUnitId;
    public final long startTime;
    public final AdTrace logger;

    public TimeoutTask(AdRequestOwner owner, Object lock, ResultFuture future, String adUnitId, long startTime, AdTrace logger) {
        this.owner = owner;
        this.lock = lock;
        this.future = future;
        this.adUnitId = adUnitId;
        this.startTime = startTime;
        this.logger = logger;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        synchronized (lock) {
            if (!future.isDone()) {
                owner.finish(adUnitId, false, "Timeout.", (int) (zzt.zzB().b() - startTime));
                owner.latency.record(adUnitId, "timeout");
                owner.metrics.record(adUnitId, "timeout");
                EventQueue queue = owner.bufferedEvents;
                logger.setReason("Timeout");
                logger.zzf(false);
                queue.enqueue(logger.zzl());
                future.set(Boolean.FALSE);
            }
        }
    }
}
