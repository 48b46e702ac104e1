// Stands in for the ads SDK's view-hierarchy signal collector; without the SDK's methods it adds nothing.
package ads;

import java.util.concurrent.Callable;

public final class ViewHierarchyCollector implements Callable<Void> {
    public ViewHierarchyCollector(SignalConfig config, SignalBuilder builder, int level, ViewRecorder recorder) {}

    @Override
    public Void call() {
        return null;
    }
}
