// Stand-in for Google Mobile Ads (the served 19.0.1 lacks the called API): the ad formats that a
// query-info request names. No ads are fetched here.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
