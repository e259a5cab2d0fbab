/*
 * Locks entry to the app behind a four-digit PIN, with an optional fingerprint dialog. When no PIN
 * is stored, it opens MainActivity and finishes. Keypad presses go through onClick to appendDigit,
 * which keeps pinBuffer, pinCount and the four dot views in step and calls verifyPin on the fourth
 * digit. A match opens MainActivity, unless the screen was launched with the data extra, and then
 * finishes this screen; a mismatch resets the entry and shows an error toast.
 */
package com.landeria.moneyoi.activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.FingerprintDialog;

import es.dmoral.toasty.Toasty;

public class SplashActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.txt_one)
    TextView txt_one;
    @BindView(R.id.txt_two)
    TextView txt_two;
    @BindView(R.id.txt_three)
    TextView txt_three;
    @BindView(R.id.txt_four)
    TextView txt_four;
    @BindView(R.id.txt_five)
    TextView txt_five;
    @BindView(R.id.txt_six)
    TextView txt_six;
    @BindView(R.id.txt_seven)
    TextView txt_seven;
    @BindView(R.id.txt_eight)
    TextView txt_eight;
    @BindView(R.id.txt_nice)
    TextView txt_nice;
    @BindView(R.id.image_clear)
    ImageView image_clear;
    @BindView(R.id.txt_touchid)
    TextView txt_touchid;
    @BindView(R.id.txt_zero)
    TextView txt_zero;
    @BindView(R.id.view_hide_one)
    View viewHineOne;
    @BindView(R.id.view_hide_two)
    View viewHineTwo;
    @BindView(R.id.view_hide_three)
    View viewHineThree;
    @BindView(R.id.view_hide_four)
    View viewHineFour;


    /**
     * Taken from the data intent extra. When true, a correct PIN only finishes this screen instead
     * of opening MainActivity, and the fingerprint dialog receives the same flag.
     */
    private boolean fromData;
    /**
     * Digits entered so far; every path that changes it keeps pinCount equal to its length and to
     * the number of visible dots.
     */
    StringBuilder pinBuffer = new StringBuilder();
    int pinCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells MainActivity that the launch came through this screen.
        MainActivity.fromSplash = true;
        AppHelper.initDefaultCategories(this);
        String pin = AppHelper.getStringPref("code_pin", this, "code_pin");
        // An empty stored PIN means there is no lock, so the app goes straight to MainActivity.
        if (pin.length() <= 0) {
            startActivity(new Intent(this, MainActivity.class));
            AppHelper.slideInTransition(SplashActivity.this);
            finish();
        }
        try {
            fromData = getIntent().getBooleanExtra("data", false);
        } catch (Exception ignored) {
            fromData = false;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        txt_zero.setOnClickListener(this);
        txt_one.setOnClickListener(this);
        txt_two.setOnClickListener(this);
        txt_three.setOnClickListener(this);
        txt_four.setOnClickListener(this);
        txt_five.setOnClickListener(this);
        txt_six.setOnClickListener(this);
        txt_seven.setOnClickListener(this);
        txt_eight.setOnClickListener(this);
        txt_nice.setOnClickListener(this);
        image_clear.setOnClickListener(this);

        // Fingerprint unlock is offered only when it is enabled in preferences and the device runs
        // API 23 or later, where FingerprintManager exists.
        if (AppHelper.getBooleanPref("code_touchid", this, "code_pin") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkFingerprint();
        } else {
            txt_touchid.setVisibility(View.GONE);
        }

        txt_touchid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerprintDialog fingerprintDialog = new FingerprintDialog(fromData, SplashActivity.this, new FingerprintDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                fingerprintDialog.show();
            }
        });
    }

    /**
     * Hides the fingerprint option when there is no hardware, the permission is not granted or no
     * fingerprint is enrolled, checked in that order; otherwise it shows the fingerprint dialog at
     * once.
     */
    private void checkFingerprint() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (!fingerprintManager.isHardwareDetected()) {
            txt_touchid.setVisibility(View.GONE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            txt_touchid.setVisibility(View.GONE);
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            txt_touchid.setVisibility(View.GONE);
        } else {
            FingerprintDialog fingerprintDialog = new FingerprintDialog(fromData, SplashActivity.this, new FingerprintDialog.CancelListener() {
                @Override
                public void onCancel() {
                }
            });
            fingerprintDialog.show();
        }
    }

    /**
     * Compares the entered digits with the stored PIN; nothing happens if no PIN is stored.
     */
    private void verifyPin() {
        String saved = AppHelper.getStringPref("code_pin", this, "code_pin");
        if (saved != null && saved.length() > 0) {
            String input = pinBuffer.toString();
            // Digits have no case, so equalsIgnoreCase works as a plain string comparison here.
            if (input.equalsIgnoreCase(saved)) {
                if (!fromData) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    AppHelper.slideInTransition(SplashActivity.this);
                }
                finish();
            } else {
                pinCount = 0;
                pinBuffer.setLength(0);
                clearPin();
                Toasty.error(this, getResources().getString(R.string.st_code_pin_wrong), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    private void clearPin() {
        pinCount = 0;
        pinBuffer.setLength(0);
        viewHineOne.setVisibility(View.INVISIBLE);
        viewHineTwo.setVisibility(View.INVISIBLE);
        viewHineThree.setVisibility(View.INVISIBLE);
        viewHineFour.setVisibility(View.INVISIBLE);
    }

    /**
     * Appends one digit and shows the next dot. For example, pressing 5, 0, 7, 1 builds "5071",
     * lights dots one to four and calls verifyPin on the fourth press. While pinCount is 4,
     * further presses are ignored.
     */
    private void appendDigit(int value) {
        if (pinCount == 0) {
            pinBuffer.append("" + value);
            pinCount++;
            viewHineOne.setVisibility(View.VISIBLE);
        } else if (pinCount == 1) {
            pinBuffer.append("" + value);
            pinCount++;
            viewHineTwo.setVisibility(View.VISIBLE);
        } else if (pinCount == 2) {
            pinBuffer.append("" + value);
            pinCount++;
            viewHineThree.setVisibility(View.VISIBLE);
        } else if (pinCount == 3) {
            pinBuffer.append("" + value);
            pinCount++;
            viewHineFour.setVisibility(View.VISIBLE);
            verifyPin();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_zero:
                appendDigit(0);
                break;

            case R.id.txt_one:
                appendDigit(1);
                break;

            case R.id.txt_two:
                appendDigit(2);
                break;

            case R.id.txt_three:
                appendDigit(3);
                break;

            case R.id.txt_four:
                appendDigit(4);
                break;

            case R.id.txt_five:
                appendDigit(5);
                break;

            case R.id.txt_six:
                appendDigit(6);
                break;
            case R.id.txt_seven:
                appendDigit(7);
                break;

            case R.id.txt_eight:
                appendDigit(8);
                break;

            // The txt_nice key enters 9.
            case R.id.txt_nice:
                appendDigit(9);
                break;

            // Removes the last digit and hides its dot; nothing happens when pinCount is 0.
            case R.id.image_clear:
                if (pinCount == 1) {
                    pinBuffer.deleteCharAt(0);
                    pinCount--;
                    viewHineOne.setVisibility(View.INVISIBLE);
                } else if (pinCount == 2) {
                    pinBuffer.deleteCharAt(1);
                    pinCount--;
                    viewHineTwo.setVisibility(View.INVISIBLE);
                } else if (pinCount == 3) {
                    pinBuffer.deleteCharAt(2);
                    pinCount--;
                    viewHineThree.setVisibility(View.INVISIBLE);
                }
                break;

        }
    }
}
