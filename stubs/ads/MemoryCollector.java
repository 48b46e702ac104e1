// Stands in for the ads SDK's memory signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class MemoryCollector implements Callable<Void> {
    public MemoryCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
