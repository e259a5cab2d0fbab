/*
 * Runs the app's entry login screen: on creation it reads any notification extras, sets up Google
 * and Facebook sign-in, prepares the local models and default categories, then asks the server for
 * the latest app version. The version reply either offers or forces a store update, or falls
 * through to checkSavedToken, which re-logs in with a stored bearer token or reveals the two
 * social login buttons. A social login passes the provider token to loginWithProvider, and any
 * successful server login stores the token, user id and user JSON in the "code_pin" preferences
 * before openHomeScreen picks the next screen. Network calls run on the io scheduler, report on
 * the main thread, and are held in one CompositeDisposable that onDestroy disposes.
 */
package com.landeria.moneyoi.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.fragment.SettingFragment;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.model.HistoryPending;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.Notify;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.model.VersionAppReponse;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.MessageDialog;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ApiClient;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityLoginBinding;
import es.dmoral.toasty.Toasty;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.android.gms.tasks.Task;
import unnamed.CompositeDisposable;

public class LoginActivity extends BaseActivity {
    /**
     * Request code for the Google sign-in activity; onActivityResult sends only this code to the
     * Google handler and forwards every other code to the Facebook callback manager.
     */
    public static int googleSignInRequest = 100;
    /**
     * Bound by ButterKnife in onCreate, so it must not be touched before ButterKnife.bind; it is
     * shown while the version check and logins are in flight.
     */
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;

    @BindView(R.id.layout_support)
    ConstraintLayout layoutSupport;
    @BindView(R.id.layout_email)
    ConstraintLayout layoutEmail;
    /**
     * Created only by onCreateDialog for id 0.
     */
    ProgressDialog progressDialog;
    /**
     * Filled only from the stored "user_info" JSON by loadSavedUserInfo and stays null until one
     * is found, which is why sendSupportEmail checks it before adding the user code.
     */
    UserInfo userInfo;

    private CallbackManager callbackManager;
    GoogleSignInClient googleSignInClient;
    private MoneyOiApiService apiService;

    /**
     * Shared by all three network calls so that onDestroy can cancel whatever is still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    DescriptionDialog loadingDialog;
    /**
     * Kept as a field so the cancel callback of the optional-update dialog can dismiss the same
     * dialog it belongs to.
     */
    ConfirmDialog updateDialog;

