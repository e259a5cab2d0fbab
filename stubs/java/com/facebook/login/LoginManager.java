// Stand-in for the Facebook SDK (com.facebook.android:facebook-login, not served).
// Signing in asks nobody: logInWithReadPermissions signs in the person at the device with the
// access token "fb-<Settings.Secure.ANDROID_ID>" (stable per device) and posts the LoginResult on
// the main looper to the FacebookCallback registered through registerCallback by then (callers
// register right after starting the sign-in, as with the real SDK). logOut clears the current
// token.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final AccessToken accessToken = new AccessToken("fb-" + androidId);
        final LoginResult result = new LoginResult(accessToken);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(accessToken);
                FacebookCallback<LoginResult> target = callback;
                if (target != null) {
                    target.onSuccess(result);
                }
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
