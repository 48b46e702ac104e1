// Stands in for the ads SDK's touch message builder (protobuf lite).
package ads;

public final class TouchProtoBuilder {
    public boolean isBuilt;
    public Object instance = new TouchProto();

    /** Gives the builder its own copy, so a message built before stays unchanged. */
    public void copyOnWrite() {
        instance = ((TouchProto) instance).copy();
    }

    public Object build() {
        isBuilt = true;
        return instance;
    }
}