    /**
     * Notification key and its first argument, read by handleNotifyIntent and copied to Notify's
     * static fields unless the key asks for a new version.
     */
    String locKey = "";
    String locArgs = "";
    /**
     * Gives access to btnFacebook and btnGoogle, which start hidden logic-wise and are revealed by
     * checkSavedToken or showLoginButtons.
     */
    private ActivityLoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device id is read here only for the debug log.
        String android_id = Settings.System.getString(super.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppHelper.logDebug("applog: ", "DeviceId: " + android_id);
        // Runs before any layout is set, so a "NEW_VERSION" notification sends the user to the
        // store listing straight away.
        handleNotifyIntent();
        MainActivity.fromLogin = true;
        // Requesting the email is required because GoogleTokenTask exchanges the account email for
        // an OAuth token.
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();

// Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso.build());


        // The API service must exist before checkAppVersion runs below.
        apiService = ApiClient.getClient(getApplicationContext()).create(MoneyOiApiService.class);
        setupViews();


        // Only schedules on the first run; later launches find the saved time and skip it.
        scheduleDailyNotification();

        String[] arr = getResources().getStringArray(R.array.list_loop);
        // These preparations run before initDefaultCategories so the category, history and
        // pending-history models are ready when defaults are written.
        AppHelper.addTextColumn(Category.class, "alias", "alias_name");
        AppHelper.addTextColumn(History.class, "alias", "alias_name");
        AppHelper.addTextColumn(HistoryPending.class, "alias", "alias_name");
        AppHelper.addIntegerColumn(History.class, "allId", "all_id");
        AppHelper.initDefaultCategories(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The content view must be set before ButterKnife.bind looks up views, and both must come
        // before checkAppVersion, which shows pgLoading.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        ButterKnife.bind(this);
        checkAppVersion();

        // Must exist before a Facebook login registers its callback and before onActivityResult
        // forwards results to it.
        callbackManager = CallbackManager.Factory.create();
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only an error toast is shown and no login starts.
                if (AppHelper.isNetworkConnected(LoginActivity.this))
                    startFacebookLogin();
                else
                    Toasty.error(LoginActivity.this, getResources().getString(R.string.no_connection)).show();

            }
        });

        binding.btnGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.isNetworkConnected(LoginActivity.this))
                    startGoogleSignIn();
                else
                    Toasty.error(LoginActivity.this, getResources().getString(R.string.no_connection)).show();

            }
        });

        layoutSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the support page through the intent built by SettingFragment.
                startActivity(SettingFragment.getFacebookIntent(LoginActivity.this, "YOUR_PAGE_ID"));
            }
        });

        layoutEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and sends a feedback email prefilled with app version and device details.
                sendSupportEmail();
            }
        });


        // Runs last, after all listeners are wired; its output is not used by the flow.
        logKeyHash();
    }

    private void setupViews() {


    }

    /**
     * Sets up the daily reminder once: if no "time_noty" is stored, it saves the enabled flag,
     * today's date at 20:17:00 in milliseconds, and schedules from that time. For example, a first
     * launch at 09:00 stores today 20:17; any exception is printed and the reminder is skipped.
     */
    private void scheduleDailyNotification() {
        try {

            String timeNoty = AppHelper.getStringPref("time_noty", this, "code_pin");
            // An empty stored value marks a first run; any saved time, even an old one, skips the
            // whole block.
            if (timeNoty.length() <= 0) {
                AppHelper.saveBooleanPref("time_noty_bool", true, LoginActivity.this, "code_pin");
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.HOUR_OF_DAY, 20);
                cal.set(Calendar.MINUTE, 17);
                AppHelper.saveStringPref("time_noty", "" + cal.getTimeInMillis(), LoginActivity.this, "code_pin");
                AppHelper.scheduleDailyReminder(cal.getTimeInMillis(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, googleSignInRequest);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotifyIntent();
    }

    /**
     * Reads the notification data from the activity's intent. When the extra "data" is 0 (which is
     * also what getInt returns for a missing key), "locArgs" is parsed as a JSON array and its
     * first element kept, so "[\"abc\"]" gives "abc"; otherwise both values are read as plain
     * strings. Null extras or bad JSON throw and are caught, leaving the fields as they were.
     */
    private void handleNotifyIntent() {
        try {
            Bundle extras = getIntent().getExtras();
            locKey = extras.getString("locKey");
            if (extras.getInt("data") == 0) {
                if (locKey != null) {
                    String locArgsJson = extras.getString("locArgs");
                    JSONArray jsonArray = new JSONArray(locArgsJson);
                    // Only runs when a key is present; with no key, locArgs keeps its earlier
                    // value.
                    locArgs = jsonArray.getString(0);
                }
            } else {
                locKey = getIntent().getStringExtra("locKey");
                locArgs = getIntent().getStringExtra("locArgs");
            }

            // A "NEW_VERSION" key opens the store instead of recording the notification for later
            // screens.
            if (locKey != null && locKey.equals("NEW_VERSION")) {
                openStoreListing();
            } else {
                Notify.lockey = locKey;
                Notify.logArgs = locArgs;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single gate reached after the version check: a stored token triggers an automatic re-login
     * with the spinner showing, while an empty one hides the spinner and reveals both login
     * buttons.
     */
    private void checkSavedToken() {
        String savedToken = AppHelper.getStringPref("token", this, "code_pin");
        if (savedToken.length() > 0) {
            pgLoading.setVisibility(View.VISIBLE);
            loginWithSavedToken();
        } else {
            pgLoading.setVisibility(View.GONE);
            binding.btnFacebook.setVisibility(View.VISIBLE);
            binding.btnGoogle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a send intent aimed at the Gmail app with a subject like "[App Android] <feedback
     * label>  1.4, <maker> <model>, OS:  13,UserId: <code>", leaving out the user part when no
     * user is stored. Any exception, such as a missing package info, is logged and nothing is
     * sent.
     */
    private void sendSupportEmail() {
        try {
            // Loaded first so the subject can carry the user's code.
            loadSavedUserInfo();
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.setPackage("com.google.android.gm");
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, userInfo != null ?
                    "[" + getResources().getString(R.string.app_name) + " Android] " +
                            getResources().getString(R.string.st_feedback_version) +
                            "  " + version + ", " + getDeviceInfo() + ",UserId: " + userInfo.getMyCode() : "[" + getResources().getString(R.string.app_name) + " Android] " +
                    getResources().getString(R.string.st_feedback_version) + "  " + version + ", " + getDeviceInfo());
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppHelper.logDebug("applog", "exception: " + ex.toString());
                intent.setPackage(null);
                startActivity(Intent.createChooser(intent, null));
            }
        } catch (Exception e) {
            AppHelper.logDebug("applog", "exception: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns a string with a leading space, such as " Maker Model, OS:  13", made to be appended
     * after a comma in the email subject; on any exception it returns an empty string.
     */
    private String getDeviceInfo() {
        JSONObject deviceJson = new JSONObject();
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(" ");
            sb.append(Build.MANUFACTURER);
            sb.append(" ");
            sb.append(Build.MODEL);
            sb.append(", OS:  ");
            sb.append(Build.VERSION.RELEASE);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Replaces userInfo only when stored JSON is non-empty; otherwise the field keeps its previous
     * value, possibly null. Parse errors are caught and printed.
     */
    private void loadSavedUserInfo() {
        try {
            String json = AppHelper.getStringPref("user_info", this, "code_pin");
            if (json.length() > 0) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(json, UserInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the message to the Firebase Realtime Database under android/login, with a child key
     * of device id, user code and formatted current time joined by dashes. Any exception is caught
     * and printed, so a failed write does not interrupt the login flow.
     */
    private void logLoginError(String message) {
        try {
            loadSavedUserInfo();
            String deviceId = Settings.System.getString(super.getContentResolver(), Settings.Secure.ANDROID_ID);
            DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference("android");
            mDatabase.child("login").child(deviceId + "-" + userInfo.getMyCode() + "-" + AppHelper.formatDateTime(System.currentTimeMillis())).setValue("" + message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the server's version info with the spinner showing and stores its data as JSON under
     * "version". Every outcome except a newer version ends in checkSavedToken. For a newer
     * version, a forced update shows a dialog whose OK only opens the store, while an optional one
     * lets "later" continue to checkSavedToken.
     */
    private void checkAppVersion() {
        try {
            pgLoading.setVisibility(View.VISIBLE);
            CompositeDisposable compositeDisposable = disposables;
            DisposableSingleObserver apiObserver = new DisposableSingleObserver<VersionAppReponse>() {
                @Override
                public void onSuccess(VersionAppReponse versionAppReponse) {
                    try {

                        if (versionAppReponse.isSuccess()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(versionAppReponse.getData());
                            AppHelper.logDebug("applog", "json data version: " + json);
                            AppHelper.saveStringPref("version", json, LoginActivity.this, "code_pin");
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            int verCode = pInfo.versionCode;
                            // Compares the server's version number with the installed versionCode;
                            // for example, server 25 against installed 24 shows an update dialog,
                            // while 24 or lower continues to login.
                            if (versionAppReponse.getData().getVersion() > verCode) {
                                AppHelper.logDebug("applog", "> getVersion");
                                if (versionAppReponse.getData().isIs_forced_update()) {
                                    MessageDialog dialog = new MessageDialog(LoginActivity.this, getResources().getString(R.string.st_new_version), null, new MessageDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            openStoreListing();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    ConfirmDialog.ConfirmListener confirmListener = new ConfirmDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            openStoreListing();
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Choosing "later" closes the offer and continues
                                            // with the normal login path.
                                            updateDialog.dismiss();
                                            checkSavedToken();
                                        }
                                    };
                                    updateDialog = new ConfirmDialog(LoginActivity.this, getResources().getString(R.string.st_new_version), getResources().getString(R.string.st_upgrade), getResources().getString(R.string.st_later), confirmListener);
                                    updateDialog.show();
                                }
                            } else {
                                AppHelper.logDebug("applog", "<= getVersion");
                                checkSavedToken();
                            }
                        } else {
                            AppHelper.logDebug("applog", "isSuccess");
                            checkSavedToken();
                        }
                    } catch (Exception e) {
                        AppHelper.logDebug("applog", "Exception:" + e.toString());
                        e.printStackTrace();
                        checkSavedToken();
                    }
                }

                @Override
                public void onError(Throwable th) {
                    AppHelper.logDebug("applog", "onError: " + th.toString());
                    checkSavedToken();
                }
            };
            // The request is sent with the device id; results come back on the main thread so the
            // dialogs and spinner can be touched directly.
            apiService.getVersionApp("YOUR_APP_ID", "android", AppHelper.getAndroidId(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiObserver);
            // Registered so onDestroy disposes it and no callback runs after the activity is gone.
            compositeDisposable.add(apiObserver);
        } catch (Exception e) {
            AppHelper.logDebug("applog", "Exception root:" + e.toString());
            e.printStackTrace();
            // A failure while building the request still moves on to the login step.
            checkSavedToken();
        }
    }

    /**
     * Re-authenticates with the stored token sent as "Bearer <token>". On success it overwrites
     * the token with the one returned, saves the user id and user JSON, and opens the home screen;
     * a failed reply, an exception or a network error all fall back to showing the login buttons.
     * It does not save the currency, so openHomeScreen uses whatever was stored earlier.
     */
    private void loginWithSavedToken() {
        String savedToken = AppHelper.getStringPref("token", this, "code_pin");
        if (savedToken != null && savedToken.length() > 0) {
            CompositeDisposable compositeDisposable = disposables;
            DisposableSingleObserver<LoginReponse> apiObserver = new DisposableSingleObserver<LoginReponse>() {
                @Override
                public void onSuccess(LoginReponse loginReponse) {
                    try {
                        if (loginReponse.isSuccess()) {
                            AppHelper.saveStringPref("type_login", "type_logged", LoginActivity.this, "code_pin");
                            AppHelper.saveStringPref("token", loginReponse.getData().getToken(), LoginActivity.this, "code_pin");
                            AppHelper.saveIntPref("userId", loginReponse.getData().getUserInfo().getId(), LoginActivity.this, "code_pin");
                            Gson gson = new Gson();
                            String json = gson.toJson(loginReponse.getData().getUserInfo());
                            AppHelper.logDebug("applog", "json data: " + json);

                            AppHelper.saveStringPref("user_info", json, LoginActivity.this, "code_pin");
                            pgLoading.setVisibility(View.GONE);
                            openHomeScreen("");
                        } else {
                            showLoginButtons();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showLoginButtons();
                    }
                }

                @Override
                public void onError(Throwable th) {
                    showLoginButtons();
                }
            };
            apiService.loginWithToken("Bearer " + savedToken, "YOUR_APP_ID", "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiObserver);
            compositeDisposable.add(apiObserver);
        }
    }

    /**
     * Common fallback for a failed automatic login: dismisses the loading dialog when present,
     * hides the spinner and reveals both login buttons.
     */
    private void showLoginButtons() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        pgLoading.setVisibility(View.GONE);
        binding.btnFacebook.setVisibility(View.VISIBLE);
        binding.btnGoogle.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the Facebook login and then registers the callback; the result reaches it through
     * onActivityResult forwarding to callbackManager, so the callback is in place before any
     * result arrives.
     */
    private void startFacebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));


        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                pgLoading.setVisibility(View.VISIBLE);
                loginWithProvider(loginResult.getAccessToken().getToken(), "facebook");
            }

            @Override
            public void onCancel() {
                pgLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException error) {
                String message = "exception: " + error.toString();
                pgLoading.setVisibility(View.GONE);
                // After an authorization error, an existing access token is logged out so the next
                // attempt starts without it.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
            }


        });

    }


    /**
     * Sends a provider token with its type, "facebook" or "google", plus the device id to the
     * server. On success it stores the token, user id, currency under "money_type_v2", and user
     * JSON, then opens the home screen; a rejected login shows the server's message and logs it to
     * Firebase, and a network error shows a generic error and logs it too.
     */
    private void loginWithProvider(String token, String type) {
        CompositeDisposable compositeDisposable = disposables;
        DisposableSingleObserver<LoginReponse> apiObserver = new DisposableSingleObserver<LoginReponse>() {
            @Override
            public void onError(Throwable th) {
                Toasty.error(LoginActivity.this, getResources().getString(R.string.error)).show();
                pgLoading.setVisibility(View.GONE);
                logLoginError(th.getMessage());

            }

            @Override
            public void onSuccess(LoginReponse loginReponse) {
                try {
                    if (loginReponse.isSuccess()) {
                        AppHelper.saveStringPref("type_login", "type_logged", LoginActivity.this, "code_pin");
                        AppHelper.saveStringPref("token", loginReponse.getData().getToken(), LoginActivity.this, "code_pin");
                        AppHelper.saveIntPref("userId", loginReponse.getData().getUserInfo().getId(), LoginActivity.this, "code_pin");
                        // The currency saved here is what openHomeScreen reads to decide whether
                        // to ask for a money type.
                        AppHelper.saveStringPref("money_type_v2", loginReponse.getData().getUserInfo().getCurrency(), LoginActivity.this, "code_pin");
                        Gson gson = new Gson();
                        String json = gson.toJson(loginReponse.getData().getUserInfo());
                        AppHelper.logDebug("applog", "json data: " + json);

                        AppHelper.saveStringPref("user_info", json, LoginActivity.this, "code_pin");
                        pgLoading.setVisibility(View.GONE);
                        openHomeScreen("");
                    } else {
                        Toasty.error(LoginActivity.this, loginReponse.getError().getMessage() + "").show();
                        logLoginError(loginReponse.getError().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Hides the spinner on every success path, including a rejected login or an
                // exception while saving.
                pgLoading.setVisibility(View.GONE);
            }
        };
        apiService.loginSocial(type, token, "YOUR_APP_ID", "android", AppHelper.getAndroidId(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(apiObserver);
        compositeDisposable.add(apiObserver);
    }

    /**
     * Picks the next screen and finishes this one in every case. When the "seccond_in_app" flag is
     * false it opens the walkthrough; otherwise a missing or empty "money_type_v2" opens the
     * money-type chooser with "first" set to true, and a stored currency opens the splash screen.
     * The walkthrough and splash clear the task; the chooser is started without those flags.
     */
    private void openHomeScreen(String token) {
        boolean secondIn = AppHelper.getBooleanPref("seccond_in_app", this, "code_pin");
        String typeMoney = AppHelper.getStringPref("money_type_v2", this, "code_pin");
        Intent intent;
        if (!secondIn) {
            intent = new Intent(LoginActivity.this, WalkFirstThroughActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            if (typeMoney == null || typeMoney.length() == 0) {
                intent = new Intent(this, ChooseMoneyTypeActivity.class);
                intent.putExtra("first", true);
            } else {
                intent = new Intent(LoginActivity.this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        startActivity(intent);
        AppHelper.slideInTransition(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google results are handled here; all other request codes are left to the Facebook SDK.
        if (requestCode == googleSignInRequest) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unwraps the sign-in task; getResult throws ApiException when sign-in failed or was
     * cancelled, which is caught and printed. With an account, the email is handed to
     * GoogleTokenTask so the blocking token fetch runs off the main thread.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                new GoogleTokenTask().execute(account.getEmail());
            }
            AppHelper.logDebug("applog", "google id: " + account.getId());
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only id 0 yields a dialog, a cancellable horizontal progress bar from 0 to 100; any other id
     * returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0: {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            }
            default:
                return null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending network calls so their callbacks do not touch a destroyed activity.
        disposables.dispose();

    }

    /**
     * Exchanges the signed-in account's email for an OAuth token with the "profile" and "email"
     * scopes. Errors leave the token null, in which case onPostExecute shows the error message.
     */
    private class GoogleTokenTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // The single parameter is the account email passed by handleGoogleSignInResult.
            String accountName = params[0];
            String token = null;
            try {
                // Requests a token for the scope string "oauth2:" followed by the profile and
                // email scopes joined by a space.
                token = GoogleAuthUtil.getToken(
                        LoginActivity.this.getApplicationContext(),
                        accountName,
                        "oauth2:" + Scopes.PROFILE + " " + Scopes.EMAIL);
            } catch (IOException | GoogleAuthException e) {
                // token stays null
            }
            return token;
        }

        /**
         * Runs on the main thread, so the spinner and toast can be updated here before
         * loginWithProvider starts the server call.
         */
        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            if (token != null) {
                pgLoading.setVisibility(View.VISIBLE);
                loginWithProvider(token, "google");
            } else {
                Toasty.error(LoginActivity.this, getResources().getString(R.string.error)).show();
            }
        }
    }

    /**
     * Opens this app's page in a store app through a market URI; when no app can handle it, the
     * exception is swallowed and nothing happens.
     */
    private void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
        }

    }





    // Computes the signing certificate hashes; the results are not used.
    private void logKeyHash() {
        try {
            // Each signing certificate is hashed with SHA and Base64-encoded with default flags.
            PackageInfo info = getPackageManager().getPackageInfo("com.landeria.moneyoi", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = "Key: " + new String(Base64.encode(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception: " + e.toString();
        } catch (NoSuchAlgorithmException e) {
            String message = "Exception: " + e.toString();
        } catch (Exception e) {
            String message = "Exception: " + e.toString();
        }
    }


}
