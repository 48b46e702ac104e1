// Stands in for the ads SDK's thread signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class ThreadCollector implements Callable<Void> {
    public ThreadCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
