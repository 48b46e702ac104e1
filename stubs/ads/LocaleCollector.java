// Stands in for the ads SDK's locale signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class LocaleCollector implements Callable<Void> {
    public LocaleCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
