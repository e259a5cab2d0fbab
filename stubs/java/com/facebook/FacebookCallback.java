// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served): receives the
// outcome of a Facebook operation such as a sign-in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
