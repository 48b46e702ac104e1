// Stands in for the ads SDK's activity signal collector; without the SDK's methods it adds nothing.
package ads;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.Callable;

public final class ActivityCollector implements Callable<Void> {
    public ActivityCollector(SignalConfig config, SignalBuilder builder, int level, View view, Activity activity) {}

    @Override
    public Void call() {
        return null;
    }
}
