// Stand-in for the Facebook Audience Network interstitial: the ad service is not rebuilt here.
// It never loads an ad, so b() answers false, c() shows nothing and the listener is never called.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd(EnumSet<CacheFlag> flags) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Is an ad loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void c() {
    }
}
