// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not on this build's class
// path): the activity the sign-in intent opens. It asks nothing and at once returns RESULT_OK with
// the intent's extras (the account of the person at the device) as result data.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
