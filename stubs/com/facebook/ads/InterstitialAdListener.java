// Stand-in for the Facebook Audience Network interstitial listener: the ad service is not rebuilt
// here. e(Ad) is the dismissal.
package com.facebook.ads;

public interface InterstitialAdListener extends d {

    void d(Ad ad);

    void e(Ad ad);
}
