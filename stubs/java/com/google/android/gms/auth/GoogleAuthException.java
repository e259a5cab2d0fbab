// Stand-in for Google auth (com.google.android.gms:play-services-auth-base, not on this build's
// class path): a failure to get a token.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
}
