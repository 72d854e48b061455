// Stand-in for the AdMob interstitial: the ad service is not rebuilt here. It never loads an ad,
// so isLoaded() and isLoading() answer false and showAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped, unlike the library, whose getAdUnitId returns it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /** There is no ad to show. */
    public void show() {
    }
}
