// Stands in for the ads SDK's parsed touch-event result; without the SDK's parser every value stays unset.
package ads;

public final class SignalSnapshot {
    public Long x, y, eventTime, pressure, touchSize, toolType, deviceId, source, obscured;

    public SignalSnapshot(String data) {}
}
