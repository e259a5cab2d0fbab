package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landeria.library.vip.utils.VipChecking;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.IntroCodeInputActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.RankingActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.activity.export.ExportExcelActivity;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.utils.AppHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;
import unnamed.AppBottomSheet;

/** Jobs of the profile tab (jobs.md F): J48 to J53 and J59, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
        // VipChecking keeps one instance for the process; each test's app start makes its own.
        java.lang.reflect.Field f = VipChecking.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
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

    // ---- shared steps ----

    /** The app's start: Facebook sign-in, walk-through skipped, first currency chosen, MainActivity. */
    public static MainActivity signIn() {
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        AppHarness.settle(500);
        login.findViewById(R.id.btn_login_fb).performClick();
        Activity walk = AppHarness.follow(WalkFirstThroughActivity.class, 5000);
        walk.findViewById(R.id.txt_cancel).performClick();
        ChooseMoneyTypeActivity choose = AppHarness.follow(ChooseMoneyTypeActivity.class, 5000);
        RecyclerView rv = choose.findViewById(R.id.recyclerView2);
        assertTrue(AppHarness.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 5000));
        layout(rv);
        rv.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        MainActivity main = AppHarness.follow(MainActivity.class, 5000);
        AppHarness.settle(1500);
        return main;
    }

    /** Taps the fourth tab and hands back the profile fragment's view. */
    public static View profileTab(MainActivity main) {
        main.findViewById(R.id.four).performClick();
        AppHarness.settle(300);
        return fragment(main, SettingProfileFragment.class).getView();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String token() {
        return AppHelper.getStringPref("token", AppHarness.context(), "code_pin");
    }

    /** Asks the stand-in server directly, as another device or user would. */
    public static JsonObject api(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A second person signs in on another device and enters the given referral code; hands back their token. */
    public static String referredBy(String code) throws Exception {
        String other = api("POST", "login/login-with-social", null,
                "{\"socialType\":\"facebook\",\"accessToken\":\"second-person\"}")
                .getAsJsonObject("data").get("token").getAsString();
        JsonObject r = api("POST", "user/enter-referral-code", other, "{\"code\":\"" + code + "\"}");
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return other;
    }

    static JsonObject profile() throws Exception {
        return api("GET", "user/profile", token(), null).getAsJsonObject("data");
    }

    /** The JSON that DialogBuyVip's billing code builds for a 1-month subscription. */
    static JSONObject purchaseJson() throws Exception {
        JSONObject iap = new JSONObject().put("orderId", "GPA.0000-0000-0000-00000").put("purchaseToken", "local-token");
        return new JSONObject().put("price", "49,000 ₫").put("orderId", "GPA.0000-0000-0000-00000")
                .put("productId", "oahsub1").put("token", "local-token").put("providerType", "android")
                .put("expiresIn", 2592000L).put("accountType", "vip").put("iapData", iap);
    }

    // ---- jobs ----

    /** J48: the summary shows the server's profile and reloads on action.refresh.profile. */
    @Test
    public void accountSummaryShowsProfileAndRefreshes() throws Exception {
        MainActivity main = signIn();
        View tab = profileTab(main);
        JsonObject p = profile();
        assertEquals("Member 1", text(tab, R.id.txt_name_user));
        assertEquals("Standard account", text(tab, R.id.txt_vip_type));
        assertEquals(p.get("myCode").getAsString(), text(tab, R.id.txt_referral_code));
        assertEquals(View.GONE, tab.findViewById(R.id.txt_expired).getVisibility());

        // Another screen (profile editing) changes name and avatar on the server, then broadcasts.
        String avatar = StubServer.baseUrl() + "img/avatar.png";
        assertTrue(api("POST", "user/update-info", token(),
                "{\"name\":\"Lan Tran\",\"avatar\":\"" + avatar + "\"}").get("success").getAsBoolean());
        main.sendBroadcast(new Intent("action.refresh.profile").setPackage(main.getPackageName()));
        assertTrue(AppHarness.waitFor(() -> "Lan Tran".equals(text(tab, R.id.txt_name_user)), 5000));
        assertTrue(AppHelper.getStringPref("user_info", main, "code_pin").contains(avatar));
        AppHarness.screenshot(main, "J48-profile");
    }

    /** The VIP gate: an unpaid account gets the offer, a paid one (set here) goes through. */
    @Test
    public void vipGateOffersVipOrLetsThrough() {
        MainActivity main = signIn();
        View tab = profileTab(main);
        tab.findViewById(R.id.layout_excel_person).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(main.getString(R.string.st_confirm_buy_vip), text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        confirm.findViewById(R.id.btn_dialog_note_ok).performClick();
        AppHarness.settle(300);
        AppBottomSheet sheet = fragment(main, AppBottomSheet.class);
        assertNotNull("the offer sheet is shown", sheet);
        assertTrue(sheet.getDialog().isShowing());
        assertNull("no export without VIP", startedOf(ExportExcelActivity.class));

        SettingProfileFragment.isVip = true;
        tab.findViewById(R.id.layout_excel_person).performClick();
        Intent export = startedOf(ExportExcelActivity.class);
        assertNotNull(export);
        assertEquals(2, export.getIntExtra("type", -1));
    }

    /** J49: the VIP row opens the offer; no store here, and a purchase the server can't verify is refused. */
    @Test
    public void buyVipOfferShownAndUnverifiedPurchaseRefused() throws Exception {
        MainActivity main = signIn();
        View tab = profileTab(main);
        tab.findViewById(R.id.layout_vip).performClick();
        AppHarness.settle(500);
        AppBottomSheet sheet = fragment(main, AppBottomSheet.class);
        assertNotNull(sheet);
        View sheetView = sheet.getView();
        List<String> texts = AppHarness.visibleTexts(sheetView);
        assertTrue(texts.toString(), texts.contains("Upgrade to VIP"));
        RecyclerView prices = sheetView.findViewById(R.id.recycler_category);
        assertEquals("no store: no prices", 0, prices.getAdapter() == null ? 0 : prices.getAdapter().getItemCount());

        // The JSON the billing code would build reaches user/change-account-type; the server refuses.
        sheet.getOnClick().onClick(purchaseJson());
        assertTrue(AppHarness.waitFor(() -> main.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("normal", profile().get("accountType").getAsString());
        assertFalse(SettingProfileFragment.isVip || SettingProfileFragment.isPremium);
        assertEquals("Standard account", text(tab, R.id.txt_vip_type));
    }

    /** J50: MainActivity's start runs VipChecking; the store finds no purchase, nobody is paid. */
    @Test
    public void restoreVipOnStartFindsNoPurchase() throws Exception {
        MainActivity main = signIn();
        VipChecking.OnClick restore = VipChecking.getInstance(main).getOnClick();
        assertNotNull("MainActivity's start set up VipChecking", restore);
        AppHarness.settle(500);
        assertFalse(SettingProfileFragment.hasPurchase || SettingProfileFragment.isVipActive);
        // A restored purchase would go the same way as a new one: the server can't verify it.
        restore.onClick(purchaseJson());
        assertTrue(AppHarness.waitFor(() -> main.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("normal", profile().get("accountType").getAsString());
    }

    /** J51: the referral code screen lists the referred users and copies and shares the code. */
    @Test
    public void referralCodeListCopyAndShare() throws Exception {
        MainActivity main = signIn();
        String code = profile().get("myCode").getAsString();
        referredBy(code);
        View tab = profileTab(main);
        tab.findViewById(R.id.layout_intro_code).performClick();
        DetailCodeActivity detail = AppHarness.follow(DetailCodeActivity.class, 3000);
        RecyclerView users = detail.findViewById(R.id.recycler_users);
        assertTrue(AppHarness.waitFor(() -> users.getAdapter().getItemCount() > 0, 5000));
        layout(users);
        assertEquals(code, text(detail.getWindow().getDecorView(), R.id.txt_code));
        assertTrue(AppHarness.visibleTexts(users).contains("Member 2"));
        AppHarness.screenshot(detail, "J51-referral");

        detail.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.txt_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(code, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J52: the leaderboard's tabs and periods ask stats/score-rankings. */
    @Test
    public void leaderboardTabsAndPeriods() throws Exception {
        MainActivity main = signIn();
        referredBy(profile().get("myCode").getAsString());
        View tab = profileTab(main);
        tab.findViewById(R.id.layout_rank).performClick();
        RankingActivity ranking = AppHarness.follow(RankingActivity.class, 3000);
        com.google.android.material.tabs.TabLayout periods = ranking.findViewById(R.id.tabs);
        periods.getTabAt(1).select(); // month: 10 points for the referral made just now
        View root = ranking.getWindow().getDecorView();
        assertTrue(AppHarness.waitFor(() -> {
            layout(root);
            List<String> t = AppHarness.visibleTexts(root);
            return t.contains("Member 1") && t.contains("10");
        }, 5000));
        AppHarness.screenshot(ranking, "J52-ranking");
        // Experience: one point per transaction, and nobody has any yet.
        ranking.findViewById(R.id.image_tab_three).performClick();
        assertEquals(View.GONE, periods.getVisibility());
        assertTrue(AppHarness.waitFor(() -> {
            layout(root);
            return AppHarness.visibleTexts(root).contains(ranking.getString(R.string.no_member));
        }, 5000));
    }

    /** J53: the community row shows stats/insights: the share of members at each saving rate. */
    @Test
    public void communityComparison() throws Exception {
        MainActivity main = signIn();
        // Another member saves 30% of income this month.
        String other = api("POST", "login/login-with-social", null,
                "{\"socialType\":\"google\",\"accessToken\":\"saver\"}").getAsJsonObject("data").get("token").getAsString();
        api("POST", "transaction/add", other, "{\"type\":\"income\",\"amount\":1000,\"jarId\":1}");
        api("POST", "transaction/add", other, "{\"type\":\"expense\",\"amount\":700,\"jarId\":1}");
        View tab = profileTab(main);
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.layout_comunity_compare).performClick();
        assertTrue(AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != before, 5000));
        String shown = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_content);
        assertTrue(shown, shown.contains("Saving 30% of income: 100% of members"));
        assertTrue(shown, shown.contains("Saving 0% of income: 0% of members"));
    }

    /** J59: cancelling the code entry leaves a guest; the profile then offers sign-in. */
    @Test
    public void registerFromGuestMode() {
        MainActivity main = signIn();
        View tab = profileTab(main);
        assertEquals(View.GONE, tab.findViewById(R.id.layout_register).getVisibility());
        tab.findViewById(R.id.layout_code_input).performClick();
        IntroCodeInputActivity intro = AppHarness.follow(IntroCodeInputActivity.class, 3000);
        intro.findViewById(R.id.txt_cancel).performClick();
        assertEquals("type_not_login", AppHelper.getStringPref("type_login", intro, "code_pin"));
        Activity walk = AppHarness.follow(WalkFirstThroughActivity.class, 3000);
        walk.findViewById(R.id.txt_cancel).performClick();
        MainActivity guest = AppHarness.follow(MainActivity.class, 3000);
        AppHarness.settle(500);
        View guestTab = profileTab(guest);
        assertEquals(View.VISIBLE, guestTab.findViewById(R.id.layout_register).getVisibility());
        guestTab.findViewById(R.id.layout_register).performClick();
        LoginActivity login = AppHarness.follow(LoginActivity.class, 3000);
        assertNotNull(login.findViewById(R.id.btn_login_fb));
    }

    /** The next started activity of the given class, or null (others are skipped). */
    static Intent startedOf(Class<?> cls) {
        Intent i;
        while ((i = AppHarness.nextStarted()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }
}
