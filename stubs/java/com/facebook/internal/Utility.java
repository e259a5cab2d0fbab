// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): the two string
// and object helpers that unnamed.AccessTokenAppIdPair calls.
package com.facebook.internal;

import android.text.TextUtils;

import java.util.Objects;

public final class Utility {
    public static boolean isNullOrEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean areObjectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
