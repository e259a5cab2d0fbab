/*
 * Robolectric tests of the launch chain. LoginActivity checks the server version, then either
 * resumes with a saved token through SplashActivity to MainActivity or signs in with Facebook or
 * Google. A first sign-in passes through WalkFirstThroughActivity, which posts pending entries
 * that have come due. The Google tests drive the sign-in screen's result by hand through
 * returnGoogleAccount. The local tables are read with ActiveAndroid's Select, and preferences are
 * read with pref(). One test checks that the application registered its crash-reporting kits.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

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
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MessageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import io.fabric.sdk.android.Fabric;

/** The start chain from the launcher: version check, auto-login, sign-in, walk-through, crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class StartChainJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** Runs the sign-in activity the app started for a result and hands its result back (OK or cancelled). */
    static void returnGoogleAccount(LoginActivity login, boolean ok) {
        // Takes the most recent startActivityForResult call that LoginActivity made.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginActivity.googleSignInRequest, started.requestCode);
        // The same intent must also be the harness's next started intent, which ties the two views
        // of the start together.
        assertEquals(started.intent, nextStarted());
        if (ok) {
            // SignInHubActivity is launched with the original intent, and its result code and data
            // are fed back to LoginActivity as if the platform had returned them.
            Activity hub = launch(SignInHubActivity.class, started.intent);
            shadowOf(login).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        } else {
            // A cancelled sign-in is delivered as RESULT_CANCELED with no data.
            shadowOf(login).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void newerServerVersionForcesTheUpdate() {
        // The installed build is older than the server's version (version.json: 1, forced).
        PackageInfo installed = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName());
        // Setting the installed versionCode to 0 puts it below the server's version 1, which
        // triggers the forced update.
        installed.versionCode = 0;
        LoginActivity login = launch(LoginActivity.class, null);
        Dialog offer = dialog();
        assertTrue(offer instanceof MessageDialog);
        assertEquals(str(R.string.st_new_version), text(offer.getWindow().getDecorView(), R.id.tv_dialog_content));
        // The server's version reply is stored as a JSON string, and it carries the forced flag.
        assertTrue(pref("version").contains("\"is_forced_update\":true"));

        // OK opens the store listing; the offer stays and no sign-in is offered.
        offer.findViewById(R.id.btn_dialog_note_ok).performClick();
        // The OK button opens the store through viewed().
        assertEquals("market://details?id=com.landeria.moneyoi", viewed().getDataString());
        idle();
        // Because the update is forced, the dialog stays open after OK.
        assertTrue(offer.isShowing());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_fb).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login_google).getVisibility());
    }

    @Test
    public void savedTokenSignsInAgainWithoutButtons() {
        signIn();
        // The token saved by the first sign-in is kept for comparison after the relaunch.
        String token = pref("token");
        // The app starts again: the saved token signs in, the splash (no PIN) forwards to MainActivity.
        LoginActivity again = launch(LoginActivity.class, null);
        follow(SplashActivity.class);
        follow(MainActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.btn_login_fb).getVisibility());
        // Signing in again with the saved token leaves the stored token unchanged.
        assertEquals(token, pref("token"));
        assertEquals("type_logged", pref("type_login"));

        // A token the server no longer knows: the buttons come back and nothing opens.
        AppHelper.saveStringPref("token", "expired", context(), "code_pin");
        LoginActivity login = launchLogin();
        // After the failed auto-login, no activity is started.
        assertNull(nextStarted());
        // The loading spinner is hidden again so the sign-in buttons can be used.
        assertEquals(View.GONE, login.findViewById(R.id.pgLoading).getVisibility());
    }

    @Test
    public void facebookSignInReachesMainActivity() throws Exception {
        MainActivity main = signIn();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The main pager holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("type_logged", pref("type_login"));
        LoginData me = profile();
        // The user id saved in preferences matches the id in the server's profile.
        assertEquals(AppHelper.getIntPref("userId", main, "code_pin"), me.getId());
        assertEquals(pref("money_type_v2"), me.getCurrency());
        screenshot(main, "main");
    }

    @Test
    public void googleSignInReachesMainActivity() {
        // Cancelled in the sign-in screen: no account, no sign-in.
        LoginActivity login = launchLogin();
        login.findViewById(R.id.btn_login_google).performClick();
        returnGoogleAccount(login, false);
        idle();
        // After a cancelled sign-in, nothing starts and the stored token stays empty.
        assertNull(nextStarted());
        assertEquals("", pref("token"));

        login.findViewById(R.id.btn_login_google).performClick();
        returnGoogleAccount(login, true);
        // A first Google sign-in goes through the walk-through, which skipToMain() passes to reach
        // MainActivity.
        MainActivity main = skipToMain(follow(WalkFirstThroughActivity.class));
        assertEquals("type_logged", pref("type_login"));
        assertEquals(AppHelper.getIntPref("userId", main, "code_pin"), profile().getId());
    }

    @Test
    public void walkThroughPostsDuePendingEntries() {
        // The pending entries are dated relative to this one instant, so "due" means a time at or
        // before now.
        long now = System.currentTimeMillis();
        pending("Bonus", 1, 1, 500, 0, now - 3_600_000);       // one-off income, due
        pending("Course", 2, 2, 40, 3, now - 1000);           // monthly expense, due
        pending("Rent", 5, 2, 30, 0, now - 2000);             // one-off expense, due
        HistoryPending later = pending("Gift", 6, 2, 7, 0, now + 86_400_000);  // not due yet

        // The walk-through runs the posting of due entries on a background thread, so the results
        // are polled below.
        WalkFirstThroughActivity walk = toWalkThrough();
        // The posting thread is done when no entry is due: Bonus deleted, Course moved on.
        assertTrue(waitFor(() -> AppHelper.getCategoryById(2).getExpensive() == 40
                && new Select().from(HistoryPending.class).where("time <= ?", now).execute().isEmpty()));
        List<History> posted = new Select().from(History.class).execute();
        // Sorting by jar id gives the order Bonus (jar 1), Course (jar 2), Rent (jar 5).
        posted.sort(Comparator.comparingInt(History::getCategoryId));
        // Three entries are posted; Gift is dated a day ahead and is skipped.
        assertEquals(3, posted.size());
        assertEquals("Bonus", posted.get(0).historyName);
        assertEquals(500, posted.get(0).getMoney(), 0);
        assertEquals(40, posted.get(1).getMoney(), 0);
        assertEquals("Rent", posted.get(2).historyName);
        assertEquals(30, AppHelper.getCategoryById(5).getExpensive(), 0);
        // The one-off income of 500 is added to jar 1's income total.
        assertEquals(500, AppHelper.getCategoryById(1).getIncome(), 0);
        // Jar 6 has no expense because Gift is not due yet.
        assertEquals(0, AppHelper.getCategoryById(6).getExpensive(), 0);
        List<HistoryPending> left = new Select().from(HistoryPending.class).execute();
        left.sort(Comparator.comparingInt(HistoryPending::getCategoryId));
        // Two pending rows remain: Course, moved to its next date, and Gift, untouched.
        assertEquals(2, left.size());
        Calendar next = Calendar.getInstance();
        // The expected date is Course's original time plus one calendar month, computed with
        // Calendar so that month lengths apply.
        next.setTimeInMillis(now - 1000);
        next.add(Calendar.MONTH, 1);
        assertEquals(next.getTimeInMillis(), left.get(0).getTime());
        assertEquals(later.getTime(), left.get(1).getTime());

        // Next through the three pages, then on to the currency screen (a new account has none).
        ViewPager pager = walk.findViewById(R.id.mPager);
        walk.findViewById(R.id.txt_next).performClick();
        walk.findViewById(R.id.txt_next).performClick();
        // Two taps on next move the pager from page 0 to page 2.
        assertEquals(2, pager.getCurrentItem());
        walk.findViewById(R.id.txt_next).performClick();
        // A third tap leaves the last page for the currency screen, which is opened with
        // first=true.
        assertTrue(follow(ChooseMoneyTypeActivity.class).getIntent().getBooleanExtra("first", false));
        // Leaving the walk-through sets the seccond_in_app flag.
        assertTrue(AppHelper.getBooleanPref("seccond_in_app", walk, "code_pin"));
    }

    /**
     * Saves one HistoryPending row with the given name, jar id, type, amount, repeat type and
     * time. The comments at its call sites read type 1 as income, type 2 as expense and loop type
     * 3 as monthly. It returns the saved row so the test can compare its time later.
     */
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
    public void crashReportingGotItsKitsFromTheApplication() {
        // Both kits must already be registered with Fabric by the time the application has started
        // under the test rule.
        assertNotNull(Fabric.getKit(Crashlytics.class));
        assertNotNull(Fabric.getKit(CrashlyticsNdk.class));
    }
}
