// Stands in for the ads SDK's internal ad-error parcel.
package com.google.android.gms.ads.internal.client;

public final class zze {}
