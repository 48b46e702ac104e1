// Stands in for the bundled ExoPlayer's bandwidth meter, which is told the new network type.
package ads;

public final class NetworkNotifier {
    public static void notifyNetworkType(Object target, int networkType) {}
}
