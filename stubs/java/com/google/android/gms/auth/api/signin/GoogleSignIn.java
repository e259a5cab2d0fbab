// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not on this build's class
// path; GoogleSignInOptions and GoogleSignInAccount are the served ones from play-services-base).
// Signing in asks nobody: the sign-in intent carries the account of the person at the device,
// "user-<Settings.Secure.ANDROID_ID>@device.local", and internal.SignInHubActivity hands it back as
// its result. getSignedInAccountFromIntent reads it from that result data.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT_NAME = "com.google.android.gms.auth.api.signin.ACCOUNT_NAME";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The signed-in account, or a failed task with an ApiException when the result holds none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String accountName = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_NAME);
        if (accountName == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(GoogleSignInAccount.fromAccount(new Account(accountName, "com.google")));
    }
}
