// Stands in for the ads SDK's timezone signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class TimezoneCollector implements Callable<Void> {
    public TimezoneCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
