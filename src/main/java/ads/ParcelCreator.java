/*
 * Parcelable.Creator that builds a zzacq from a Parcel and allocates zzacq arrays of the requested
 * length.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzacq;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzacq(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzacq[i];
    }
}
