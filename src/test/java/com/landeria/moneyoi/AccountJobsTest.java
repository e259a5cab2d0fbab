/*
 * Robolectric tests that drive the app's profile-tab features end to end: setting, changing and
 * removing a PIN, unlocking the lock screen by PIN or fingerprint, the fingerprint toggle,
 * referral codes, avatar upload and logout, factory reset, language switch and relocking after the
 * app was in the background. Each test starts from the app rule, signs in through
 * AppHarness.signIn and then walks screens with open and follow, which launch whatever activity
 * the app asked to start. Results are checked in saved preferences (pref), in the server's copy of
 * the user (profile()), in toasts and in recorded activity starts. The fingerprint test registers
 * the in-memory AndroidKeyStore provider only for its own run, because provider registration is
 * JVM-wide.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.AccessToken;
import com.landeria.moneyoi.activity.ChooseLanguageTypeActivity;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.CommonSettingActivity;
import com.landeria.moneyoi.activity.DetailProfileActivity;
import com.landeria.moneyoi.activity.FactoryResetActivity;
import com.landeria.moneyoi.activity.IntroCodeInputActivity;
import com.landeria.moneyoi.activity.KeybroadActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.SplashActivity;
import com.landeria.moneyoi.activity.WalkThroughActivity;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

/** Account and security jobs from MainActivity's profile tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Runs before and after every test, so each one gets the static state of a new app process and
     * an empty server, whatever earlier tests left behind.
     */
    @Rule
    public final TestRule app = AppHarness.app();

    /** Taps a PIN on the app's keypad (SplashActivity or KeybroadActivity). */
    static void tapPin(Activity pad, String pin) {
        // Indexed by digit value: element n is the key for digit n.
        int[] keys = {R.id.txt_zero, R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four,
                R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight, R.id.txt_nice};
        for (char c : pin.toCharArray()) {
            // The character's offset from '0' picks the key, e.g. '7' gives 7 and R.id.txt_seven,
            // and '0' gives index 0 (checked by unlockWithPinContainingZero); a non-digit
            // character falls outside 0..9 and throws.
            pad.findViewById(keys[c - '0']).performClick();
        }
        // Runs the work the pad posted after the last key, so the toast, finish or next activity
        // start is in place before callers assert.
        idle();
    }

    /** Settings (profile tab) → PIN row → keypad: the PIN twice. */
    static CommonSettingActivity setPin(MainActivity main, String pin) {
        // Each call opens a new settings screen from MainActivity, so callers must use the
        // returned instance rather than an older one.
        CommonSettingActivity settings = open(main, R.id.layout_setting, CommonSettingActivity.class);
        KeybroadActivity pad = open(settings, R.id.layout_pin, KeybroadActivity.class);
        // First entry, then the confirmation; this works only while no PIN is saved, since with a
        // PIN the pad first asks for the old one (see setChangeAndRemovePin).
        tapPin(pad, pin);
        tapPin(pad, pin);
        assertEquals(pin, pref("code_pin"));
        return settings;
    }

    /**
     * Reports fingerprint hardware with one enrolled finger and grants the permission; without it
     * the touch-id row only shows the st_first_enable toast
     * (fingerprintToggleNeedsHardwareAndPin).
     */
    static void fingerprintHardware() {
        shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
    }

    static ShadowFingerprintManager fingerprints() {
        // The shadow behind the app's FingerprintManager, through which tests choose whether the
        // next authentication fails or succeeds.
        return Shadow.extract(context().getSystemService(FingerprintManager.class));
    }

    @Test
    public void chooseCurrencyBySearch() {
        toWalkThrough().findViewById(R.id.txt_cancel).performClick();
        ChooseMoneyTypeActivity choose = follow(ChooseMoneyTypeActivity.class);
        RecyclerView list = choose.findViewById(R.id.recyclerView2);
        // Waits for the full list first, so the later GONE state comes from the search and not
        // from a list that has not loaded yet.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // No currency matches: the list hides.
        ((EditText) choose.findViewById(R.id.edit_search)).setText("zloty");
        assertTrue(waitFor(() -> list.getVisibility() == View.GONE));
        // "đồng" matches Vietnamese Dong once its accents are removed.
        chooseCurrency(choose, "đồng");
        assertEquals("₫", pref("money_type_v2"));
        // After choosing this currency, the MONEY_DECIMAL preference reads 0.
        assertEquals(0, AppHelper.getIntPref("MONEY_DECIMAL", choose, "code_pin"));
        assertEquals("₫", profile().getCurrency());
    }

    /**
     * The device's "AndroidKeyStore" provider, which Robolectric doesn't have: FingerprintDialog
     * generates its AES key there under an alias and reads it back. Keys are kept in memory.
     */
    public static final class AndroidKeyStore extends Provider {
        /**
         * Static because JCA creates Generator and Store instances itself; the shared map is how a
         * key the generator makes becomes visible to the store. It lives for the whole JVM, so
         * keys from earlier runs stay in it.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public AndroidKeyStore() {
            // JCA looks up these entries by type and algorithm and creates the named classes by
            // reflection, so both must be public static with public no-argument constructors.
            super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;
            protected void engineInit(SecureRandom random) { }
            protected void engineInit(int keySize, SecureRandom random) { }
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only a KeyGenParameterSpec is accepted; the other init forms leave alias null,
                // and the key is then stored under a null key.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            protected SecretKey engineGenerateKey() {
                // Sixteen random bytes make a 128-bit AES key, which is recorded under the alias
                // so that Store.engineGetKey hands the same object back.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * The password is ignored; an unknown alias gives null.
             */
            public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            /**
             * Only secret keys are held, so every certificate query answers null or false.
             */
            public Certificate[] engineGetCertificateChain(String alias) { return null; }
            public Certificate engineGetCertificate(String alias) { return null; }
            public Date engineGetCreationDate(String alias) { return null; }
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            public void engineSetCertificateEntry(String alias, Certificate cert) { }
            public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            public int engineSize() { return KEYS.size(); }
            public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            public boolean engineIsCertificateEntry(String alias) { return false; }
            public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Loading and storing are no-ops: KeyStore.load must be called before use, and here it
             * leaves the in-memory map as it is.
             */
            public void engineStore(java.io.OutputStream stream, char[] password) { }
            public void engineLoad(java.io.InputStream stream, char[] password) { }
        }
    }

    @Test
    public void unlocksWithPinAndFingerprint() {
        // Added for this test only and removed in finally, so a failing assertion cannot leave the
        // provider installed for later tests in the same JVM.
        Security.addProvider(new AndroidKeyStore());
        try {
            unlockWithPinAndFingerprint();
        } finally {
            Security.removeProvider("AndroidKeyStore");
        }
    }

    private void unlockWithPinAndFingerprint() {
        // Hardware comes before the PIN and the toggle, since turning on fingerprint needs both.
        fingerprintHardware();
        CommonSettingActivity settings = setPin(signIn(), "1234");
        settings.findViewById(R.id.layout_touchid).performClick();
        assertTrue(AppHelper.getBooleanPref("code_touchid", settings, "code_pin"));

        // The app starts again: saved token, then the lock screen.
        launch(LoginActivity.class, null);
        SplashActivity lock = follow(SplashActivity.class);
        // The fingerprint prompt opened by itself; it is put aside to unlock with the PIN.
        dialog().findViewById(R.id.txt_cancel).performClick();
        // A wrong PIN gives a toast and no start, and the lock screen stays open.
        tapPin(lock, "1111");
        assertEquals(lock.getString(R.string.st_code_pin_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(lock.isFinishing());
        tapPin(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Fingerprint: a finger that doesn't match keeps the lock; the enrolled one opens MainActivity.
        launch(LoginActivity.class, null);
        SplashActivity again = follow(SplashActivity.class);
        // idle delivers the failed result to the dialog, whose title switches to st_retry while
        // the lock stays.
        fingerprints().authenticationFails();
        idle();
        TextView prompt = dialog().findViewById(R.id.text_title);
        assertEquals(again.getString(R.string.st_retry), prompt.getText().toString());
        assertFalse(again.isFinishing());
        // A successful match ends the lock screen and starts MainActivity without a PIN.
        fingerprints().authenticationSucceeds();
        idle();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void setChangeAndRemovePin() {
        CommonSettingActivity settings = open(signIn(), R.id.layout_setting, CommonSettingActivity.class);
        KeybroadActivity pad = open(settings, R.id.layout_pin, KeybroadActivity.class);
        tapPin(pad, "1234");
        // After the first entry the pad asks for it again (st_code_enter).
        assertEquals(pad.getString(R.string.st_code_enter), ((TextView) pad.findViewById(R.id.txt_desc)).getText().toString());
        tapPin(pad, "1243");
        // A mismatched repeat saves nothing but keeps the first entry, so the third entry, 1234,
        // confirms it.
        assertEquals(pad.getString(R.string.st_code_pin_repeat), ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("code_pin"));
        tapPin(pad, "1234");
        assertEquals("1234", pref("code_pin"));
        // Saving closes the pad and the settings switch shows the PIN as on.
        assertTrue(pad.isFinishing());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_pin)).isChecked());

        // Change: the old PIN first (a wrong one is refused), which removes it; then the new one twice.
        pad = open(settings, R.id.layout_pin, KeybroadActivity.class);
        // With a PIN saved, the pad asks for the current one; a wrong one leaves it in place.
        tapPin(pad, "9999");
        assertEquals(pad.getString(R.string.st_code_pin_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", pref("code_pin"));
        // The correct old PIN removes it and unchecks the switch, so a new PIN needs a fresh pad.
        tapPin(pad, "1234");
        assertEquals("", pref("code_pin"));
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_pin)).isChecked());
        pad = open(settings, R.id.layout_pin, KeybroadActivity.class);
        tapPin(pad, "5678");
        tapPin(pad, "5678");
        assertEquals("5678", pref("code_pin"));
    }

    @Test
    public void unlockWithPinContainingZero() {
        setPin(signIn(), "2040");
        launch(LoginActivity.class, null);
        SplashActivity lock = follow(SplashActivity.class);
        tapPin(lock, "2040");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void fingerprintToggleNeedsHardwareAndPin() {
        // Without fingerprint hardware, tapping the row only shows the st_first_enable toast.
        MainActivity main = signIn();
        CommonSettingActivity settings = open(main, R.id.layout_setting, CommonSettingActivity.class);
        settings.findViewById(R.id.layout_touchid).performClick();
        assertEquals(settings.getString(R.string.st_first_enable), ShadowToast.getTextOfLatestToast());

        fingerprintHardware();
        // No PIN yet: the row opens the keypad instead.
        open(settings, R.id.layout_touchid, KeybroadActivity.class);
        assertFalse(AppHelper.getBooleanPref("code_touchid", settings, "code_pin"));

        settings = setPin(main, "2589");
        SwitchCompat toggle = settings.findViewById(R.id.switch_touchid);
        // With hardware and a PIN, each tap flips both the switch and the saved preference.
        settings.findViewById(R.id.layout_touchid).performClick();
        assertTrue(toggle.isChecked());
        assertTrue(AppHelper.getBooleanPref("code_touchid", settings, "code_pin"));
        settings.findViewById(R.id.layout_touchid).performClick();
        assertFalse(toggle.isChecked());
        assertFalse(AppHelper.getBooleanPref("code_touchid", settings, "code_pin"));
    }

    @Test
    public void referralCodeOnceOnly() {
        // A second account, signed in straight through the API with its own token and device,
        // provides a valid referral code that is not the user's own.
        String friendCode = api().loginSocial("google", "friend-token", "test", "android", "friend-device")
                .blockingGet().getData().getMyCode();
        MainActivity main = signIn();
        IntroCodeInputActivity input = open(main, R.id.layout_code_input, IntroCodeInputActivity.class);
        TextView error = input.findViewById(R.id.txt_error);
        ((EditText) input.findViewById(R.id.edit_code)).setText("NOSUCH");
        // An unknown code shows the st_errro_code error on the same screen.
        input.findViewById(R.id.txt_validate_code).performClick();
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(input.getString(R.string.st_errro_code), error.getText().toString());

        ((EditText) input.findViewById(R.id.edit_code)).setText(friendCode);
        // A valid code moves on to WalkThroughActivity, and the server records it as the user's
        // referral code.
        input.findViewById(R.id.txt_validate_code).performClick();
        follow(WalkThroughActivity.class);
        assertEquals(friendCode, profile().getReferralCode());

        // A second code for the same account is refused.
        input = open(main, R.id.layout_code_input, IntroCodeInputActivity.class);
        TextView error2 = input.findViewById(R.id.txt_error);
        ((EditText) input.findViewById(R.id.edit_code)).setText(friendCode);
        // The same account entering a code again gets the other message, st_errro_coded.
        input.findViewById(R.id.txt_validate_code).performClick();
        assertTrue(waitFor(() -> error2.getVisibility() == View.VISIBLE));
        assertEquals(input.getString(R.string.st_errro_coded), error2.getText().toString());
    }

    @Test
    public void profileAndAvatarUploadThenLogout() throws Exception {
        MainActivity main = signIn();
        DetailProfileActivity profile = open(main, R.id.layout_profile, DetailProfileActivity.class);
        TextView name = profile.findViewById(R.id.txt_name_user);
        // The name shows only after the profile arrives from the server, hence the wait.
        assertTrue(waitFor(() -> name.getText().toString().equals(profile().getName())));

        // Avatar: the crop screen lets the user pick an image and hands it back to the profile.
        File picture = new File(profile.getCacheDir(), "me.png");
        // A real 8x8 PNG, so the uploaded bytes can be compared with what the server later serves.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An upload that fails (the picked file is gone) shows the error toast.
        pickAvatar(profile, new File(profile.getCacheDir(), "gone.png"));
        assertSoon(str(R.string.error), AppHarness::toast);
        // OkHttp keeps the half-sent connection of the failed body; a new one serves the next call.
        ((OkHttpClient) ApiClient.getClient(profile).callFactory()).connectionPool().evictAll();
        // The failed upload left no avatar on the server.
        assertNull(profile().getAvatar());
        pickAvatar(profile, picture);
        assertTrue(waitFor(() -> profile().getAvatar() != null));
        // Downloads the avatar URL the server now gives and checks it matches the picked file byte
        // for byte.
        byte[] served = new URL(profile().getAvatar()).openStream().readAllBytes();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), served));

        // Logout clears the session and goes back to the login screen.
        profile.findViewById(R.id.txt_logout).performClick();
        // Logout empties the token, the user info and the saved user id, and drops the Facebook
        // token.
        assertEquals("", pref("token"));
        assertEquals("", pref("user_info"));
        assertEquals(0, AppHelper.getIntPref("userId", profile, "code_pin"));
        assertNull(AccessToken.getCurrentAccessToken());
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TASK drops the activities below, so Back cannot return to the signed-in screens.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The login screen must show its sign-in buttons again after logout.
        launchLogin();
    }

    /** The profile image opens the crop screen, which hands back the picked file. */
    private static void pickAvatar(DetailProfileActivity profile, File picture) {
        // Robolectric records the crop request without running it; the Application's start list
        // holds it too, so nextStarted drops that entry and later checks of started activities
        // don't see it.
        profile.findViewById(R.id.profile_image).performClick();
        ShadowActivity.IntentForResult cropStart = shadowOf(profile).getNextStartedActivityForResult();
        nextStarted();
        // The crop screen is launched with the recorded intent, and its own image-pick request is
        // answered with the file's URI.
        CropImageActivity crop = launch(CropImageActivity.class, cropStart.intent);
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The crop screen's result code and intent are relayed to the profile as the result of its
        // crop request, as the system would.
        shadowOf(profile).receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void factoryResetNeedsTheShownCode() {
        MainActivity main = signIn();
        // Seeds an income of 100 in jar 1, so the reset has data to wipe.
        JarHistoryJobsTest.add("income", 100, 1, "pay", System.currentTimeMillis());
        assertEquals(100, JarHistoryJobsTest.jarAmount(1), 0);

        CommonSettingActivity settings = open(main, R.id.layout_setting, CommonSettingActivity.class);
        FactoryResetActivity reset = open(settings, R.id.layout_restore_settings, FactoryResetActivity.class);
        reset.findViewById(R.id.btn_reset).performClick();
        Dialog confirm = dialog();
        EditText code = confirm.findViewById(R.id.edit_code);
        code.setText("0");
        // The typed code differs from the shown one, so the dialog stays open and the jar keeps
        // its 100.
        confirm.findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(confirm.isShowing());
        assertEquals(100, JarHistoryJobsTest.jarAmount(1), 0);

        // Copies the code shown in tv_code into the field.
        code.setText(((TextView) confirm.findViewById(R.id.tv_code)).getText());
        confirm.findViewById(R.id.btn_ok).performClick();
        // A correct code resets the data and restarts MainActivity, after which jar 1 holds 0.
        follow(MainActivity.class);
        assertEquals(0, JarHistoryJobsTest.jarAmount(1), 0);
    }

    @Test
    public void languageSwitchShowsVietnamese() {
        CommonSettingActivity settings = open(signIn(), R.id.layout_setting, CommonSettingActivity.class);
        ChooseLanguageTypeActivity choose = open(settings, R.id.layout_language, ChooseLanguageTypeActivity.class);
        row(choose.findViewById(R.id.recycler_language), 0).performClick();   // Tiếng Việt
        choose.findViewById(R.id.tv_save).performClick();
        // Saving stores the language code and restarts MainActivity.
        assertEquals("vi", pref("lang_value"));
        MainActivity restarted = follow(MainActivity.class);
        // The resource lookup and the views on screen are both checked; the screen is polled
        // because its texts fill in as it loads.
        assertEquals("Thu nhập", restarted.getString(R.string.st_income));
        assertTrue(waitFor(() -> texts(restarted.getWindow().getDecorView()).contains("Thu nhập")));
        assertTrue(texts(restarted.getWindow().getDecorView()).contains("Trang chủ"));   // the tab bar's Home, a layout text
    }

    @Test
    public void locksAgainAfterBackground() throws Exception {
        MainActivity main = signIn();
        setPin(main, "1357");
        // MainActivity goes to the background (home key) and comes back after a while.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        advance(600);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        SplashActivity splash = follow(SplashActivity.class);
        // The lock screen is started with the boolean extra "data" set to true.
        assertTrue(splash.getIntent().getBooleanExtra("data", false));
        tapPin(splash, "1357");
        assertTrue(splash.isFinishing());
        // Unlocking only finishes the lock screen and starts nothing new, so the covered
        // MainActivity shows again.
        assertNull("back to the screen it covered", nextStarted());
    }
}
