// Stands in for the ads SDK's banner owner that hears how a load ended.
package ads;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdOwner {
    public abstract void reportFailure(String error, String templateId);

    public abstract void reportLoaded(String adUnitId, AdView adView, String templateId);

    public static String describeError(LoadAdError error) {
        return String.valueOf(error);
    }
}
