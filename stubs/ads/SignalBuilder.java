// Stands in for the ads SDK's signal message builder (protobuf lite).
package ads;

public final class SignalBuilder {
    public boolean isBuilt;
    public Object instance = new SignalProto();

    /** Gives the builder its own copy, so a message built before stays unchanged. */
    public void copyOnWrite() {
        instance = ((SignalProto) instance).copy();
    }

    public SignalBuilder setStatusFlags(long statusFlags) {
        ((SignalProto) instance).statusFlags = statusFlags;
        return this;
    }

    public SignalBuilder setTag(String tag) {
        ((SignalProto) instance).tag = tag;
        return this;
    }
}
