// Stand-in for Google auth (com.google.android.gms:play-services-auth-base, not on this build's
// class path). getToken hands out the token "google-<accountName>" for any scope: stable per
// account, and the stand-in server signs the account in from it. No Google server is asked.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        return "google-" + accountName;
    }
}
