// Stands in for the ads SDK's touch-record signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class TouchRecordCollector implements Callable<Void> {
    public TouchRecordCollector(SignalConfig config, SignalBuilder builder, int level, FrameTracker tracker) {}

    @Override
    public Void call() {
        return null;
    }
}
