/*
 * Builds one ad request and starts loading an interstitial into the manager through
 * InterstitialLoadCallback. loadInterstitial posts it to the UI thread. It reads
 * Difficulty.adsPersonalized at run time, so a consent choice saved before the post takes effect.
 */
package app.ads;

import android.os.Bundle;

import com.lantafen.freecell.solitaire.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import state.Difficulty;
import util.ResourceStrings;

public final class InterstitialLoadTask implements Runnable {
	
	public final InterstitialManager interstitial;

	
	@Override
	public void run() {
		final AdRequest.Builder builder = new AdRequest.Builder();

		if (!Difficulty.adsPersonalized) {
			final Bundle bundle = new Bundle();
			// The AdMob adapter's "npa" extra set to "1" requests non-personalized ads.
			bundle.putString("npa", "1");
			builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
		}

		final String prodAdUnitId = ResourceStrings.getString(R.string.prod_interstitial_ad_id);
        // When admob_testing is true, the test ad unit replaces the production one, which is still
        // read.
        final String adUnitId = ResourceStrings.getBoolean(R.bool.admob_testing)
                ? ResourceStrings.getString(R.string.test_interstitial_ad_id) : prodAdUnitId;

		InterstitialAd.load(
				interstitial.activity,
				adUnitId,
				builder.build(),
				new InterstitialLoadCallback(interstitial)
		);
	}

	public InterstitialLoadTask(InterstitialManager interstitial) {

		this.interstitial = interstitial;
	}
}
