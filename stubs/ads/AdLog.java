// Stands in for the ads SDK's logger.
package ads;

import android.util.Log;

public final class AdLog {
    public static void zzh(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
