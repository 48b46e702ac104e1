// Stands in for the ads SDK's internal video-controller binder.
package com.google.android.gms.ads.internal.client;

public interface zzdq {}
