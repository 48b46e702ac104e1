// Stands in for the ads SDK's app-state signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class AppStateCollector implements Callable<Void> {
    public AppStateCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
