// Stand-in for the Facebook Audience Network ad listener: the ad service is not rebuilt here.
package com.facebook.ads;

public interface d {

    void a(Ad ad);

    void a(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);
}
