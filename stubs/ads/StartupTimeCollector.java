// Stands in for the ads SDK's startup-time signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class StartupTimeCollector implements Callable<Void> {
    public StartupTimeCollector(SignalConfig config, SignalBuilder builder, long startTimeSeconds, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
