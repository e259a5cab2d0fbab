// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not on this build's class
// path): builds the sign-in intent for the person at the device (see GoogleSignIn) and signs out.
// No account is kept here, so signOut has nothing to clear and completes at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new Intent(context, SignInHubActivity.class)
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT_NAME, "user-" + androidId + "@device.local");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
