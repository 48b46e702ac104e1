/*
 * Relays Mobile Ads SDK load callbacks to an AdOwner. A failure is passed as the described
 * LoadAdError plus the template id. A success is passed as the ad unit id, the view and the
 * template id.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    public final AdOwner owner;
    public final String adUnitId;
    public final AdView adView;
    public final String templateId;


    public AdLoadListener(AdOwner owner, String adUnitId, AdView adView, String templateId) {
        super();
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.adView = adView;
        this.templateId = templateId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        owner.reportFailure(AdOwner.describeError(adError), templateId);
    }

    @Override
    public final void onAdLoaded() {
        owner.reportLoaded(adUnitId, adView, templateId);
    }
}
