// Stands in for the ads SDK's storage signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class StorageCollector implements Callable<Void> {
    public StorageCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
