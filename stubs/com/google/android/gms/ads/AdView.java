// Stands in for com.google.android.gms.ads.AdView, the banner view.
package com.google.android.gms.ads;

public final class AdView {}
