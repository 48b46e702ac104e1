/*
 * Requests the user's ad consent status as soon as it is constructed, and shows the consent form
 * when no choice is known. ConsentUpdateListener receives the reply and calls either
 * showConsentForm or refreshAds; the form's own callbacks also end in refreshAds. Before ads are
 * refreshed, the chosen personalization is stored in Difficulty.adsPersonalized and the
 * "ADS_PERSONALIZED" preference. InterstitialLoadTask reads that flag when it builds the next ad
 * request. The interstitial field links back to the InterstitialManager that created this object,
 * and refreshAds works through it.
 */
package app.ads;

import android.app.Activity;

import app.dialogs.GameViewSetup;

import com.lantafen.freecell.solitaire.App;
import com.lantafen.freecell.solitaire.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

import progress.Progress;
import settings.Settings;
import state.Difficulty;
import util.ResourceStrings;

public final class ConsentManager {

    public Settings settings;
    public Activity activity;
    public InterstitialManager interstitial;
    public ConsentForm consentForm;


    // Initializes the ads SDK on first use, otherwise loads the next interstitial
    public static void refreshAds(ConsentManager manager) {

        // sdkInitialized becomes true only after SDK initialization completes, so a call made
        // before then posts another initialization.
        if (!manager.interstitial.sdkInitialized)
            manager.interstitial.activity.runOnUiThread(new TaskRunnable(manager.interstitial, 0));
        else
            manager.interstitial.loadInterstitial();
    }

    /**
     * InterstitialManager calls this from its own constructor after it assigns activity, so
     * refreshAds can already reach interstitial.activity when a consent callback arrives.
     */
    public ConsentManager(Activity activity, InterstitialManager interstitial) {

        this.settings = Settings.INSTANCE;
        this.activity = activity;
        this.interstitial = interstitial;
        final ConsentInformation consentInfo = ConsentInformation.getInstance(activity);

        // When the gdpr_testing resource is true, the request is treated as coming from the EEA
        // and this device is registered as a test device, so the form path can be reached
        // anywhere.
        if (ResourceStrings.getBoolean(R.bool.gdpr_testing)) {
            consentInfo.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
            ConsentInformation.getInstance(this.activity).
                    addTestDevice(ResourceStrings.getString( R.string.test_device_id));
        }

        // The reply arrives asynchronously in ConsentUpdateListener, which decides between showing
        // the form and refreshing ads.
        consentInfo.requestConsentInfoUpdate(
                new String[] {ResourceStrings.getString(R.string.publisher_id)},
                new ConsentUpdateListener(this)
        );
    }

    public void showConsentForm()
    {
        URL privacyUrl = null;

        try {
            privacyUrl = new URL(ResourceStrings.getString(R.string.url_privacy_policy));
        }
        catch (MalformedURLException e) {
            // privacyUrl stays null
        }

        // consentForm is assigned before load() so that onConsentFormLoaded can check and show it.
        // The builder offers three choices: personalized, non-personalized and ad-free.
        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {

                        // The form is shown only while the activity still exists and is not finishing.
                        if (activity != null &&
                                !activity.isDestroyed() &&
                                consentForm != null && !activity.isFinishing())
                        {
                            consentForm.show();
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                        // A form error still lets ads proceed, using whatever value
                        // Difficulty.adsPersonalized already holds.
                        refreshAds(ConsentManager.this);
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                        // Choosing ad-free opens the store page for the premium package, but the
                        // status is still saved and ads are still refreshed below.
                        if (userPrefersAdFree)
                            Progress.openStorePage(activity, R.string.package_name_premium);

                        ConsentInformation.getInstance(activity).setConsentStatus(consentStatus);
                        // Only PERSONALIZED gives true. Any other status gives false, which makes
                        // InterstitialLoadTask add the "npa" extra.
                        final boolean personalized = (consentStatus == ConsentStatus.PERSONALIZED);
                        Difficulty.adsPersonalized = personalized;
                        App.instance.preferences.edit().putBoolean("ADS_PERSONALIZED", personalized).apply();
                        refreshAds(ConsentManager.this);
                        // Immersive mode is applied again after the form closes.
                        GameViewSetup.setImmersiveMode(activity);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        // Loading is asynchronous. The form appears only later, from onConsentFormLoaded.
        consentForm.load();
    }
}
