// Stands in for the ads SDK's accessibility signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class AccessibilityCollector implements Callable<Void> {
    public AccessibilityCollector(SignalConfig config, SignalBuilder builder, int level) {}

    @Override
    public Void call() {
        return null;
    }
}
