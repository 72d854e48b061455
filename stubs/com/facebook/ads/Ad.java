// Stand-in for the Facebook Audience Network ad type: the ad service is not rebuilt here.
package com.facebook.ads;

public interface Ad {
}
