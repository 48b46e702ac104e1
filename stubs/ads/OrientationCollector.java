// Stands in for the ads SDK's orientation signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class OrientationCollector implements Callable<Void> {
    public OrientationCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
