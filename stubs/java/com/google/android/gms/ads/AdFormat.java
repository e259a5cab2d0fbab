// Stand-in for Google Mobile Ads (the served 19.0.1 lacks the called API): the format of an ad that
// a query-info request names. The app names no format and no ads are fetched here.
package com.google.android.gms.ads;

public enum AdFormat {
}
