// Stands in for the ads SDK's app-info signal collector; without the SDK's methods it adds nothing.
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

public final class AppInfoCollector implements Callable<Void> {
    public AppInfoCollector(SignalConfig config, SignalBuilder builder, int level, Context context) {}

    @Override
    public Void call() {
        return null;
    }
}
