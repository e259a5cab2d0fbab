/*
 * Drives the profile tab of a signed-in app under Robolectric, with each test starting from
 * signIn() and the AppHarness helpers. Tests change data on the server directly through
 * server(...), acting as another screen or member would. They then trigger the app with a
 * broadcast or a click and poll with waitFor or assertSoon until the views catch up. VIP access is
 * granted by assigning static flags on SettingProfileFragment rather than by a purchase, and
 * purchaseJson feeds the offer sheet's click handler directly.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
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

import androidx.recyclerview.widget.RecyclerView;

import com.landeria.library.vip.utils.VipChecking;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.IntroCodeInputActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.RankingActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.activity.export.ExportExcelActivity;
import com.landeria.moneyoi.fragment.SettingProfileFragment;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import unnamed.AppBottomSheet;

/** Jobs of the profile tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** The JSON that DialogBuyVip's billing code builds for a 1-month subscription. */
    static JSONObject purchaseJson() throws Exception {
        // The same order id and token appear both at the top level and inside iapData, so either
        // place the receiving code reads gives the same values.
        JSONObject iap = new JSONObject().put("orderId", "GPA.0000-0000-0000-00000").put("purchaseToken", "local-token");
        // expiresIn 2592000 is 30 × 86400 seconds, the one-month term, and accountType asks for
        // vip, which the refusal test later checks was not granted.
        return new JSONObject().put("price", "49,000 ₫").put("orderId", "GPA.0000-0000-0000-00000")
                .put("productId", "oahsub1").put("token", "local-token").put("providerType", "android")
                .put("expiresIn", 2592000L).put("accountType", "vip").put("iapData", iap);
    }

    // ---- jobs ----

    /** The summary shows the server's profile and reloads on action.refresh.profile. */
    @Test
    public void accountSummaryShowsProfileAndRefreshes() throws Exception {
        MainActivity main = signIn();
        View tab = profileTab(main);
        // The name arrives asynchronously, so assertSoon polls for it; the other fields are read
        // only after it has appeared.
        assertSoon("Member 1", () -> text(tab, R.id.txt_name_user));
        assertEquals("Standard account", text(tab, R.id.txt_vip_type));
        assertEquals(profile().getMyCode(), text(tab, R.id.txt_referral_code));
        // A standard account shows no expiry line.
        assertEquals(View.GONE, tab.findViewById(R.id.txt_expired).getVisibility());

        // Another screen (profile editing) changes name and avatar on the server, then broadcasts.
        String avatar = StubServer.baseUrl() + "img/avatar.png";
        // Updating on the server leaves the tab stale until the broadcast below makes it reload.
        assertTrue(server("POST", "user/update-info", pref("token"),
                "{\"name\":\"Lan Tran\",\"avatar\":\"" + avatar + "\"}").get("success").getAsBoolean());
        // An income into the saving jar scores 5 saving points and 1 experience point.
        server("POST", "transaction/add", pref("token"), "{\"type\":\"income\",\"amount\":1000,\"jarId\":3}");
        // The intent is limited to the app's own package; the tab reloads its profile from the
        // server on this action.
        main.sendBroadcast(new Intent("action.refresh.profile").setPackage(main.getPackageName()));
        assertTrue(waitFor(() -> "Lan Tran".equals(text(tab, R.id.txt_name_user))));
        assertTrue(pref("user_info").contains(avatar));
        // The total is 5 saving points plus 1 experience point, 5 + 1 = 6, and the view shows it
        // with a leading space.
        assertEquals(" 6", text(tab, R.id.txt_point_total));
        assertEquals("Saving points: 5", text(tab, R.id.txt_accumulate_point));
        assertEquals("Experience points: 1", text(tab, R.id.txt_experience_point));
        screenshot(main, "profile");
    }

    /** The VIP gate: an unpaid account gets the offer, a paid one (set here) goes through. */
    @Test
    public void vipGateOffersVipOrLetsThrough() {
        MainActivity main = signIn();
        View tab = profileTab(main);
        // Without VIP, the personal export row first asks for confirmation instead of opening the
        // export screen.
        tab.findViewById(R.id.layout_excel_person).performClick();
        Dialog confirm = dialog();
        assertEquals(main.getString(R.string.st_confirm_buy_vip), text(confirm.getWindow().getDecorView(), R.id.tv_dialog_content));
        // Confirming opens the VIP offer sheet, and no ExportExcelActivity start is recorded.
        confirm.findViewById(R.id.btn_dialog_note_ok).performClick();
        AppBottomSheet sheet = shown(main, AppBottomSheet.class);
        assertTrue(sheet.getDialog().isShowing());
        assertNull("no export without VIP", startedOf(ExportExcelActivity.class));

        // Setting the static flag directly lets the next click skip the gate.
        SettingProfileFragment.isVip = true;
        tab.findViewById(R.id.layout_excel_person).performClick();
        Intent export = startedOf(ExportExcelActivity.class);
        assertNotNull(export);
        // Type 2 is the personal export from this tab; the report's export button opens type 1.
        assertEquals(2, export.getIntExtra("type", -1));
    }

    /** The VIP row opens the offer; no store here, and a purchase the server can't verify is refused. */
    @Test
    public void buyVipOfferShownAndUnverifiedPurchaseRefused() throws Exception {
        MainActivity main = signIn();
        View tab = profileTab(main);
        tab.findViewById(R.id.layout_vip).performClick();
        View sheetView = shown(main, AppBottomSheet.class).getView();
        // idle runs the sheet's pending work before its texts are read.
        idle();
        assertTrue(texts(sheetView).toString(), texts(sheetView).contains("Upgrade to VIP"));
        RecyclerView prices = sheetView.findViewById(R.id.recycler_category);
        // With no billing store, the price list may have no adapter or an empty one, and both
        // cases count as zero.
        assertEquals("no store: no prices", 0, prices.getAdapter() == null ? 0 : prices.getAdapter().getItemCount());

        // The JSON the billing code would build reaches user/change-account-type; the server refuses.
        fragment(main, AppBottomSheet.class).getOnClick().onClick(purchaseJson());
        // The refusal surfaces only as the generic error toast.
        assertTrue(waitFor(() -> main.getString(R.string.error).equals(toast())));
        // The account type, both static flags and the label all stay at their standard values
        // after the refusal.
        assertEquals("normal", profile().getAccountType());
        assertFalse(SettingProfileFragment.isVip || SettingProfileFragment.isPremium);
        assertEquals("Standard account", text(tab, R.id.txt_vip_type));
    }

    /** MainActivity's start runs VipChecking; the store finds no purchase, nobody is paid. */
    @Test
    public void restoreVipOnStartFindsNoPurchase() {
        MainActivity main = signIn();
        VipChecking.OnClick restore = VipChecking.getInstance(main).getOnClick();
        // getOnClick is non-null only if something registered a callback on the VipChecking
        // instance during the start.
        assertNotNull("MainActivity's start set up VipChecking", restore);
        // idle lets the restore check finish before the flags are read.
        idle();
        assertFalse(SettingProfileFragment.hasPurchase || SettingProfileFragment.isVipActive);
    }

    /** The referral code screen lists the referred users and copies and shares the code. */
    @Test
    public void referralCodeListCopyAndShare() throws Exception {
        MainActivity main = signIn();
        String code = profile().getMyCode();
        // A second account enters this user's code, which gives the referral list one entry to
        // show.
        enterCode("second-person", code);
        DetailCodeActivity detail = open(profileTab(main), R.id.layout_intro_code, DetailCodeActivity.class);
        RecyclerView users = detail.findViewById(R.id.recycler_users);
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() > 0));
        // The RecyclerView must be laid out so its rows are bound before texts(users) reads them.
        layout(users);
        assertEquals(code, text(detail.getWindow().getDecorView(), R.id.txt_code));
        assertTrue(texts(users).contains("Member 2"));
        screenshot(detail, "referral");

        // Copy puts the bare code into the clipboard's primary clip.
        detail.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        detail.findViewById(R.id.txt_share).performClick();
        // Share wraps an ACTION_SEND in a chooser, so the code is in the inner intent's text
        // extra.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(code, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The leaderboard's tabs and periods ask stats/score-rankings. */
    @Test
    public void leaderboardTabsAndPeriods() throws Exception {
        MainActivity main = signIn();
        enterCode("second-person", profile().getMyCode());
        RankingActivity ranking = open(profileTab(main), R.id.layout_rank, RankingActivity.class);
        com.google.android.material.tabs.TabLayout periods = ranking.findViewById(R.id.tabs);
        // Tab 1 is the month period, where the referral just made scores 10 points.
        periods.getTabAt(1).select(); // month: 10 points for the referral made just now
        View root = ranking.getWindow().getDecorView();
        // Each poll lays the view out again because the rows arrive only after the request
        // returns.
        assertTrue(waitFor(() -> {
            layout(root);
            return texts(root).containsAll(List.of("Member 1", "10"));
        }));
        screenshot(ranking, "ranking");
        // Experience: one point per transaction, and nobody has any yet.
        ranking.findViewById(R.id.image_tab_three).performClick();
        // The experience tab hides the period tabs.
        assertEquals(View.GONE, periods.getVisibility());
        assertTrue(waitFor(() -> {
            layout(root);
            return texts(root).contains(ranking.getString(R.string.no_member));
        }));
    }

    /** The community row shows stats/insights: the share of members at each saving rate. */
    @Test
    public void communityComparison() throws Exception {
        MainActivity main = signIn();
        // Another member saves 30% of income this month.
        String other = server("POST", "login/login-with-social", null,
                "{\"socialType\":\"google\",\"accessToken\":\"saver\"}").getAsJsonObject("data").get("token").getAsString();
        // The other member's income of 1000 and expense of 700 save 300 of 1000, which is 30%.
        server("POST", "transaction/add", other, "{\"type\":\"income\",\"amount\":1000,\"jarId\":1}");
        server("POST", "transaction/add", other, "{\"type\":\"expense\",\"amount\":700,\"jarId\":1}");
        View tab = profileTab(main);
        // Remembering the latest dialog lets the wait detect the new one instead of matching an
        // older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.layout_comunity_compare).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != before));
        String shown = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_content);
        // Only the other member has transactions, so every counted member falls in the 30% bucket
        // and none in the 0% bucket.
        assertTrue(shown, shown.contains("Saving 30% of income: 100% of members"));
        assertTrue(shown, shown.contains("Saving 0% of income: 0% of members"));
    }

    /** Cancelling the code entry leaves a guest; the profile then offers sign-in. */
    @Test
    public void registerFromGuestMode() {
        MainActivity main = signIn();
        View tab = profileTab(main);
        // A signed-in user sees no register row.
        assertEquals(View.GONE, tab.findViewById(R.id.layout_register).getVisibility());
        IntroCodeInputActivity intro = open(tab, R.id.layout_code_input, IntroCodeInputActivity.class);
        // Cancelling the code entry turns the session into a guest, which is recorded as
        // type_not_login.
        intro.findViewById(R.id.txt_cancel).performClick();
        assertEquals("type_not_login", pref("type_login"));
        // follow picks up the next started activity of that class, here the walkthrough shown
        // after leaving.
        Activity walk = follow(WalkFirstThroughActivity.class);
        walk.findViewById(R.id.txt_cancel).performClick();
        View guestTab = profileTab(follow(MainActivity.class));
        // The guest's profile tab reveals the register row once it has loaded.
        assertTrue(waitFor(() -> guestTab.findViewById(R.id.layout_register).getVisibility() == View.VISIBLE));
        LoginActivity login = open(guestTab, R.id.layout_register, LoginActivity.class);
        assertNotNull(login.findViewById(R.id.btn_login_fb));
    }
}
