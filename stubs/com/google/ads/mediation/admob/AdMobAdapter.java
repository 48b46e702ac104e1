// Stands in for com.google.ads.mediation.admob.AdMobAdapter; its class keys the AdMob extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
