// Stands in for the bundled ExoPlayer's network-type listener entry.
package ads;

public final class NetworkListener {
    public Object target;
}
