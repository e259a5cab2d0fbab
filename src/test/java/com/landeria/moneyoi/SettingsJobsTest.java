package com.landeria.moneyoi;

import static com.landeria.moneyoi.ProfileJobsTest.api;
import static com.landeria.moneyoi.ProfileJobsTest.fragment;
import static com.landeria.moneyoi.ProfileJobsTest.layout;
import static com.landeria.moneyoi.ProfileJobsTest.profile;
import static com.landeria.moneyoi.ProfileJobsTest.profileTab;
import static com.landeria.moneyoi.ProfileJobsTest.signIn;
import static com.landeria.moneyoi.ProfileJobsTest.startedOf;
import static com.landeria.moneyoi.ProfileJobsTest.text;
import static com.landeria.moneyoi.ProfileJobsTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.fragment.ReportFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConnectUsBinding;
import unnamed.DashboardBindingBase;
import unnamed.HomeScreenBinding;
import unnamed.RecyclerSectionBinding;
import unnamed.ReportBindingBase;

/** Settings, help, contact, about (jobs.md F: J54 to J58) and the cross-cutting ads and analytics (G: J61, J63). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
        SettingProfileFragment.isVip = false;
        SettingProfileFragment.isPremium = false;
        SettingProfileFragment.hasPurchase = false;
        SettingProfileFragment.isVipActive = false;
        SettingProfileFragment.newExportEnabled = false;
        AppHelper.bottomSheet = null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps a profile row and launches the screen it starts. */
    static <T extends Activity> T openRow(View tab, int row, Class<T> screen) {
        tab.findViewById(row).performClick();
        return AppHarness.follow(screen, 3000);
    }

    static Intent nextLeaving(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** J54: general settings show the version and the currency; the reminder switch is saved; rows open their screens. */
    @Test
    public void generalSettings() throws Exception {
        MainActivity main = signIn();
        CommonSettingActivity settings = openRow(profileTab(main), R.id.layout_setting, CommonSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        assertTrue(text(root, R.id.txt_verion).startsWith(settings.getString(R.string.st_version) + " "));
        assertEquals(AppHelper.getStringPref("money_type_v2", settings, "code_pin"), text(root, R.id.txt_money_type));
        SwitchCompat reminder = settings.findViewById(R.id.switch_noty);
        assertTrue("the first start set the 20:17 reminder", reminder.isChecked());
        long t = SystemClock.uptimeMillis();
        reminder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        reminder.performClick();
        assertFalse(AppHelper.getBooleanPref("time_noty_bool", settings, "code_pin"));
        settings.findViewById(R.id.layout_choose_type).performClick();
        assertNotNull(startedOf(com.landeria.moneyoi.activity.ChooseMoneyTypeActivity.class));
        AppHarness.screenshot(settings, "J54-settings");
    }

    /** J55: jar percentages are saved to jar/update-jars only when they add up to 100%. */
    @Test
    public void jarPercentagesSavedOnlyAtHundred() throws Exception {
        MainActivity main = signIn();
        ReportCategoryActivity jars = openRow(profileTab(main), R.id.layout_common_setting, ReportCategoryActivity.class);
        RecyclerView list = jars.findViewById(R.id.recycler_wallet);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 6, 5000));
        layout(list);
        View root = jars.getWindow().getDecorView();
        assertEquals(jars.getString(R.string.st_total) + " 100%", text(root, R.id.tx_total));

        // 55 + 5 on the first jar: 105%, refused, the server keeps its split.
        list.getChildAt(0).findViewById(R.id.image_plus).performClick();
        assertEquals(jars.getString(R.string.st_total) + " 105%", text(root, R.id.tx_total));
        jars.findViewById(R.id.txt_save).performClick();
        assertEquals(jars.getString(R.string.st_total_per), ShadowToast.getTextOfLatestToast());
        AppHarness.settle(300);
        assertEquals(55, serverJars().get(0).getAsJsonObject().get("percent").getAsInt());

        // 10 - 5 on the second jar and a new name for the first: 100%, saved.
        list.getChildAt(1).findViewById(R.id.image_minus).performClick();
        list.getChildAt(0).performClick();
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        editText(rename.getWindow().getDecorView()).setText("Home");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.settle(200);
        assertEquals(jars.getString(R.string.st_total) + " 100%", text(root, R.id.tx_total));
        jars.findViewById(R.id.txt_save).performClick();
        assertTrue(AppHarness.waitFor(jars::isFinishing, 5000));
        JsonArray saved = serverJars();
        assertEquals(60, saved.get(0).getAsJsonObject().get("percent").getAsInt());
        assertEquals("Home", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(5, saved.get(1).getAsJsonObject().get("percent").getAsInt());
    }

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

    static JsonArray serverJars() throws Exception {
        return api("GET", "jar/list", token(), null).getAsJsonArray("data");
    }

    /** J56: help opens the in-app walk-through, the video tutorials (config/helps), FAQ, privacy and terms. */
    @Test
    public void helpScreens() throws Exception {
        MainActivity main = signIn();
        QuestionMoneyActivity help = openRow(profileTab(main), R.id.layout_question, QuestionMoneyActivity.class);
        HomeScreenBinding rows = binding(help);

        rows.topLayout.performClick();
        WalkThroughInAppActivity walk = AppHarness.follow(WalkThroughInAppActivity.class, 3000);
        androidx.viewpager.widget.ViewPager pager = walk.findViewById(R.id.mPager);
        walk.findViewById(R.id.txt_next).performClick();
        assertEquals(1, pager.getCurrentItem());

        rows.contentLayout.performClick();
        VideoTutorialActivity videos = AppHarness.follow(VideoTutorialActivity.class, 3000);
        RecyclerView sections = ((RecyclerSectionBinding) binding(videos)).listView;
        assertTrue("sections: " + sections.getAdapter().getItemCount(), AppHarness.waitFor(() -> sections.getAdapter().getItemCount() > 0, 5000));
        layout(sections);
        assertTrue(AppHarness.visibleTexts(sections).contains("1. Getting started"));
        sections.getChildAt(0).performClick(); // opens the group's videos
        AppHarness.settle(200);
        layout(sections);
        AppHarness.screenshot(videos, "J56-videos");
        sections.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals("https://example.com/moneyoi-help/split-income", nextLeaving(videos).getDataString());

        String[][] pages = {
                {"faq", "https://budget-app.example/pages/frequent-asked-questions", help.getString(R.string.st_faq)},
                {"privacy", "https://apiv2.budget-app.example/policy.html", help.getString(R.string.st_privacy)},
                {"terms", "https://apiv2.budget-app.example/terms.html", help.getString(R.string.st_terms)}};
        View[] taps = {rows.rowTwoLayout, rows.menuLayout, rows.footerLayout};
        for (int i = 0; i < taps.length; i++) {
            taps[i].performClick();
            WebviewActivity web = AppHarness.follow(WebviewActivity.class, 3000);
            assertEquals(pages[i][2], text(web.getWindow().getDecorView(), R.id.title));
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** J57: contact us and rate the app send intents that leave the app. */
    @Test
    public void contactUsAndRateSendOutsideIntents() throws Exception {
        MainActivity main = signIn();
        ConnectUsActivity connect = openRow(profileTab(main), R.id.layout_connect, ConnectUsActivity.class);
        ConnectUsBinding rows = binding(connect);
        rows.facebookButton.performClick();
        Intent page = nextLeaving(connect);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/ExampleFinanceApp", page.getDataString());
        rows.groupButton.performClick();
        assertEquals("https://www.facebook.com/groups/budget.community", nextLeaving(connect).getDataString());
        rows.playStoreButton.performClick();
        assertEquals("market://details?id=com.landeria.moneyoi", nextLeaving(connect).getDataString());
        rows.feedbackButton.performClick();
        Intent mail = nextLeaving(connect);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@budget-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("UserId: " + profile().get("myCode").getAsString()));
    }

    /** J58: about shows the version, the device and the user's code. */
    @Test
    public void aboutShowsVersionDeviceAndCode() throws Exception {
        MainActivity main = signIn();
        AboutUsActivity about = openRow(profileTab(main), R.id.layout_about, AboutUsActivity.class);
        View root = about.getWindow().getDecorView();
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals(about.getString(R.string.st_version) + " " + version, text(root, R.id.tv_version));
        assertTrue(text(root, R.id.tv_device).startsWith(about.getString(R.string.st_device) + ": " + android.os.Build.MANUFACTURER));
        assertEquals("UserID: " + profile().get("myCode").getAsString(), text(root, R.id.tv_user_id));
        AppHarness.screenshot(about, "J58-about");
    }

    /** Ad counts the server holds for one ad id (a probe event of its own is counted apart). */
    static int adRequests(String adId) throws Exception {
        JsonObject counts = api("POST", "tracking/tracking-native-ads", token(),
                "{\"adId\":\"" + adId + "\",\"action\":\"probe\"}").getAsJsonObject("data").getAsJsonObject("counts");
        return counts.has("request") ? counts.get("request").getAsInt() : 0;
    }

    /** J61: the Mobile Ads stand-in fails every load: the failure path hides the banners and reports to the server; VIP (set here) keeps them hidden. */
    @Test
    public void adsFailHiddenAndReportedHiddenForVip() throws Exception {
        MainActivity main = signIn();
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
        assertTrue(AppHarness.waitFor(() -> {
            try {
                return adRequests("android_google_full") == 1 && adRequests("android_google_banner") >= 3;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // No interstitial was loaded, so adding a transaction opens at once.
        main.findViewById(R.id.btn_float).performClick();
        assertNotNull(startedOf(AddTransactionActivity.class));

        SettingProfileFragment.hasPurchase = true;
        SettingProfileFragment.isVipActive = true;
        HomeFragment home = fragment(main, HomeFragment.class);
        DashboardBindingBase homeViews = DataBindingUtil.getBinding(home.getView());
        assertTrue(AppHarness.waitFor(() -> homeViews.jarList.getAdapter().getItemCount() > 0, 5000));
        layout(homeViews.jarList);
        homeViews.jarList.getChildAt(0).performClick();
        DetailCategoryActivity jar = AppHarness.follow(DetailCategoryActivity.class, 3000);
        AppHarness.settle(500);
        assertEquals(View.GONE, jar.findViewById(R.id.adView).getVisibility());
        homeViews.historyButton.performClick();
        HistoryActivity history = AppHarness.follow(HistoryActivity.class, 3000);
        AppHarness.settle(500);
        assertEquals(View.GONE, history.findViewById(R.id.adView).getVisibility());
        main.findViewById(R.id.btn_float).performClick();
        assertNotNull(startedOf(AddTransactionActivity.class));
    }

    /** Records what the app hands FirebaseAnalytics.logEvent (the served SDK drops events here: no Play services). */
    @Implements(FirebaseAnalytics.class)
    public static class AnalyticsProbe {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(name + " userid=" + params.getString("userid"));
        }
    }

    /** J63: the report's Excel export logs click_export_excel with the user's code, then asks the server. */
    @Test
    @Config(shadows = AnalyticsProbe.class, instrumentedPackages = "com.google.firebase.analytics")
    public void exportLogsAnalyticsEvent() throws Exception {
        MainActivity main = signIn();
        shadowOf((Application) AppHarness.context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingProfileFragment.isVip = true;
        SettingProfileFragment.newExportEnabled = true;
        DashboardBindingBase homeViews = DataBindingUtil.getBinding(fragment(main, HomeFragment.class).getView());
        homeViews.reportButton.performClick();
        ReportActivity report = AppHarness.follow(ReportActivity.class, 3000);
        AppHarness.settle(500);
        ReportBindingBase reportViews = DataBindingUtil.getBinding(fragment(report, ReportFragment.class).getView());
        AnalyticsProbe.events.clear();
        reportViews.exportButton.performClick();
        AppHarness.settle(300);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppHarness.waitFor(() -> !AnalyticsProbe.events.isEmpty(), 5000));
        assertEquals("click_export_excel userid=" + profile().get("myCode").getAsString(), AnalyticsProbe.events.get(0));
    }
}
