// Stand-in for the Facebook SDK (com.facebook.android:facebook-core, not served). Here the sign-in
// result is posted by LoginManager on the main looper, so no activity result belongs to this
// manager and onActivityResult returns false.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
