package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    public final InterstitialManager manager;


    public AdsInitListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

        // Once sdkInitialized is set, refreshAds loads an ad directly instead of initializing
        // again.
        manager.loadInterstitial();
        manager.sdkInitialized = true;
    }
}
