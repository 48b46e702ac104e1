// Stands in for the ads SDK's bundled media metadata entry read from a Parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class zzacq {
    public zzacq(Parcel parcel) {}
}
