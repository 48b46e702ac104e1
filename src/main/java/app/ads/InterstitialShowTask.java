/*
 * Shows the stored interstitial, if there is one, and records in lastShownAt when it was shown.
 */
package app.ads;

import android.os.SystemClock;

public final class InterstitialShowTask implements Runnable {
	
	public final InterstitialManager interstitial;

	
	@Override
	public void run() {
		
		// ad is null when nothing has loaded yet or when the last ad was already shown.
		if (interstitial.ad != null) {
			interstitial.lastShownAt = SystemClock.elapsedRealtime();
			interstitial.ad.show(interstitial.activity);
		}
	}

	public InterstitialShowTask(InterstitialManager interstitial) {
		
		this.interstitial = interstitial;
	}
}
