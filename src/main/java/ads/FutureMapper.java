/*
 * Chains an ApplyTask carrying the input onto the held AdFuture, runs it on the shared executor
 * and returns the new future.
 */
package ads;

import futures.FutureUtils;

public final class FutureMapper implements FutureTransform {

    public final AdFuture future;

    public FutureMapper(AdFuture future) {
        this.future = future;
    }

    @Override
    public final AdFuture zza(Object obj) {
        return FutureUtils.transformAsync(future, new ApplyTask(this, obj), ThreadPools.executor);
    }
}
