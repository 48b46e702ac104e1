// Stands in for the ads SDK's flag list; every optional signal is off by default.
package ads;

public final class Flags {
    public static final ConfigFlag EARLY_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag CONTEXT_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag NETWORK_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag COLLECTION_TIMING_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag VIEW_STATE_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag LATENCY_TRACKER_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag ACCESSIBILITY_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag ACTIVITY_SIGNAL_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag VIEW_RECORDER_ENABLED = new ConfigFlag(false);
    public static final ConfigFlag COLLECTOR_TIMEOUT_MS = new ConfigFlag(2000L);
    public static final ConfigFlag useModernStore = new ConfigFlag(false);
}
