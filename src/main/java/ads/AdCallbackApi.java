/*
 * IInterface callback contract: an updated URL, a zze value, and a no-argument call.
 */
package ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallbackApi extends IInterface {
    void onAdUrlUpdated(String url);

    void zzf(zze error);

    void zzg();
}
