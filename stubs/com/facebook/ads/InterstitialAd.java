// Stand-in for the Facebook Audience Network interstitial: the ad service is not rebuilt here.
// It never loads an ad, so isAdLoaded() answers false, show() shows nothing and the listener is
// never called.
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd {

    /**
     * Both arguments are ignored; the library keeps them for loading.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd(EnumSet<CacheFlag> flags) {
    }

    public void destroy() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
