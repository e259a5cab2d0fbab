package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.SplashActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.library.ads.DialogAds;
import com.landeria.library.flow.DialogFlow;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.treemap.MapLayoutView;
import com.landeria.moneyoi.utils.AppHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** J15-J17: the home dashboard, server-driven promos and onboarding flow steps, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /**
     * Signs in from the app's start: login screen, Facebook button, walk-through Skip; a new account
     * has no currency yet, so the app asks for one (the first listed) before MainActivity.
     */
    static MainActivity signIn() {
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        AppHarness.settle(500);
        login.findViewById(R.id.btn_login_fb).performClick();
        Activity walk = AppHarness.follow(WalkFirstThroughActivity.class, 5000);
        walk.findViewById(R.id.txt_cancel).performClick();
        ChooseMoneyTypeActivity choose = AppHarness.follow(ChooseMoneyTypeActivity.class, 5000);
        RecyclerView list = choose.findViewById(R.id.recyclerView2);
        AppHarness.waitFor(() -> list.getChildCount() > 0, 5000);
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        MainActivity main = AppHarness.follow(MainActivity.class, 5000);
        AppHarness.waitFor(() -> home(main).getView().findViewById(R.id.pgLoading).getVisibility() != View.VISIBLE, 5000);
        AppHarness.settle(300);
        return main;
    }

    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /** Presses the keys of the add-transaction keypad by their labels (digits, "000", operators, "="). */
    static void keys(Activity add, String... labels) {
        int[] ids = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5, R.id.digit_6,
                R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.dec_threezero, R.id.op_add, R.id.op_sub, R.id.op_mul, R.id.op_div};
        for (String label : labels) {
            if (label.equals("=")) {
                add.findViewById(R.id.eq).performClick();
                continue;
            }
            boolean found = false;
            for (int id : ids) {
                View key = add.findViewById(id);
                if (((TextView) key).getText().toString().equals(label)) {
                    key.performClick();
                    found = true;
                    break;
                }
            }
            assertTrue("no key " + label, found);
        }
    }

    static List<String> texts(View root, int id) {
        return AppHarness.visibleTexts(root.findViewById(id));
    }

    /** A request to the stand-in server as another device would send it (form fields, JSON answer). */
    static JsonObject post(String path, String token, String device, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8780/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("x-device-id", device);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The next start of the app: the saved token signs in again, then SplashActivity opens MainActivity. */
    static MainActivity restart() {
        AppHarness.launch(LoginActivity.class, null);
        AppHarness.follow(SplashActivity.class, 5000);
        MainActivity main = AppHarness.follow(MainActivity.class, 5000);
        AppHarness.waitFor(() -> home(main).getView().findViewById(R.id.pgLoading).getVisibility() != View.VISIBLE, 5000);
        AppHarness.settle(500);
        return main;
    }

    /** A field of the stand-in server's in-memory state (read as the server holds it). */
    static Object serverField(Object owner, String name) throws Exception {
        Class<?> cls = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /** The only account on the stand-in server. */
    static Object serverUser() throws Exception {
        Object state = serverField(Class.forName("stubserver.StubServer"), "st");
        return ((List<?>) serverField(state, "users")).get(0);
    }

    /** How often the stand-in server was told of an ad's "view" or "click". */
    static int adCount(String adId, String action) throws Exception {
        Object state = serverField(Class.forName("stubserver.StubServer"), "st");
        Map<?, ?> counts = (Map<?, ?>) ((Map<?, ?>) serverField(state, "adStats")).get(adId);
        Object n = counts == null ? null : counts.get(action);
        return n == null ? 0 : (Integer) n;
    }

    /** The copy of layout_ads_banner that a banner view binds (the one whose close button has a listener). */
    static View banner(View adsView) {
        ViewGroup g = (ViewGroup) adsView;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).findViewById(R.id.ic_close).hasOnClickListeners()) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a banner view shows one of its copies of layout_ads_banner. */
    static boolean shows(View adsView) {
        ViewGroup g = (ViewGroup) adsView;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static Intent browserIntent() {
        Intent i;
        while ((i = AppHarness.nextStarted()) != null) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void j15HomeDashboardRefreshesAfterAnIncomeSplitByDefaultPercentages() throws Exception {
        MainActivity main = signIn();
        View home = home(main).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_history).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_hashtag).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_tab_home_number).getVisibility());

        // A friend on another phone enters this account's referral code: one unread notification.
        String myCode = JsonParser.parseString(AppHelper.getStringPref("user_info", main, "code_pin")).getAsJsonObject().get("myCode").getAsString();
        String friend = post("login/login-with-social", null, "friend-phone", "socialType=facebook&accessToken=friend").getAsJsonObject("data").get("token").getAsString();
        assertTrue(post("user/enter-referral-code", friend, "friend-phone", "code=" + myCode).get("success").getAsBoolean());

        // An income of 1,000,000 with no jar chosen is split over all jars by their percentages.
        main.findViewById(R.id.btn_float).performClick();
        AddTransactionActivity add = AppHarness.follow(AddTransactionActivity.class, 3000);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "1", "000", "000");
        ((TextView) add.findViewById(R.id.tag_input)).setText("#salary");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(AppHarness.waitFor(add::isFinishing, 5000));

        // The refresh broadcast reloads every part of the home screen.
        assertTrue(AppHarness.waitFor(() -> texts(home, R.id.tv_tab_home_number).contains("1"), 5000));
        AppHarness.settle(300);
        AppHarness.screenshot(main, "j15-home");
        assertEquals(Arrays.asList("Necessities", "550,000 ₫", "100%", "Education", "100,000 ₫", "100%", "Long-term savings", "100,000 ₫", "100%",
                "Play", "100,000 ₫", "100%", "Financial freedom", "100,000 ₫", "100%", "Give", "50,000 ₫", "100%"), texts(home, R.id.recycler_jar));
        assertEquals(Arrays.asList("Income and expenses", "Balance", "1,000,000 ₫", "100%", "Income", "1,000,000 ₫", "Expense", "0 ₫"),
                texts(home, R.id.recyclerListDashboard));
        assertEquals(Arrays.asList("Income", "1,000,000 ₫", "Expense", "0 ₫"),
                texts(home.findViewById(R.id.layout_income_expense_parent), R.id.layout_income_expense));
        List<String> history = texts(home, R.id.recyclerHistory);
        assertTrue(history.toString(), history.size() == 15 && history.contains("Income · #salary"));
        BarChart chart = home.findViewById(R.id.chart);
        assertEquals(1000000f, chart.getData().getDataSetByIndex(0).getYMax(), 0.5f);
        assertEquals(0f, chart.getData().getDataSetByIndex(1).getYMax(), 0.5f);
        ViewGroup map = home.findViewById(R.id.recycler_hashtag);
        assertTrue(map.getVisibility() == View.VISIBLE && map.getChildAt(0) instanceof MapLayoutView);
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_hashtag).getVisibility());
        // The asset card counts the jars' money as part of the net worth (asset/home).
        RecyclerView dashboard = home.findViewById(R.id.recyclerListDashboard);
        dashboard.scrollToPosition(1);
        AppHarness.settle(200);
        assertEquals(Arrays.asList("Assets and debts", "Balance", "1,000,000 ₫", "100%", "Assets", "1,000,000 ₫", "Debts", "0 ₫"),
                AppHarness.visibleTexts(dashboard));
    }

    @Test
    public void j16PromosFromTheServerShowAsBannerThenFullScreenAndReportViewsAndClicks() throws Exception {
        MainActivity main = signIn();
        View banner = banner(home(main).getView().findViewById(R.id.layout_ads_lib));
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppHarness.screenshot(main, "j16-banner");

        // Closing the banner keeps its id in ads_click_list, so the next start shows the next promo.
        banner.findViewById(R.id.ic_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("ad-budget-tips-en", AppHelper.getStringPref("ads_click_list", main, "code_pin"));

        MainActivity next = restart();
        assertFalse("no banner", shows(home(next).getView().findViewById(R.id.layout_ads_lib)));
        DialogAds dialog = shown(next, DialogAds.class);
        assertTrue("the full-screen promo shows", dialog != null);
        assertEquals(1, adCount("ad-six-jars-guide", "view"));
        dialog.getView().findViewById(R.id.layout_ads).performClick();
        AppHarness.settle(500);
        assertEquals("https://example.com/moneyoi-six-jars", browserIntent().getDataString());
        assertEquals(1, adCount("ad-six-jars-guide", "click"));
        assertEquals("ad-budget-tips-en,ad-six-jars-guide", AppHelper.getStringPref("ads_click_list", next, "code_pin"));
        assertTrue(shown(next, DialogAds.class) == null);
    }

    @Test
    public void j17OnboardingStepShowsWhenDueAndIsCompletedOnTheServer() throws Exception {
        MainActivity main = signIn();
        assertTrue("no step is due on the first day", shown(main, DialogFlow.class) == null);
        assertFalse(shows(home(main).getView().findViewById(R.id.layout_flow)));

        // Two days later (the account's creation moved back on the server), the first step is due.
        Object user = serverUser();
        java.lang.reflect.Field created = user.getClass().getDeclaredField("createdAt");
        created.setAccessible(true);
        created.setLong(user, created.getLong(user) - 2 * 24 * 3600 * 1000L);
        MainActivity next = restart();
        DialogFlow flow = shown(next, DialogFlow.class);
        assertTrue("the due step shows", flow != null);
        flow.getView().findViewById(R.id.layout_ads).performClick();
        AppHarness.settle(500);
        assertEquals("https://example.com/moneyoi-help/review-jars", browserIntent().getDataString());
        assertEquals(1, serverField(user, "flowStep"));

        // The next start: step 2 is not due yet, so the completed step shows inline (FlowView).
        MainActivity third = restart();
        assertTrue(shown(third, DialogFlow.class) == null);
        assertTrue("the completed step shows inline", shows(home(third).getView().findViewById(R.id.layout_flow)));
        AppHarness.screenshot(third, "j17-inline");
    }
}
