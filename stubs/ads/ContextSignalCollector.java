// Stands in for the ads SDK's context signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class ContextSignalCollector implements Callable<Void> {
    public ContextSignalCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
