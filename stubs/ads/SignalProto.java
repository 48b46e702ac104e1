// Stands in for the ads SDK's signal message (protobuf lite): plain fields written by its static setters.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class SignalProto implements Cloneable {
    public String tag;
    public long statusFlags, eventX, eventY, eventTime, eventPressure, eventSize;
    public long touchCount, touchDuration, swipeCount, pinchCount;
    public TouchProto touch;
    public List<TouchProto> touchHistory = new ArrayList<>();

    public static SignalBuilder newBuilder() {
        return new SignalBuilder();
    }

    public SignalProto copy() {
        try {
            SignalProto copy = (SignalProto) clone();
            copy.touchHistory = new ArrayList<>(touchHistory);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static void setEventX(SignalProto p, long value) { p.eventX = value; }
    public static void setEventY(SignalProto p, long value) { p.eventY = value; }
    public static void setEventTime(SignalProto p, long value) { p.eventTime = value; }
    public static void setEventPressure(SignalProto p, long value) { p.eventPressure = value; }
    public static void setEventSize(SignalProto p, long value) { p.eventSize = value; }
    /**
     * This stub stores a null touch as given, unlike protobuf lite, whose message-field setters
     * throw NullPointerException on null.
     */
    public static void setTouch(SignalProto p, TouchProto value) { p.touch = value; }
    public static void setTouchCount(SignalProto p, long value) { p.touchCount = value; }
    public static void setTouchDuration(SignalProto p, long value) { p.touchDuration = value; }
    public static void setSwipeCount(SignalProto p, long value) { p.swipeCount = value; }
    public static void setPinchCount(SignalProto p, long value) { p.pinchCount = value; }
    public static void clearTouchHistory(SignalProto p) { p.touchHistory.clear(); }
    /**
     * A null entry is added here too, where protobuf lite throws NullPointerException.
     */
    public static void addTouchHistory(SignalProto p, TouchProto value) { p.touchHistory.add(value); }
}
