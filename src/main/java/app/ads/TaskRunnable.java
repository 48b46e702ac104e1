/*
 * The type of target depends on kind. It must be an InterstitialManager for kind 0 and a Loader
 * otherwise, or the cast throws ClassCastException. Kind 0 starts MobileAds.initialize with an
 * AdsInitListener, which loads the first interstitial and then sets sdkInitialized.
 * ConsentManager.refreshAds posts kind 0 to the UI thread until that flag is set.
 */
package app.ads;

import com.lantafen.freecell.solitaire.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;
import java.util.List;

import util.ResourceStrings;
import work.Loader;
import work.LoaderTask;

// Kind 0 initializes the ads SDK, any other kind posts a loader task
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;


    public TaskRunnable(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0: {
                InterstitialManager interstitial = (InterstitialManager)this.target;

                MobileAds.initialize(
                        interstitial.activity,
                        new AdsInitListener(interstitial)
                );

                // The test device list is applied only when admob_testing is true, and only after
                // the initialize call has been made.
                if (ResourceStrings.getBoolean(R.bool.admob_testing)) {
                    final List<String> testDeviceIds = Collections.singletonList(
                            ResourceStrings.getString(R.string.test_device_id));
                    final RequestConfiguration configuration =
                            new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds)
                                    .build();
                    MobileAds.setRequestConfiguration(configuration);
                }
                break;
            }
            default: {
                Loader loader = (Loader)this.target;
                // The LoaderTask runs later on the loader's handler, not inside this run().
                loader.handler.post(new LoaderTask(loader));
                break;
            }
        }
    }
}
