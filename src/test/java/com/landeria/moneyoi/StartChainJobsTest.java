package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.activeandroid.query.Select;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.SplashActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.model.HistoryPending;
import com.landeria.moneyoi.model.LoginData;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import io.fabric.sdk.android.Fabric;

/** The start chain from the launcher: J01 version check, J02 auto-login, J03/J04 sign-in, J05 walk-through, J62. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartChainJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    static String pref(String key) {
        return AppHelper.getStringPref(key, AppHarness.context(), "code_pin");
    }

    /** The signed-in user as the server now holds it (user/profile with the saved token). */
    static LoginData serverProfile() {
        return ApiClient.getClient(AppHarness.context()).create(MoneyOiApiService.class)
                .getUserProfile("Bearer " + pref("token"), "test", "android", null).blockingGet().getData();
    }

    /** Launches the launcher activity and waits until the version check lets it show the sign-in buttons. */
    static LoginActivity launchLogin() {
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        View fb = login.findViewById(R.id.btn_login_fb);
        assertTrue("sign-in buttons", AppHarness.waitFor(() -> fb.getVisibility() == View.VISIBLE, 5000));
        return login;
    }

    /** Signs in from the app's start with the given button, then walk-through Skip and the first currency. */
    static MainActivity signIn(int button) {
        LoginActivity login = launchLogin();
        login.findViewById(button).performClick();
        if (button == R.id.btn_login_google) {
            returnGoogleAccount(login, true);
        }
        AppHarness.follow(WalkFirstThroughActivity.class, 5000).findViewById(R.id.txt_cancel).performClick();
        return chooseCurrency(AppHarness.follow(ChooseMoneyTypeActivity.class, 5000), null);
    }

    /** Runs the sign-in activity the app started for a result and hands its result back (OK or cancelled). */
    static void returnGoogleAccount(LoginActivity login, boolean ok) {
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivity.googleSignInRequest, started.requestCode);
        assertEquals(started.intent, AppHarness.nextStarted());
        if (ok) {
            Activity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
            shadowOf(login).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        } else {
            shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        }
    }

    /** On the currency screen: optionally searches, taps the first currency shown, confirms; returns MainActivity. */
    static MainActivity chooseCurrency(ChooseMoneyTypeActivity choose, String search) {
        RecyclerView list = choose.findViewById(R.id.recyclerView2);
        AppHarness.waitFor(() -> list.getChildCount() > 0, 5000);
        if (search != null) {
            ((EditText) choose.findViewById(R.id.edit_search)).setText(search);
            assertTrue("filtered", AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
            AppHarness.settle(100);
        }
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        MainActivity main = AppHarness.follow(MainActivity.class, 5000);
        AppHarness.settle(1000);
        return main;
    }

    @Test
    public void j01NewerServerVersionOffersTheUpdate() {
        // The installed build is older than the server's version (version.json: 1).
        PackageInfo installed = shadowOf(AppHarness.context().getPackageManager()).getInternalMutablePackageInfo(AppHarness.context().getPackageName());
        installed.versionCode = 0;
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        assertTrue(AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.st_new_version), ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertTrue(pref("version").contains("\"version\":1"));
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_fb).getVisibility());

        dialog.findViewById(R.id.btn_dialog_note_ok).performClick();
        Intent store = AppHarness.nextStarted();
        assertEquals("market://details?id=com.landeria.moneyoi", store.getDataString());

        dialog.findViewById(R.id.btn_dialog_note_cancel).performClick();
        AppHarness.settle(100);
        assertFalse("Later closes the offer", dialog.isShowing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login_fb).getVisibility());
    }

    @Test
    public void j02SavedTokenSignsInAgainWithoutButtons() {
        signIn(R.id.btn_login_fb);
        String token = pref("token");
        // The app starts again: the saved token signs in, the splash (no PIN) forwards to MainActivity.
        LoginActivity again = AppHarness.launch(LoginActivity.class, null);
        AppHarness.follow(SplashActivity.class, 5000);
        AppHarness.follow(MainActivity.class, 5000);
        assertEquals(View.GONE, again.findViewById(R.id.btn_login_fb).getVisibility());
        assertEquals(token, pref("token"));
        assertEquals("type_logged", pref("type_login"));

        // A token the server no longer knows: the buttons come back and nothing opens.
        AppHelper.saveStringPref("token", "expired", AppHarness.context(), "code_pin");
        LoginActivity login = launchLogin();
        assertNull(AppHarness.nextStarted());
        assertEquals(View.GONE, login.findViewById(R.id.pgLoading).getVisibility());
    }

    @Test
    public void j03FacebookSignInReachesMainActivity() throws Exception {
        MainActivity main = signIn(R.id.btn_login_fb);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("type_logged", pref("type_login"));
        LoginData me = serverProfile();
        assertEquals(AppHelper.getIntPref("userId", main, "code_pin"), me.getId());
        assertEquals(pref("money_type_v2"), me.getCurrency());
        AppHarness.screenshot(main, "j03-main");
    }

    @Test
    public void j04GoogleSignInReachesMainActivity() {
        // Cancelled in the sign-in screen: no account, no sign-in.
        LoginActivity login = launchLogin();
        login.findViewById(R.id.btn_login_google).performClick();
        returnGoogleAccount(login, false);
        AppHarness.settle(500);
        assertNull(AppHarness.nextStarted());
        assertEquals("", pref("token"));

        MainActivity main = signIn(R.id.btn_login_google);
        assertEquals("type_logged", pref("type_login"));
        assertEquals(AppHelper.getIntPref("userId", main, "code_pin"), serverProfile().getId());
    }

    @Test
    public void j05WalkThroughPostsDuePendingEntries() {
        long now = System.currentTimeMillis();
        pending("Bonus", 1, 1, 500, 0, now - 3_600_000);       // one-off income, due
        pending("Course", 2, 2, 40, 3, now - 1000);           // monthly expense, due
        HistoryPending later = pending("Gift", 6, 2, 7, 0, now + 86_400_000);  // not due yet

        launchLogin().findViewById(R.id.btn_login_fb).performClick();
        WalkFirstThroughActivity walk = AppHarness.follow(WalkFirstThroughActivity.class, 5000);
        assertTrue(AppHarness.waitFor(() -> AppHelper.getCategoryById(2).getExpensive() == 40, 5000));
        List<History> posted = new Select().from(History.class).execute();
        posted.sort(Comparator.comparingInt(History::getCategoryId));
        assertEquals(2, posted.size());
        assertEquals("Bonus", posted.get(0).historyName);
        assertEquals(500, posted.get(0).getMoney(), 0);
        assertEquals(40, posted.get(1).getMoney(), 0);
        assertEquals(500, AppHelper.getCategoryById(1).getIncome(), 0);
        assertEquals(0, AppHelper.getCategoryById(6).getExpensive(), 0);
        List<HistoryPending> left = new Select().from(HistoryPending.class).execute();
        left.sort(Comparator.comparingInt(HistoryPending::getCategoryId));
        assertEquals(2, left.size());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now - 1000);
        next.add(Calendar.MONTH, 1);
        assertEquals(next.getTimeInMillis(), left.get(0).getTime());
        assertEquals(later.getTime(), left.get(1).getTime());

        // Next through the three pages, then on to the currency screen (a new account has none).
        ViewPager pager = walk.findViewById(R.id.mPager);
        walk.findViewById(R.id.txt_next).performClick();
        walk.findViewById(R.id.txt_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        walk.findViewById(R.id.txt_next).performClick();
        assertTrue(AppHarness.follow(ChooseMoneyTypeActivity.class, 1000).getIntent().getBooleanExtra("first", false));
        assertTrue(AppHelper.getBooleanPref("seccond_in_app", walk, "code_pin"));
    }

    private static HistoryPending pending(String name, int jar, int type, double money, int loopType, long time) {
        HistoryPending p = new HistoryPending();
        p.historyName = name;
        p.categoryId = jar;
        p.type = type;
        p.money = money;
        p.loopType = loopType;
        p.time = time;
        p.save();
        return p;
    }

    @Test
    public void j62CrashReportingGotItsKitsFromTheApplication() {
        assertNotNull(Fabric.getKit(Crashlytics.class));
        assertNotNull(Fabric.getKit(CrashlyticsNdk.class));
    }
}
