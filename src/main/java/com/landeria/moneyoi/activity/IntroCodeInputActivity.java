/*
 * Lets the user enter a referral code and send it to the server, then moves on according to the
 * result. The validate button trims the input and, when a network is available, sends it in a
 * Retrofit call carrying the stored token. On success the call broadcasts a profile refresh and
 * then either opens the walkthrough screen as a new task or, when the intent's "type_login" extra
 * is true, simply closes. Server error codes choose which message appears below the field. The
 * cancel button records "type_not_login" in preferences and opens the first-run walkthrough as a
 * new task. Touching anywhere outside the focused text field hides the keyboard.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MessageDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CompositeDisposable;
import es.dmoral.toasty.Toasty;

public class IntroCodeInputActivity extends BaseActivity {

    private MoneyOiApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only the most recent request is kept, so onDestroy cancels just that one if the button was
     * pressed more than once.
     */
    private Call<CommonReponse> referralCall;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.image_back)
    ImageView img_back;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;
    @BindView(R.id.txt_validate_code)
    TextView txtValidate;

    @BindView(R.id.txt_error)
    TextView txt_error;
    MessageDialog messageDialog;
    private boolean isFromLogin;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press that starts outside the focused field's on-screen bounds hides the
        // keyboard; presses inside it leave focus alone.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, which matches the global rectangle filled in
                // above.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touch still reaches the view under it.
        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_code);
        ButterKnife.bind(this);
        // When true, a successful code just closes this screen instead of opening the walkthrough.
        isFromLogin = getIntent().getBooleanExtra("type_login", false);
        apiService = ApiClient.getClient(getApplicationContext()).create(MoneyOiApiService.class);
        title.setText(getString(R.string.st_intro_code));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before leaving so that later screens can read how the user got past this
                // step.
                AppHelper.saveStringPref("type_login",
                        "type_not_login",
                        IntroCodeInputActivity.this,
                        "code_pin");
                Intent intent = new Intent(IntroCodeInputActivity.this, WalkFirstThroughActivity.class);
                // These flags clear the existing task, so back cannot return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                AppHelper.slideInTransition(IntroCodeInputActivity.this);
            }
        });

        txtValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = editCode.getText().toString().trim();
                // An empty or whitespace-only code is ignored without any message.
                if (code.length() > 0) {
                    boolean isNetwork = AppHelper.isNetworkConnected(IntroCodeInputActivity.this);
                    if (isNetwork) {
                        submitReferralCode(code);
                    } else {
                        Toasty.error(
                                IntroCodeInputActivity.this,
                                getResources().getString(R.string.no_connection)
                        ).show();
                    }
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Cancelling makes Retrofit call onFailure with isCanceled() true, and that callback then
        // returns without touching views.
        if (referralCall != null) {
            referralCall.cancel();
        }
    }

    private void submitReferralCode(String code) {
        pgLoading.setVisibility(View.VISIBLE);
        // The token is read from preferences on each submit and sent as a Bearer header.
        String token = AppHelper.getStringPref("token", this, "code_pin");
        referralCall = apiService.enterReferralCode("Bearer " + token, code
                , "YOUR_APP_KEY"
                , "android");
        referralCall.enqueue(new Callback<CommonReponse>() {
                    @Override
                    public void onResponse(Call<CommonReponse> call, Response<CommonReponse> response) {
                        try {
                            // Retrofit gives a null body for non-2xx responses, so such replies
                            // end in the catch block and show the generic invalid-code message.
                            if (response.body().success) {
                                Intent intent = new Intent("action.refresh.profile");
                                intent.setPackage(IntroCodeInputActivity.this.getPackageName());
                                IntroCodeInputActivity.this.sendBroadcast(intent);
                                // When started from login, only the slide-back transition runs
                                // before finish returns to the previous screen.
                                if (!isFromLogin) {
                                    Intent i = new Intent(IntroCodeInputActivity.this, WalkThroughActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                    AppHelper.slideInTransition(IntroCodeInputActivity.this);
                                } else {
                                    AppHelper.slideBackTransition(IntroCodeInputActivity.this);
                                }
                                finish();
                            } else {
                                // Both "already entered" codes show st_errro_coded; the device
                                // case also shows a toast with st_error_coded_device.
                                if (response.body().getError().getCode().equalsIgnoreCase("REFERRAL_CODE_ENTERED")) {
                                    txt_error.setText(getResources()
                                            .getString(R.string.st_errro_coded));
                                    txt_error.setVisibility(View.VISIBLE);
                                } else if (response.body().getError().getCode().equalsIgnoreCase("DEVICE_ENTERED_REFERRAL_CODE")) {
                                    txt_error.setText(getResources()
                                            .getString(R.string.st_errro_coded));
                                    txt_error.setVisibility(View.VISIBLE);
                                    messageDialog = new MessageDialog(IntroCodeInputActivity.this,
                                            getResources().getString(R.string.st_error_coded_device),
                                            "",
                                            new MessageDialog.OnOkListener() {
                                                @Override
                                                public void onOk() {
                                                    messageDialog.dismiss();
                                                }
                                            });
                                    Toasty.error(
                                            IntroCodeInputActivity.this,
                                            getResources().getString(R.string.st_error_coded_device)
                                    ).show();
                                } else {
                                    // Any other error code is reported as an invalid code.
                                    txt_error.setText(getResources()
                                            .getString(R.string.st_errro_code));
                                    txt_error.setVisibility(View.VISIBLE);
                                }
                            }
                            pgLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The progress bar is hidden here as well, because an exception skips
                            // the hide call after the if-else.
                            pgLoading.setVisibility(View.GONE);
                            txt_error.setText(getResources()
                                    .getString(R.string.st_errro_code));
                            txt_error.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonReponse> call, Throwable t) {
                        // A cancelled call comes from onDestroy, when the views may already be
                        // gone, so it returns before touching them.
                        if (call.isCanceled()) {
                            return;
                        }
                        // Other failures only hide the progress bar; no message is shown.
                        pgLoading.setVisibility(View.GONE);
                    }
                });
    }
}
