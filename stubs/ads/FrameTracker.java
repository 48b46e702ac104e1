// Stands in for the ads SDK's collection-timing record.
package ads;

public final class FrameTracker {
    public long previousQuickCollectTime, lastQuickCollectTime, previousFullCollectTime, lastFullCollectTime;
}
