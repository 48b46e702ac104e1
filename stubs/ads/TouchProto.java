// Stands in for the ads SDK's touch message (protobuf lite): plain fields written by its static setters.
package ads;

public final class TouchProto implements Cloneable {
    public long firstX, deltaX, deltaY, startX, startY, rawOffsetX, rawOffsetY, x, y, eventTime;
    public long touchSize, pressure, scaledVelocity, velocity, deviceId, source, holdDuration;
    public int toolType, obscured;

    public static TouchProtoBuilder newBuilder() {
        return new TouchProtoBuilder();
    }

    public TouchProto copy() {
        try {
            return (TouchProto) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static void setFirstX(TouchProto p, long value) { p.firstX = value; }
    public static void setDeltaX(TouchProto p, long value) { p.deltaX = value; }
    public static void setDeltaY(TouchProto p, long value) { p.deltaY = value; }
    public static void setStartX(TouchProto p, long value) { p.startX = value; }
    public static void setStartY(TouchProto p, long value) { p.startY = value; }
    public static void setRawOffsetX(TouchProto p, long value) { p.rawOffsetX = value; }
    public static void setRawOffsetY(TouchProto p, long value) { p.rawOffsetY = value; }
    public static void setX(TouchProto p, long value) { p.x = value; }
    public static void setY(TouchProto p, long value) { p.y = value; }
    public static void setEventTime(TouchProto p, long value) { p.eventTime = value; }
    public static void setTouchSize(TouchProto p, long value) { p.touchSize = value; }
    public static void setPressure(TouchProto p, long value) { p.pressure = value; }
    public static void setToolType(TouchProto p, int value) { p.toolType = value; }
    public static void setScaledVelocity(TouchProto p, long value) { p.scaledVelocity = value; }
    public static void clearScaledVelocity(TouchProto p) { p.scaledVelocity = 0; }
    public static void setVelocity(TouchProto p, long value) { p.velocity = value; }
    public static void setDeviceId(TouchProto p, long value) { p.deviceId = value; }
    public static void setSource(TouchProto p, long value) { p.source = value; }
    public static void setObscured(TouchProto p, int value) { p.obscured = value; }
    public static void setHoldDuration(TouchProto p, long value) { p.holdDuration = value; }
}
