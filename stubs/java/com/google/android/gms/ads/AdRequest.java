// Stand-in for Mobile Ads (com.google.android.gms:play-services-ads, whose served 19.0.1 lacks this
// API): an ad request. No ads are fetched here, so every request ends with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
