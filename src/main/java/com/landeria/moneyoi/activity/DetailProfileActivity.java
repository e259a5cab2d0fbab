/*
 * Shows the signed-in user's profile and lets the user replace the avatar or log out; the profile
 * covers name, account type, avatar, three score categories with levels and progress, and an
 * activity counter. User data passes through the "user_info" JSON string in the "code_pin"
 * preference store: onCreate binds the cached copy at once, then loadProfile fetches a fresh copy,
 * stores it and binds again. Tapping the avatar opens the crop screen, whose result reaches
 * onActivityResult and then uploadAvatar; on success uploadAvatar calls updateAvatar, and the two
 * share progressDialog. Logout calls registerTokenFcm while the token and user_info are still
 * stored, then clears them and opens LoginActivity. The profile, upload and avatar-update requests
 * are held in disposables and cancelled in onDestroy.
 */
package com.landeria.moneyoi.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.UploadAvatarReponse;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import unnamed.CompositeDisposable;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import es.dmoral.toasty.Toasty;

public class DetailProfileActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageButton imageBack;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.txt_name_user)
    TextView txtNameUser;
    @BindView(R.id.txt_logout)
    TextView txt_logout;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.txt_vip_type)
    TextView txtVipType;
    @BindView(R.id.txt_point_total)
    TextView txtPointTotal;
    @BindView(R.id.txt_experience_point)
    TextView txt_experience_point;
    @BindView(R.id.txt_accumulate_point)
    TextView txt_accumulate_point;
    @BindView(R.id.txt_influence_point)
    TextView txt_influence_point;
    @BindView(R.id.txt_user_id)
    TextView txt_user_id;
    @BindView(R.id.txt_experience_level)
    TextView txt_experience_level;
    @BindView(R.id.txt_accumulate_level)
    TextView txt_accumulate_level;
    @BindView(R.id.txt_influence_level)
    TextView txt_influence_level;
    @BindView(R.id.progress_experience)
    ProgressBar progress_experience;
    @BindView(R.id.progress_accumulate)
    ProgressBar progress_accumulate;
    @BindView(R.id.progress_influence)
    ProgressBar progress_influence;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Compared against requestCode in onActivityResult; a matching result that carries data
     * re-launches the crop screen.
     */
    private int imageRequestCode = 111;
    /**
     * Holds the profile, upload and avatar-update observers so that onDestroy can dispose them and
     * their callbacks no longer reach views of a destroyed screen.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    GoogleSignInClient googleSignInClient;
    MoneyOiApiService apiService;
    private CompositeDisposable tokenDisposables = new CompositeDisposable();
    /**
     * A new dialog is created by each uploadAvatar call. The callback that ends the upload chain
     * dismisses it: uploadAvatar's own handlers on failure, updateAvatar's handlers otherwise.
     */
    private DescriptionDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_profile);
        ButterKnife.bind(this);
        textView.setText(getResources().getString(R.string.st_profile));
        // Requesting email only shapes the sign-in options; the resulting client is used on this
        // screen only for signOut during logout.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        apiService = ApiClient.getClient(getApplicationContext()).create(MoneyOiApiService.class);
        // Binding the cached user_info before any network call lets the screen show stored data
        // immediately, and loadProfile later refreshes it from the server.
        bindUserInfo();
        String accessToken = AppHelper.getStringPref("token", this, "code_pin");
        if (accessToken.length() > 0) {
            // The Bearer prefix is added here, so loadProfile receives a complete Authorization
            // value. An empty stored token skips the refresh and leaves only cached data on
            // screen.
            loadProfile("Bearer " + accessToken);
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accessToken = AppHelper.getStringPref("token", DetailProfileActivity.this, "code_pin");
                // Avatar changes are offered only when a token is stored. The cropped image comes
                // back through onActivityResult.
                if (accessToken != null && accessToken.length() > 0) {
                    CropImage.activity().start(DetailProfileActivity.this);
                }
            }
        });
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.isNetworkConnected(DetailProfileActivity.this)) {
                    // Must run before the preferences below are cleared, because registerTokenFcm
                    // reads the token and user_info from them while building its request.
                    registerTokenFcm();
                    // A failure in either the Facebook or the Google sign-out is printed and
                    // ignored, so the local logout still completes.
                    try {
                        LoginManager.getInstance().logOut();
                        googleSignInClient.signOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    // Removes every notification this app has posted, so none stay visible after
                    // logout.
                    notificationManager.cancelAll();
                    // Resets the stored session: login type, token and cached profile become empty
                    // strings and the user id becomes 0.
                    AppHelper.saveStringPref("type_login", "", DetailProfileActivity.this, "code_pin");
                    AppHelper.saveStringPref("token", "", DetailProfileActivity.this, "code_pin");
                    AppHelper.saveIntPref("userId", 0, DetailProfileActivity.this, "code_pin");
                    AppHelper.saveStringPref("user_info", "", DetailProfileActivity.this, "code_pin");
                    Intent intent = new Intent(DetailProfileActivity.this, LoginActivity.class);
                    // CLEAR_TASK combined with NEW_TASK discards the existing back stack, so Back
                    // from the login screen cannot return to this profile.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    AppHelper.slideBackTransition(DetailProfileActivity.this);
                } else {
                    // Without a connection nothing is cleared and the user stays logged in; only
                    // the toast appears.
                    Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.no_connection)).show();
                }
            }
        });
    }

    /**
     * Expects the full Authorization value with the Bearer prefix already applied, and does
     * nothing for a null or empty value.
     */
    private void loadProfile(String accessToken) {
        if (accessToken != null && accessToken.length() > 0) {
            DisposableSingleObserver<LoginReponse> profileObserver = new DisposableSingleObserver<LoginReponse>() {
                @Override
                public void onSuccess(LoginReponse data) {
                    try {
                        // On success the data part is serialised back to JSON and stored as
                        // user_info, then bindUserInfo re-reads it, so the stored copy and the
                        // screen stay in step. A false success flag keeps the cached data.
                        if (data.isSuccess()) {
                            String str = new Gson().toJson(data.getData());
                            AppHelper.saveStringPref("user_info", str, DetailProfileActivity.this, "code_pin");
                            bindUserInfo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Errors are ignored, which leaves whatever bindUserInfo showed from the cache.
                @Override
                public void onError(Throwable e) {
                }
            };
            // The request runs on the io scheduler and the callbacks run on the main thread, where
            // views may be updated.
            apiService
                    .getUserProfile(accessToken, "YOUR_API_KEY", "android", AppHelper.getAndroidId(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profileObserver);
            disposables.add(profileObserver);
        }
    }

    /**
     * Parses the cached user_info JSON into a UserInfo and fills the views from it; an empty
     * string leaves every view untouched. Any exception, such as from a missing scores object, is
     * caught and printed, so views set before the failure keep their new values and the rest keep
     * their old ones.
     */
    private void bindUserInfo() {
        try {
            String str = AppHelper.getStringPref("user_info", this, "code_pin");
            if (str.length() > 0) {
                UserInfo userInfo = new Gson().fromJson(str, UserInfo.class);
                if (userInfo.getName() != null) {
                    txtNameUser.setText(userInfo.getName());
                }

                // Only the values vip and normal change the label; any other or missing account
                // type leaves the previous text.
                if (userInfo.getAccountType() != null && userInfo.getAccountType().equals("vip")) {
                    txtVipType.setText(getResources().getString(R.string.st_vip_account));
                } else if (userInfo.getAccountType() != null && userInfo.getAccountType().equals("normal")) {
                    txtVipType.setText(getResources().getString(R.string.st_normal_account));
                }
                AppHelper.loadImage(this, profile_image, userInfo.getAvatar());
                // ProgressBar clamps progress to its max, so with a max of 30 an activeCount of 42
                // shows as a full bar.
                progressBar.setMax(30);
                progressBar.setProgress(userInfo.getActiveCount());
                txt_user_id.setText(userInfo.get_id());
                // The coin count written here is replaced a few lines below by the total of the
                // three scores.
                txtPointTotal.setText(userInfo.getCoin() + "");
                txt_experience_point.setText(getResources().getString(R.string.st_experience_point) + ": " + userInfo.getScores().getExperience().score);
                txt_influence_point.setText(getResources().getString(R.string.st_dark_influence_point) + ": " + userInfo.getScores().getInspring().score);
                txt_accumulate_point.setText(getResources().getString(R.string.st_accumulate_point) + ": " + userInfo.getScores().getForfuture().score);
                // The total is the sum of the three category scores after a leading space; for
                // example, scores of 10, 20 and 5 show a total of 35.
                txtPointTotal.setText(" " + (userInfo.getScores().getExperience().score + userInfo.getScores().getInspring().score + userInfo.getScores().getForfuture().score));
                this.txt_experience_level.setText(getResources().getString(R.string.st_level) + ": " + userInfo.getScores().getExperience().level);
                this.txt_influence_level.setText(getResources().getString(R.string.st_level) + ": " + userInfo.getScores().getInspring().level);
                this.txt_accumulate_level.setText(getResources().getString(R.string.st_level) + ": " + userInfo.getScores().getForfuture().level);
                // The (int) casts drop any fractional part. Each bar runs from 0 up to the score
                // needed for the next level of its category.
                this.progress_experience.setMax((int) userInfo.getScores().getExperience().nextLevelScore);
                this.progress_experience.setProgress((int) userInfo.getScores().getExperience().score);
                this.progress_influence.setProgress((int) userInfo.getScores().getInspring().score);
                this.progress_influence.setMax((int) userInfo.getScores().getInspring().nextLevelScore);
                this.progress_accumulate.setProgress((int) userInfo.getScores().getForfuture().score);
                this.progress_accumulate.setMax((int) userInfo.getScores().getForfuture().nextLevelScore);
                // Repeats the activity-bar setup from above with the same max of 30 and the same
                // activeCount.
                int maxAPL = 30;
                progressBar.setMax(maxAPL);
                progressBar.setProgress(userInfo.getActiveCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a device registration carrying the user id, a token field set to "", the device
     * time-zone id, the stored language, the platform and the Android id. Any exception while
     * filling the map is swallowed, so the request is still sent with whatever entries were added
     * before the failure.
     */
    private void registerTokenFcm() {
        Map<String, Object> map = new HashMap<>();
        try {
            String str = AppHelper.getStringPref("user_info", this, "code_pin");
            UserInfo data = new Gson().fromJson(str, UserInfo.class);
            String language = AppHelper.getStringPref("lang_value", this, "code_pin");
            TimeZone tz = TimeZone.getDefault();
            map.put("userId", data.get_id());
            map.put("token", "");
            map.put("timezone", tz.getID());
            map.put("language", language);
            map.put("platform", "android");
            map.put("deviceId", AppHelper.getAndroidId(this));
        } catch (Exception e) {
        }
        MoneyOiApiService mPostApiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        String accessToken = AppHelper.getStringPref("token", this, "code_pin");
        AppHelper.logDebug("devuser", "TokenHome");
        // Both outcomes are only logged; logout carries on without waiting for this request.
        DisposableSingleObserver<CommonReponse> tokenObserver = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse data) {
                try {
                    AppHelper.logDebug("devuser", "registerTokenFcm");
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                AppHelper.logDebug("devuser", "registerTokenFcm: " + e.toString());
            }
        };
        mPostApiService
                .registerDevice("Bearer " + accessToken, "YOUR_API_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenObserver);
        tokenDisposables.add(tokenObserver);
    }

    /**
     * Sends the uploaded image URL to the profile endpoint. It is reached only after a successful
     * upload, and either outcome closes the progress dialog that uploadAvatar opened.
     */
    private void updateAvatar(String url) {
        String accessToken = AppHelper.getStringPref("token", DetailProfileActivity.this, "code_pin");
        MoneyOiApiService mPostApiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        DisposableSingleObserver<CommonReponse> updateObserver = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse data) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        };
        mPostApiService
                .updateUserAvatar("Bearer " + accessToken, url, "YOUR_API_KEY", "android", AppHelper.getAndroidId(DetailProfileActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver);
        disposables.add(updateObserver);
    }

    private void uploadAvatar(String imagePath) {
        try {
            progressDialog = new DescriptionDialog(this);
            progressDialog.show();
            MoneyOiApiService profileAPIService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            File file = new File(imagePath);
            try {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                int id = AppHelper.getIntPref("userId", this, "code_pin");
                MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), id + "");
                DisposableSingleObserver<UploadAvatarReponse> uploadObserver = new DisposableSingleObserver<UploadAvatarReponse>() {
                    @Override
                    public void onSuccess(UploadAvatarReponse data) {
                        try {
                            // Success needs the flag, a data object and a URL. The avatar is then
                            // shown from that URL at once, updateAvatar stores it and later closes
                            // the dialog, and the action.refresh.profile broadcast goes only to
                            // receivers in this app's package.
                            if (data.success && data.data != null && data.data.url != null) {
                                AppHelper.loadImage(DetailProfileActivity.this, profile_image, data.data.url);
                                updateAvatar(data.data.url);
                                Intent refreshProfileIntent = new Intent("action.refresh.profile");
                                refreshProfileIntent.setPackage(getPackageName());
                                sendBroadcast(refreshProfileIntent);
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.error)).show();
                            }
                        } catch (Exception e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.error)).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.error)).show();
                        }
                    }
                };
                profileAPIService
                        .uploadAvatar(userId, imageBody, "YOUR_API_KEY", "android", AppHelper.getAndroidId(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uploadObserver);
                disposables.add(uploadObserver);
            } catch (Exception e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toasty.error(this, getResources().getString(R.string.error)).show();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toasty.error(this, getResources().getString(R.string.error)).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions must hold; a missing result Intent or URI falls through to the
        // crop-result check. The returned URI itself is not used here, because this branch only
        // opens the crop screen.
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && null != data && data.getData() != null) {
            try {
                data.getData();
                CropImage.activity().start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 203) { // result of the crop screen
            // On RESULT_OK the crop result's URI is converted to a file path for uploadAvatar; a
            // null path produces an error toast instead of an upload.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                String filePath = AppHelper.getPathFromUri(result.getUri(), this);
                if (filePath != null) {
                    uploadAvatar(filePath);
                } else {
                    Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.error)).show();
                }
            } else if (resultCode == 204) { // crop failed
                Toasty.error(DetailProfileActivity.this, getResources().getString(R.string.error)).show();
            }
        }
        // The superclass handler runs for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Device registration in tokenDisposables is sent during logout, which destroys this
        // screen, so only the profile and avatar requests are cancelled here.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super, so both the system Back button and imageBack, which calls this
        // method, leave with the same slide transition.
        AppHelper.slideBackTransition(this);
    }
}
