/*
 * Process-wide singleton that holds the current network type and passes changes to weakly
 * referenced listeners. The constructor registers a ConnectivityReceiver for CONNECTIVITY_ACTION.
 * dispatchNetworkType stores a new type under the lock and, only when it differs from the stored
 * one, notifies each live listener's target through NetworkNotifier.
 */
package ads;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A network type monitor for {@link NetworkNotifier}.
 *
 * <p>Call {@link #getInstance(Context)} to get the singleton instance of this class.
 */
public final class NetworkMonitor {

    public int networkType;

    public static NetworkMonitor instance;

    /**
     * Entries are WeakReferences to NetworkListener; copy-on-write lets dispatch remove collected
     * ones while it iterates over a snapshot.
     */
    public final CopyOnWriteArrayList listeners;
    public final Object lock;
    public final Handler handler;

    public NetworkMonitor(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        networkType = 0;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectivityReceiver receiver = new ConnectivityReceiver(this);

        Utils.registerReceiver(context, receiver, filter);

    }


    /**
     * Returns an instance of the NetworkMonitor singleton.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public static void dispatchNetworkType(NetworkMonitor instance, int networkType) {

        synchronized (instance.lock) {
            // Repeating the current type returns here without notifying anyone.
            if (instance.networkType == networkType) {
                return;
            }
            instance.networkType = networkType;
        }

        // Listeners are called after the lock is released, so none of them runs while holding it.
        Iterator iterator = instance.listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference listenerRef = (WeakReference)iterator.next();
            NetworkListener listener = (NetworkListener)listenerRef.get();
            if (listener != null) {
                NetworkNotifier.notifyNetworkType(listener.target, networkType);

            } else {
                // A cleared reference means the listener was collected, so its entry is dropped.
                instance.listeners.remove(listenerRef);
            }
        }
    }


    public final int getNetworkType() {
        synchronized(this.lock) {
            return this.networkType;
        }
    }
}
