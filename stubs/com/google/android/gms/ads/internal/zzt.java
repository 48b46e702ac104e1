// Stands in for the ads SDK's service locator; zzB() is its clock, b() the elapsed realtime in ms.
package com.google.android.gms.ads.internal;

import android.os.SystemClock;

public final class zzt {
    public static final zzt clock = new zzt();

    public static zzt zzB() {
        return clock;
    }

    public long b() {
        return SystemClock.elapsedRealtime();
    }
}
