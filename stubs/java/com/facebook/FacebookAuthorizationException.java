// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): a sign-in that
// was refused.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
}
