// Stands in for the ads SDK's view-tree signal collector; without the SDK's methods it adds nothing.
package ads;

import android.view.View;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ViewTreeCollector implements Callable<Void> {
    public ViewTreeCollector(SignalConfig config, SignalBuilder builder, int level, HashMap viewStates, View view) {}

    @Override
    public Void call() {
        return null;
    }
}
