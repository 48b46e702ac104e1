// Stands in for the ads SDK's bundled media metadata entry; this one holds nothing and reads nothing from the Parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzacq {
    public zzacq(Parcel parcel) {}
}
