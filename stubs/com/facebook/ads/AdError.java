// Stand-in for the Facebook Audience Network ad error: the ad service is not rebuilt here.
package com.facebook.ads;

public class AdError {
}
