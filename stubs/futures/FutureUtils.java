// Stands in for the ads SDK's Guava-style Futures.
package futures;

import java.util.concurrent.Executor;

import ads.AdFuture;
import ads.FutureTransform;

public final class FutureUtils {
    /** Once input succeeds, runs function on executor and follows its future; a failure passes through. */
    public static AdFuture transformAsync(AdFuture input, FutureTransform function, Executor executor) {
        return (AdFuture) input.thenComposeAsync(function::zza, executor);
    }
}
