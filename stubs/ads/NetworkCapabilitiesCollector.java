// Stands in for the ads SDK's network-capabilities signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class NetworkCapabilitiesCollector implements Callable<Void> {
    public NetworkCapabilitiesCollector(SignalConfig config, SignalBuilder builder, int level, ConnectivityTracker tracker, long activeDuration, long latency) {}

    @Override
    public Void call() {
        return null;
    }
}
