/*
 * Receives the result of the InterstitialAd.load call started by InterstitialLoadTask. A loaded ad
 * is stored in the manager and given an InterstitialContentCallback. A failure clears the ad and
 * retries while retriesLeft is above zero.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialManager interstitial;

    public InterstitialLoadCallback(InterstitialManager interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        interstitial.ad = ad;

        // The callback is attached at load time, so events from showing and dismissing the ad
        // reach the manager.
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

    // Handle the error
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        final InterstitialManager manager = interstitial;
        manager.ad = null;

        // With retriesLeft at 3, a run of failures makes at most three further load requests
        // before this path stops.
        if (manager.retriesLeft > 0) {
            --manager.retriesLeft;
            manager.loadInterstitial();
        }
    }
}
