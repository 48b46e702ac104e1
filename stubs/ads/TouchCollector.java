// Stands in for the ads SDK's touch signal collector; without the SDK's methods it adds nothing.
package ads;

import android.view.View;

import java.util.concurrent.Callable;

public final class TouchCollector implements Callable<Void> {
    public TouchCollector(SignalConfig config, SignalBuilder builder, int level, View view) {}

    @Override
    public Void call() {
        return null;
    }
}
