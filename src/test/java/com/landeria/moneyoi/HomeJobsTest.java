package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.landeria.library.ads.DialogAds;
import com.landeria.library.flow.DialogFlow;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.SplashActivity;
import com.landeria.moneyoi.treemap.MapLayoutView;
import com.landeria.moneyoi.treemap.TreeMapItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The home dashboard, server-driven promos and onboarding flow steps, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** The next start of the app: the saved token signs in again, then SplashActivity opens MainActivity. */
    static MainActivity restart() {
        launch(LoginActivity.class, null);
        follow(SplashActivity.class);
        return loaded(follow(MainActivity.class));
    }

    /** The only account on the stand-in server. */
    static Object serverUser() {
        return ((List<?>) get(StubServer.class, "st.users")).get(0);
    }

    /** How often the stand-in server was told of an ad's "view" or "click". */
    static int adCount(String adId, String action) {
        Map<?, ?> counts = (Map<?, ?>) ((Map<?, ?>) get(StubServer.class, "st.adStats")).get(adId);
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

    @Test
    public void homeDashboardRefreshesAfterAnIncomeSplitByDefaultPercentages() throws Exception {
        MainActivity main = signIn();
        View home = home(main).getRoot();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_history).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_hashtag).getVisibility());
        // The two notices the server sends to everyone are unread.
        assertSoon(List.of("2"), () -> texts(home.findViewById(R.id.tv_tab_home_number)));

        // A friend on another phone enters this account's referral code: one more unread notification.
        enterCode("friend", profile().getMyCode());

        // An income of 1,000,000 with no jar chosen is split over all jars by their percentages.
        main.findViewById(R.id.btn_float).performClick();
        AddTransactionActivity add = follow(AddTransactionActivity.class);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "1", "000", "000");
        ((TextView) add.findViewById(R.id.tag_input)).setText("#salary");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(waitFor(add::isFinishing));

        // The refresh broadcast reloads every part of the home screen.
        assertSoon(List.of("3"), () -> texts(home.findViewById(R.id.tv_tab_home_number)));
        assertSoon(Arrays.asList("Necessities", "550,000 ₫", "100%", "Education", "100,000 ₫", "100%", "Long-term savings", "100,000 ₫", "100%",
                "Play", "100,000 ₫", "100%", "Financial freedom", "100,000 ₫", "100%", "Give", "50,000 ₫", "100%"), () -> texts(home.findViewById(R.id.recycler_jar)));
        assertSoon(Arrays.asList("Income and expenses", "Balance", "1,000,000 ₫", "100%", "Income", "1,000,000 ₫", "Expense", "0 ₫"),
                () -> texts(home.findViewById(R.id.recyclerListDashboard)));
        assertSoon(Arrays.asList("Income", "1,000,000 ₫", "Expense", "0 ₫"),
                () -> texts(home.findViewById(R.id.layout_income_expense_parent).findViewById(R.id.layout_income_expense)));
        assertTrue(waitFor(() -> texts(home.findViewById(R.id.recyclerHistory)).size() == 15));
        assertTrue(texts(home.findViewById(R.id.recyclerHistory)).contains("Income · #salary"));
        BarChart chart = home.findViewById(R.id.chart);
        assertEquals(1000000f, chart.getData().getDataSetByIndex(0).getYMax(), 0.5f);
        assertEquals(0f, chart.getData().getDataSetByIndex(1).getYMax(), 0.5f);
        ViewGroup map = home.findViewById(R.id.recycler_hashtag);
        assertTrue(waitFor(() -> map.getVisibility() == View.VISIBLE && map.getChildAt(0) instanceof MapLayoutView));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_hashtag).getVisibility());
        screenshot(main, "home");
        // The asset card counts the jars' money as part of the net worth (asset/home).
        RecyclerView dashboard = home.findViewById(R.id.recyclerListDashboard);
        dashboard.scrollToPosition(1);
        assertSoon(Arrays.asList("Assets and debts", "Balance", "1,000,000 ₫", "100%", "Assets", "1,000,000 ₫", "Debts", "0 ₫"),
                () -> texts(dashboard));

        // Three smaller expenses, each with its tag: the treemap draws the first three tags of
        // hashtag/stats, which are the largest totals, so #salary stays and #books is left out.
        for (String[] expense : new String[][]{{"books", "1"}, {"family", "2"}, {"groceries", "3"}}) {
            AddTransactionActivity spend = TransactionJobsTest.fab(main);
            keys(spend, expense[1], "0", "000");
            ((TextView) spend.findViewById(R.id.tag_input)).setText("#" + expense[0]);
            TransactionJobsTest.save(spend);
        }
        assertSoon(List.of("salary", "groceries", "family"), () -> {
            List<String> tiles = new ArrayList<>();
            for (Object tile : (Object[]) get(map.getChildAt(0), "items")) tiles.add(((TreeMapItem) tile).getLabel());
            return tiles;
        });
    }

    @Test
    public void promosFromTheServerShowAsBannerThenFullScreenAndReportViewsAndClicks() throws Exception {
        MainActivity main = signIn();
        View ads = home(main).getRoot().findViewById(R.id.layout_ads_lib);
        assertTrue(waitFor(() -> banner(ads) != null && banner(ads).getVisibility() == View.VISIBLE));
        View banner = banner(ads);
        screenshot(main, "banner");

        // Closing the banner keeps its id in ads_click_list, so the next start shows the next promo.
        banner.findViewById(R.id.ic_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("ad-budget-tips-en", pref("ads_click_list"));

        MainActivity next = restart();
        DialogAds dialog = shown(next, DialogAds.class);
        assertFalse("no banner", shows(home(next).getRoot().findViewById(R.id.layout_ads_lib)));
        assertSoon(1, () -> adCount("ad-six-jars-guide", "view"));
        dialog.getView().findViewById(R.id.layout_ads).performClick();
        assertEquals("https://example.com/moneyoi-six-jars", viewed().getDataString());
        assertSoon(1, () -> adCount("ad-six-jars-guide", "click"));
        assertEquals("ad-budget-tips-en,ad-six-jars-guide", pref("ads_click_list"));
        assertTrue(waitFor(() -> fragment(next, DialogAds.class) == null));
    }

    @Test
    public void onboardingStepShowsWhenDueAndIsCompletedOnTheServer() throws Exception {
        MainActivity main = signIn();
        assertNull("no step is due on the first day", fragment(main, DialogFlow.class));
        assertFalse(shows(home(main).getRoot().findViewById(R.id.layout_flow)));

        // Two days later (the account's creation moved back on the server), the first step is due.
        Object user = serverUser();
        java.lang.reflect.Field created = user.getClass().getDeclaredField("createdAt");
        created.setAccessible(true);
        created.setLong(user, created.getLong(user) - 2 * 24 * 3600 * 1000L);
        DialogFlow flow = shown(restart(), DialogFlow.class);
        flow.getView().findViewById(R.id.layout_ads).performClick();
        assertEquals("https://example.com/moneyoi-help/review-jars", viewed().getDataString());
        assertSoon(1, () -> get(user, "flowStep"));

        // The next start: step 2 is not due yet, so the completed step shows inline (FlowView).
        MainActivity third = restart();
        assertNull(fragment(third, DialogFlow.class));
        assertTrue("the completed step shows inline", waitFor(() -> shows(home(third).getRoot().findViewById(R.id.layout_flow))));
        screenshot(third, "inline");
    }
}
