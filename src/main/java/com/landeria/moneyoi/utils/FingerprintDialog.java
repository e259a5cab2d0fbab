/*
 * Shows a fingerprint prompt over SplashActivity and, once a finger is accepted, either opens
 * MainActivity or just finishes the splash screen. On API 23 and up, onCreate sets up the views
 * and calls createKey, which obtains the AndroidKeyStore and generates an AES key. It then calls
 * initCipher, which loads that key into a Cipher. Only when initCipher returns true does the inner
 * FingerprintAuthCallback start scanning, with the Cipher wrapped in a CryptoObject. The
 * callback's results change the dialog's shared views or finish the activity, while the cancel and
 * password links stop the scan through the same callback.
 */
package com.landeria.moneyoi.utils;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.SplashActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintDialog extends Dialog {
    /**
     * Set by initCipher and wrapped in the CryptoObject passed to authenticate.
     */
    private Cipher cipher;
    /**
     * Assigned only in createKey, so initCipher needs createKey to have run first.
     */
    private KeyStore keyStore;
    private TextView cancelView;
    private TextView titleView;
    private TextView passwordView;
    private View dividerView;
    private String message;
    private SplashActivity activity;
    private CancelListener cancelListener;
    /**
     * Stays null below API 23 or when initCipher returns false, which is why both click handlers
     * check it before cancelling.
     */
    private FingerprintAuthCallback authCallback;
    /**
     * When true a successful scan only finishes the activity; when false it opens MainActivity
     * first.
     */
    private boolean launchMain;

    public FingerprintDialog(boolean launchMain, SplashActivity activity, CancelListener cancelListener) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.cancelListener = cancelListener;
        this.launchMain = launchMain;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        boolean supported = false;
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }

        try {
            // Loading with null parameters initialises the AndroidKeyStore before the key stored
            // under androidMoney by createKey is read back.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("androidMoney", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            supported = true;
        } catch (KeyPermanentlyInvalidatedException e) {
            supported = false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
        return supported;
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("androidMoney",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
        // Outside touches are ignored, but unlike the other popups this dialog keeps the default
        // cancelable setting, so back still closes it.
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.popup_confirm_touchid);

        cancelView = (TextView) findViewById(R.id.txt_cancel);
        dividerView = findViewById(R.id.view_one);
        titleView = (TextView) findViewById(R.id.text_title);
        passwordView = (TextView) findViewById(R.id.txt_input_pass);
        // The password link closes the dialog and stops the scan without calling cancelListener.
        passwordView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (authCallback != null) authCallback.cancelAuthentication();
            }
        }));
        cancelView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the password link, cancel notifies cancelListener before dismissing, so
                // cancelListener must be non-null.
                cancelListener.onCancel();
                dismiss();
                if (authCallback != null) authCallback.cancelAuthentication();
            }
        }));

        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(activity.KEYGUARD_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(activity.FINGERPRINT_SERVICE);
            // createKey has to run before initCipher because it is what assigns keyStore; when
            // initCipher returns false the dialog just shows its links.
            createKey();

            if (initCipher()) {
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                authCallback = new FingerprintAuthCallback(activity);
                authCallback.startAuthentication(fingerprintManager, cryptoObject);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        private CancellationSignal cancelSignal;
        private SplashActivity activity;

        public FingerprintAuthCallback(SplashActivity activity) {
            this.activity = activity;
        }

        public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            // The signal is created before the permission check, so cancelAuthentication has a
            // signal to act on even when no scan starts.
            cancelSignal = new CancellationSignal();
            // Without the USE_FINGERPRINT permission no scan starts and no callback fires, so the
            // dialog stays open until the user closes it.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            fingerprintManager.authenticate(cryptoObject, cancelSignal, 0, this, null);
        }

        public void cancelAuthentication() {
            // Does nothing when startAuthentication never ran or the signal is already cancelled,
            // so repeated calls from both links have no further effect.
            if (cancelSignal != null && !cancelSignal.isCanceled()) cancelSignal.cancel();
        }

        public void logUpdate(String s, Boolean stop) {
            AppHelper.logDebug("thaond", "update: " + s);
        }

        @Override
        public void onAuthenticationError(int errMsgId,
                                          CharSequence errString) {
            logUpdate("Fingerprint Authentication error\n" + errString, false);
            try {
                // Any exception thrown by dismiss is caught and ignored.
                dismiss();
            } catch (Exception e) {}
        }

        @Override
        public void onAuthenticationFailed() {
            logUpdate("Fingerprint Authentication failed.", false);
            // A rejected finger does not end the scan; the title switches to the retry text and
            // the password link appears as another way in.
            titleView.setText(activity.getResources().getString(R.string.st_retry));
            dividerView.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.VISIBLE);
            // Shakes the title sideways, with offsets shrinking from 25 to 6 pixels and ending at
            // 0, over 200 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(titleView, "translationX",
                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(200);
            animator.start();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId,
                                         CharSequence helpString) {
            logUpdate("Fingerprint Authentication help\n" + helpString, false);
            // Help messages get the same retry view as a failure, but without the shake.
            titleView.setText(activity.getResources().getString(R.string.st_retry));
            dividerView.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            logUpdate("Fingerprint Authentication succeeded.", true);
            // With launchMain true the splash activity is only finished and MainActivity is not
            // started.
            if (!launchMain) {
                activity.startActivity(new Intent(activity,
                        MainActivity.class));
                AppHelper.slideInTransition(activity);
            }
            activity.finish();
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
