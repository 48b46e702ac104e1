// Stands in for androidx.tracing's Trace: tells whether system tracing is on.
package tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceState {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
