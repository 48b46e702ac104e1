// Stands in for the ads SDK's signal config. Its methods go by encrypted names only the real SDK resolves, so it is off and finds none.
package ads;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;

public final class SignalConfig {
    public boolean enabled;
    public ExecutorService executor;
    public Context context;
    public Object viewRecorderConfig;

    public static SignalConfig create(Context context, boolean local) {
        SignalConfig config = new SignalConfig();
        config.context = context;
        return config;
    }

    public void verify(String className, String methodName, Class<?>... parameterTypes) {}

    public Method findMethod(String className, String methodName) {
        return null;
    }

    public int level() {
        return 0;
    }
}
