// Stand-in for the AdMob interstitial: the ad service is not rebuilt here. It never loads an ad,
// so a() and b() answer false and showAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Is an ad loaded: never. */
    public boolean a() {
        return false;
    }

    /** Is an ad loading: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void c() {
    }
}
