// Stands in for the ads SDK's stack-trace signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class StackTraceCollector implements Callable<Void> {
    public StackTraceCollector(SignalConfig config, SignalBuilder builder, int level, StackTraceElement[] stack) {}

    @Override
    public Void call() {
        return null;
    }
}
