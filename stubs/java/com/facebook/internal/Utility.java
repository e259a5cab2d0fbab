// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): the two string
// and object helpers that unnamed.AccessTokenAppIdPair calls.
package com.facebook.internal;

public final class Utility {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean areObjectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
