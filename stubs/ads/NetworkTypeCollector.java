// Stands in for the ads SDK's network-type signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class NetworkTypeCollector implements Callable<Void> {
    public NetworkTypeCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
