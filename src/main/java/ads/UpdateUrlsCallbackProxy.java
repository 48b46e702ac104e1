/*
 * Binder proxy for IUpdateUrlsCallback: each method writes its argument into the parcel from
 * obtainData and sends it with transaction code 1 for a URL list or 2 for a single URL.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class UpdateUrlsCallbackProxy extends ProxyBase implements UpdateUrlsCallback {
    public UpdateUrlsCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    @Override
    public final void reportUrl(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        send(2, data);
    }

    @Override
    public final void reportUrls(List list) {
        Parcel data = obtainData();
        data.writeTypedList(list);
        send(1, data);
    }
}
