// Stands in for the ads SDK's device-info signal collector; without the SDK's methods it adds nothing.
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

public final class DeviceInfoCollector implements Callable<Void> {
    public DeviceInfoCollector(SignalConfig config, SignalBuilder builder, int level, Context context) {}

    @Override
    public Void call() {
        return null;
    }
}
