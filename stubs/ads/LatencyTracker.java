// Stands in for the ads SDK's activity latency tracker.
package ads;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class LatencyTracker {
    public static final String[] eventNames = {};

    public boolean active;
    public long startTime;
    public long lastActivityTime;
    public long pendingLatency = -1L;

    public LatencyTracker(Context context, ExecutorService executor, String[] eventNames) {}
}
