// Stands in for the ads SDK's network callback tracker.
package ads;

import android.net.ConnectivityManager;

public final class ConnectivityTracker {
    public final ConnectivityManager manager;

    public ConnectivityTracker(ConnectivityManager manager) {
        this.manager = manager;
    }
}
