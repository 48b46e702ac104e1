/*
 * Reacts to the full-screen lifecycle of a loaded interstitial. After the ad is shown or
 * dismissed, it asks the manager for the next ad. A failure to show uses up one of the retriesLeft
 * that this class shares with InterstitialLoadCallback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;


    @Override
    public void onAdDismissedFullScreenContent() { this.loadCallback.interstitial.loadInterstitial(); }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        final InterstitialManager manager = loadCallback.interstitial;

        // The counter starts at 3 and no shown code raises it, so after three failures across
        // loading and showing, no reload is requested from here.
        if (manager.retriesLeft > 0) {
            --manager.retriesLeft;
            manager.loadInterstitial();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {

        InterstitialManager manager = loadCallback.interstitial;
        // The ad is cleared as it is shown, so InterstitialShowTask cannot show it twice until a
        // new load stores a replacement.
        manager.ad = null;
        manager.loadInterstitial();
    }

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
