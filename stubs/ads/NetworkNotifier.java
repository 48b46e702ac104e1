// Stands in for the bundled ExoPlayer's bandwidth meter; with no meter here, the network type it is handed goes nowhere.
package ads;

public final class NetworkNotifier {
    public static void notifyNetworkType(Object target, int networkType) {}
}
