// Stands in for the ads SDK's clock signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class ClockCollector implements Callable<Void> {
    public ClockCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
