/*
 * Holds the state that the interstitial classes share: the loaded ad, whether the SDK is
 * initialized, the retry budget and the last show time. Creating it starts the consent request.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialManager {
	
	public InterstitialAd ad;
    public boolean sdkInitialized;
    public int retriesLeft;

    public long lastShownAt;
	public final ConsentManager consent;
	public final Activity activity;
	
	
	public void loadInterstitial() { activity.runOnUiThread(new InterstitialLoadTask(this)); }

    public InterstitialManager(Activity activity) {

        this.retriesLeft = 3;
        // elapsedRealtime is in milliseconds, so lastShownAt starts 100000 ms before construction.
        this.lastShownAt = SystemClock.elapsedRealtime() - 100000;
    	this.activity = activity;
        // activity is assigned first because ConsentManager's callbacks use it through this
        // manager.
        this.consent = new ConsentManager(activity, this);
    }
}
