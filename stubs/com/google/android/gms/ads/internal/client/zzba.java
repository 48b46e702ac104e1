// Stands in for the ads SDK's flag store: every flag reads its default.
package com.google.android.gms.ads.internal.client;

import ads.ConfigFlag;

public final class zzba {
    public static final zzba store = new zzba();

    public static zzba zzc() {
        return store;
    }

    public Object a(ConfigFlag flag) {
        return flag.defaultValue;
    }
}
