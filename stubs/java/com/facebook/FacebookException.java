// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): an error of the SDK.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() {
    }

    public FacebookException(String message) {
        super(message);
    }
}
