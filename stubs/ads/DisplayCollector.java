// Stands in for the ads SDK's display signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class DisplayCollector implements Callable<Void> {
    public DisplayCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
