/*
 * Shows a screen where the reset button, after a confirmation dialog, asks the server to reset the
 * user's data and, on success, restarts at MainActivity. onCreate wires the reset and back
 * buttons. Confirming calls resetData(), which sends an authenticated request off the main thread
 * and handles the reply on it. Each request's observer is kept in a shared CompositeDisposable
 * that onDestroy() disposes, so replies arriving after the screen is gone are not delivered. Taps
 * outside a focused text field also clear its focus and hide the keyboard.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import unnamed.ConfirmDialog;
import io.reactivex.disposables.Disposable;
import unnamed.ActivityFactoryResetBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;

public class FactoryResetActivity extends BaseActivity {

    /**
     * Holds the dialog currently shown, if any; a new one replaces it on each reset-button click.
     */
    ConfirmDialog confirmDialog;


    MoneyOiApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Returns true only when a dialog was open and got dismissed; the caller here ignores the
     * result.
     */
    private boolean dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            return true;
        }
        return false;
    }

    private void resetData(){
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        // The token read from preferences is sent as a Bearer authorization value.
        String token = AppHelper.getStringPref("token", this, "code_pin");
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {

            @Override
            public void onError(Throwable e) {
                Toasty.error(FactoryResetActivity.this,
                        getResources().getString(R.string.error)).show();
            }

            @Override
            public void onSuccess(CommonReponse data) {
                // A reply can arrive successfully yet report failure through its success flag;
                // that case shows the same error as a network failure.
                if (data.success) {
                    Intent intent = new Intent(FactoryResetActivity.this, MainActivity.class);
                    // CLEAR_TOP together with finishAffinity() closes this screen and the
                    // activities below it in the task, so the user lands on a fresh MainActivity
                    // and cannot go back to the old screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finishAffinity();

                } else {
                    Toasty.error(FactoryResetActivity.this,
                            getResources().getString(R.string.error)).show();
                }
            }
        };
        apiService.factoryReset("Bearer " + token, "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The cast requires DisposableSingleObserver to be a Disposable; otherwise it throws ClassCastException
        // here.
        disposables.add(observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFactoryResetBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_factory_reset);
        binding.toolbar.titleText.setText(getString(R.string.st_restore_settings));


        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing any earlier dialog first keeps repeated clicks from stacking several
                // dialogs.
                dismissDialog();
                confirmDialog = new ConfirmDialog(FactoryResetActivity.this,
                        new ConfirmDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                resetData();
                                confirmDialog.dismiss();
                            }
                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        });

                confirmDialog.show();
            }
        });



        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }
}
