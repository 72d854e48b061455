// Stand-in for the Facebook Audience Network cache flags: the ad service is not rebuilt here.
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
