// Stand-in for the Facebook Audience Network interstitial listener: the ad service is not rebuilt
// here.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
