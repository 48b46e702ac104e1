/*
 * Handles the reply to the consent status request made by ConsentManager. It records whether the
 * request location is in the EEA or unknown, in Difficulty.locationInEea and in the
 * "LOCATION_IN_EEA" preference. Every path ends either in showConsentForm or in refreshAds.
 */
package app.ads;

import com.lantafen.freecell.solitaire.App;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import state.Difficulty;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentManager manager;


    public ConsentUpdateListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {

        if (ConsentInformation.getInstance(manager.activity).isRequestLocationInEeaOrUnknown()) {
            Difficulty.locationInEea = true;
            App.instance.preferences.edit().putBoolean("LOCATION_IN_EEA", true).apply();

            // UNKNOWN inside the EEA means no choice is stored yet. The form is shown, and
            // refreshAds runs later from the form's callbacks.
            if (consentStatus == ConsentStatus.UNKNOWN) {
                manager.showConsentForm();
            }
            else {
                final boolean personalized = (consentStatus == ConsentStatus.PERSONALIZED);
                Difficulty.adsPersonalized = personalized;
                App.instance.preferences.edit().putBoolean("ADS_PERSONALIZED", personalized).apply();
                ConsentManager.refreshAds(manager);
            }
        }
        else {
            // Outside the EEA, adsPersonalized is not touched, so it keeps its current value.
            Difficulty.locationInEea = false;
            App.instance.preferences.edit().putBoolean("LOCATION_IN_EEA", false).apply();
            ConsentManager.refreshAds(manager);
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {

        // When the update fails, ads still load, using the adsPersonalized value already set.
        ConsentManager.refreshAds(manager);
    }
}
