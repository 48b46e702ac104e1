// Stands in for the ads SDK's sensor signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class SensorCollector implements Callable<Void> {
    public SensorCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
