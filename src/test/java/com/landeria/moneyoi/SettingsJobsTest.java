/*
 * Robolectric tests that sign in through the AppHarness helpers and walk from the profile tab into
 * the settings, jar, help, contact and about screens, and also cover ad failures and the export
 * analytics event. Each test gets a signed-in MainActivity from signIn(), reaches later screens
 * with open() from the profile tab or follow() after a tap, and then checks three things:
 * on-screen text, values stored in preferences and read with pref(), and server data read with
 * data() or server(). Outgoing intents are read with nextStarted() or viewed(). The ad test reads
 * per-ad counters from the server through adRequests. The export test reads the static event list
 * that the AnalyticsProbe shadow fills, and clears it before the click so that only the export's
 * events are checked.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landeria.moneyoi.activity.AboutUsActivity;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.activity.CommonSettingActivity;
import com.landeria.moneyoi.activity.DetailCategoryActivity;
import com.landeria.moneyoi.activity.HistoryActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.ReportActivity;
import com.landeria.moneyoi.activity.ReportCategoryActivity;
import com.landeria.moneyoi.activity.WalkThroughInAppActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.activity.setting.ConnectUsActivity;
import com.landeria.moneyoi.activity.setting.QuestionMoneyActivity;
import com.landeria.moneyoi.activity.tutorial.VideoTutorialActivity;
import com.landeria.moneyoi.fragment.ReportFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.ConnectUsBinding;
import unnamed.DashboardBindingBase;
import unnamed.HomeScreenBinding;
import unnamed.RecyclerSectionBinding;
import unnamed.ReportBindingBase;

import stubserver.StubServer;

/** Settings, help, contact, about and the cross-cutting ads and analytics. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public final TestRule app = AppHarness.app();

    /** General settings show the version and the currency; the reminder switch is saved; rows open their screens. */
    @Test
    public void generalSettings() throws Exception {
        MainActivity main = signIn();
        CommonSettingActivity settings = open(profileTab(main), R.id.layout_setting, CommonSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        // Only the prefix, the localized version label plus one space, is compared, so any version
        // string passes here.
        assertTrue(text(root, R.id.txt_verion).startsWith(settings.getString(R.string.st_version) + " "));
        // The currency row shows the same value that sign-in stored under money_type_v2.
        assertEquals(pref("money_type_v2"), text(root, R.id.txt_money_type));
        SwitchCompat reminder = settings.findViewById(R.id.switch_noty);
        assertTrue("the first start set the 20:17 reminder", reminder.isChecked());
        // touch() is applied to the switch before the click. The click then turns the reminder
        // off, and the preference read below shows the change.
        touch(reminder);
        reminder.performClick();
        // Preferences are read from the "code_pin" store, the same store name every pref lookup in
        // these tests passes.
        assertFalse(AppHelper.getBooleanPref("time_noty_bool", settings, "code_pin"));
        settings.findViewById(R.id.layout_choose_type).performClick();
        // startedOf() looks for a started intent for the currency screen, so the screen itself is
        // never opened here.
        assertNotNull(startedOf(com.landeria.moneyoi.activity.ChooseMoneyTypeActivity.class));
        screenshot(settings, "settings");
    }

    /** Jar percentages are saved to jar/update-jars only when they add up to 100%. */
    @Test
    public void jarPercentagesSavedOnlyAtHundred() throws Exception {
        MainActivity main = signIn();
        ReportCategoryActivity jars = open(profileTab(main), R.id.layout_common_setting, ReportCategoryActivity.class);
        RecyclerView list = jars.findViewById(R.id.recycler_wallet);
        // The jar list fills in asynchronously, so the test polls until all six jars are present
        // before it lays out the rows.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 6));
        // Without a layout pass, getChildAt() on the RecyclerView would have no row views to
        // return.
        layout(list);
        View root = jars.getWindow().getDecorView();
        assertEquals(jars.getString(R.string.st_total) + " 100%", text(root, R.id.tx_total));

        // 55 + 5 on the first jar: 105%, refused, the server keeps its split.
        list.getChildAt(0).findViewById(R.id.image_plus).performClick();
        // The first jar starts at 55%, and one plus tap adds 5, so the total becomes 105%.
        assertEquals(jars.getString(R.string.st_total) + " 105%", text(root, R.id.tx_total));
        jars.findViewById(R.id.txt_save).performClick();
        assertEquals(jars.getString(R.string.st_total_per), toast());
        // The refused save leaves the server's first jar at its original 55%.
        assertEquals(55, data("jar/list").getAsJsonArray().get(0).getAsJsonObject().get("percent").getAsInt());

        // 10 - 5 on the second jar and a new name for the first: 100%, saved.
        list.getChildAt(1).findViewById(R.id.image_minus).performClick();
        // Tapping a row's body, not its plus or minus button, opens the rename dialog.
        list.getChildAt(0).performClick();
        // The rename dialog is an AndroidX AlertDialog, while the BUTTON_POSITIVE constant comes
        // from the platform class.
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) dialog();
        editText(rename.getWindow().getDecorView()).setText("Home");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The queued UI work runs here so that the new name and the total are applied before the
        // total is read.
        idle();
        assertEquals(jars.getString(R.string.st_total) + " 100%", text(root, R.id.tx_total));
        jars.findViewById(R.id.txt_save).performClick();
        // A successful save finishes the activity, and the check below relies on that to know the
        // request completed.
        assertTrue(waitFor(jars::isFinishing));
        JsonArray saved = data("jar/list").getAsJsonArray();
        // The first jar is 55 + 5 = 60 and the second is 10 - 5 = 5, so the split totals 100 and
        // is stored.
        assertEquals(60, saved.get(0).getAsJsonObject().get("percent").getAsInt());
        assertEquals("Home", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(5, saved.get(1).getAsJsonObject().get("percent").getAsInt());
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText; otherwise it returns
     * the first EditText found among its descendants in child order. It returns null when there is
     * none.
     */
    static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Help opens the in-app walk-through, the video tutorials (config/helps), FAQ, privacy and terms. */
    @Test
    public void helpScreens() throws Exception {
        MainActivity main = signIn();
        QuestionMoneyActivity help = open(profileTab(main), R.id.layout_question, QuestionMoneyActivity.class);
        // The help screen's binding exposes its rows as generically named layout fields, and each
        // tap below targets one of them.
        HomeScreenBinding rows = binding(help);

        rows.topLayout.performClick();
        WalkThroughInAppActivity walk = follow(WalkThroughInAppActivity.class);
        androidx.viewpager.widget.ViewPager pager = walk.findViewById(R.id.mPager);
        walk.findViewById(R.id.txt_next).performClick();
        // One tap on next moves the pager from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());

        rows.contentLayout.performClick();
        VideoTutorialActivity videos = follow(VideoTutorialActivity.class);
        RecyclerView sections = ((RecyclerSectionBinding) binding(videos)).listView;
        // The sections come from config/helps over the network. If the wait fails, the message
        // includes the item count.
        assertTrue("sections: " + sections.getAdapter().getItemCount(), waitFor(() -> sections.getAdapter().getItemCount() > 0));
        layout(sections);
        assertTrue(texts(sections).contains("1. Getting started"));
        sections.getChildAt(0).performClick(); // opens the group's videos
        idle();
        // A second layout pass picks up the rows that the expanded group added, so that child 0
        // holds an item_layout.
        layout(sections);
        screenshot(videos, "videos");
        sections.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Tapping a video starts an intent whose data is that video's web address.
        assertEquals("https://example.com/moneyoi-help/split-income", nextStarted().getDataString());

        // Each row holds a page key, the address the WebView should load and the title the screen
        // should show. Row i pairs with taps[i] below.
        String[][] pages = {
                {"faq", "https://budget-app.example/pages/frequent-asked-questions", help.getString(R.string.st_faq)},
                {"privacy", "https://apiv2.budget-app.example/policy.html", help.getString(R.string.st_privacy)},
                {"terms", "https://apiv2.budget-app.example/terms.html", help.getString(R.string.st_terms)}};
        View[] taps = {rows.rowTwoLayout, rows.menuLayout, rows.footerLayout};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            WebviewActivity web = follow(WebviewActivity.class);
            assertEquals(pages[i][2], text(web.getWindow().getDecorView(), R.id.title));
            // The Robolectric WebView shadow records the last URL passed to loadUrl, which lets
            // the test check the address without any network.
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }

        // With the server out of reach the videos can't load, and the screen says so.
        StubServer.stop();
        rows.contentLayout.performClick();
        follow(VideoTutorialActivity.class);
        assertTrue(waitFor(() -> str(R.string.error).equals(toast())));
    }

    /** Contact us and rate the app send intents that leave the app. */
    @Test
    public void contactUsAndRateSendOutsideIntents() throws Exception {
        MainActivity main = signIn();
        ConnectUsActivity connect = open(profileTab(main), R.id.layout_connect, ConnectUsActivity.class);
        ConnectUsBinding rows = binding(connect);
        rows.facebookButton.performClick();
        // The page opens through viewed(), while the later rows are read with nextStarted().
        assertEquals("https://www.facebook.com/ExampleFinanceApp", viewed().getDataString());
        rows.groupButton.performClick();
        assertEquals("https://www.facebook.com/groups/budget.community", nextStarted().getDataString());
        rows.playStoreButton.performClick();
        assertEquals("market://details?id=com.landeria.moneyoi", nextStarted().getDataString());
        rows.feedbackButton.performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The feedback intent is pinned to the Gmail package rather than going through a chooser.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@budget-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject ends with "UserId: " followed by the signed-in profile's code.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("UserId: " + profile().getMyCode()));
    }

    /** About shows the version, the device and the user's code. */
    @Test
    public void aboutShowsVersionDeviceAndCode() throws Exception {
        MainActivity main = signIn();
        AboutUsActivity about = open(profileTab(main), R.id.layout_about, AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        // The expected version comes from the package manager, so the check follows whatever
        // versionName the test build has.
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.st_version) + " " + version, text(root, R.id.tv_version));
        // Only the label, the colon and Build.MANUFACTURER are compared; the model text after them
        // is not checked.
        assertTrue(text(root, R.id.tv_device).startsWith(about.getString(R.string.st_device) + ": " + android.os.Build.MANUFACTURER));
        assertEquals("UserID: " + profile().getMyCode(), text(root, R.id.tv_user_id));
        screenshot(about, "about");
    }

    /** Ad counts the server holds for one ad id (a probe event of its own is counted apart). */
    static int adRequests(String adId) {
        // Posts a probe action for the ad id with the saved token, then reads data.counts from the
        // reply.
        JsonObject counts = server("POST", "tracking/tracking-native-ads", pref("token"),
                "{\"adId\":\"" + adId + "\",\"action\":\"probe\"}").getAsJsonObject("data").getAsJsonObject("counts");
        // A missing "request" counter means no request was recorded, so 0 is returned.
        return counts.has("request") ? counts.get("request").getAsInt() : 0;
    }

    /** The Mobile Ads stand-in fails every load: the failure path hides the banners and reports to the server; VIP (set here) keeps them hidden. */
    @Test
    public void adsFailHiddenAndReportedHiddenForVip() throws Exception {
        MainActivity main = signIn();
        // Every ad load fails in these tests, and the failure path leaves the main banner GONE.
        assertTrue(waitFor(() -> main.findViewById(R.id.adView).getVisibility() == View.GONE));
        // The full-screen ad must be reported exactly once, while the banner must be reported at
        // least three times.
        assertTrue(waitFor(() -> adRequests("android_google_full") == 1 && adRequests("android_google_banner") >= 3));
        // No interstitial was loaded, so adding a transaction opens at once.
        main.findViewById(R.id.btn_float).performClick();
        // With no interstitial loaded, the FAB starts AddTransactionActivity directly.
        assertNotNull(startedOf(AddTransactionActivity.class));

        // These static flags are set after MainActivity has loaded, so only the screens opened
        // afterwards see the VIP state.
        SettingProfileFragment.hasPurchase = true;
        SettingProfileFragment.isVipActive = true;
        DashboardBindingBase homeViews = home(main);
        assertTrue(waitFor(() -> homeViews.jarList.getAdapter().getItemCount() > 0));
        layout(homeViews.jarList);
        homeViews.jarList.getChildAt(0).performClick();
        DetailCategoryActivity jar = follow(DetailCategoryActivity.class);
        idle();
        // On the jar detail screen, opened with VIP active, the banner stays GONE.
        assertEquals(View.GONE, jar.findViewById(R.id.adView).getVisibility());
        homeViews.historyButton.performClick();
        HistoryActivity history = follow(HistoryActivity.class);
        idle();
        assertEquals(View.GONE, history.findViewById(R.id.adView).getVisibility());
        main.findViewById(R.id.btn_float).performClick();
        assertNotNull(startedOf(AddTransactionActivity.class));
    }

    /** Records what the app hands FirebaseAnalytics.logEvent (the served SDK drops events here: no Play services). */
    @Implements(FirebaseAnalytics.class)
    public static class AnalyticsProbe {
        /**
         * Static, so it holds events across tests until cleared; the export test clears it right
         * before its click.
         */
        static final List<String> events = new ArrayList<>();

        /**
         * Robolectric calls this shadow method in place of FirebaseAnalytics.logEvent. Only the
         * event name and the "userid" parameter are kept.
         */
        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name + " userid=" + params.getString("userid"));
        }
    }

    /** The report's Excel export logs click_export_excel with the user's code, then asks the server. */
    @Test
    public void exportLogsAnalyticsEvent() throws Exception {
        MainActivity main = signIn();
        // The storage permission is granted in advance so the export does not stop at a permission
        // request.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingProfileFragment.isVip = true;
        // Both flags must be set for the export button to take the path that logs the event.
        SettingProfileFragment.newExportEnabled = true;
        home(main).reportButton.performClick();
        ReportActivity report = follow(ReportActivity.class);
        ReportBindingBase reportViews = DataBindingUtil.getBinding(shown(report, ReportFragment.class).getView());
        // Events logged during sign-in and the report's opening are dropped here, so index 0 below
        // is the export's event.
        AnalyticsProbe.events.clear();
        reportViews.exportButton.performClick();
        AlertDialog picker = (AlertDialog) dialog();
        // Confirming the picker's positive button is what triggers the log call and the server
        // request.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !AnalyticsProbe.events.isEmpty()));
        assertEquals("click_export_excel userid=" + profile().getMyCode(), AnalyticsProbe.events.get(0));
    }
}
