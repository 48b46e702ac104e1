// Stands in for the ads SDK's power signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class PowerCollector implements Callable<Void> {
    public PowerCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
