// Stands in for the ads SDK's uptime signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class UptimeCollector implements Callable<Void> {
    public UptimeCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
