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
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landeria.moneyoi.activity.AddAssetsActivity;
import com.landeria.moneyoi.activity.AddDreamActivity;
import com.landeria.moneyoi.activity.DetailAssetActivity;
import com.landeria.moneyoi.activity.DetailAssetChirdActivity;
import com.landeria.moneyoi.activity.EditAssetsActivity;
import com.landeria.moneyoi.activity.EditAssetsTransactionActivity;
import com.landeria.moneyoi.activity.EditOtherAssetTransactionActivity;
import com.landeria.moneyoi.activity.HistoryAssetActivity;
import com.landeria.moneyoi.activity.EditDreamActivity;
import com.landeria.moneyoi.activity.EditLiabilityActivity;
import com.landeria.moneyoi.activity.PlusAssetActivity;
import com.landeria.moneyoi.activity.PlusOtherAssetActivity;
import com.landeria.moneyoi.activity.AddLiabilityActivity;
import com.landeria.moneyoi.activity.ChooseEmoijActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.fragment.ManagerAssetsFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppBottomSheet;
import unnamed.ChooseJarAssetDialog;
import unnamed.TransactionOptionsDialog;

/**
 * Assets, liabilities and dreams from the app's start: sign-in, walk-through,
 * currency, then the Assets tab of MainActivity, on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** Signs in through the start chain and opens the Assets tab. */
    static MainActivity signInToAssets() {
        MainActivity main = signIn();
        tab(main, R.id.two, ManagerAssetsFragment.class);
        return main;
    }

    static ManagerAssetsFragment assetsTab(MainActivity main) {
        return fragment(main, ManagerAssetsFragment.class);
    }

    // ---- views ----

    static void click(Object o, String path) {
        View v = get(o, path);
        assertTrue(path + " is clickable", v.performClick());
        idle();
    }

    /** Asserts the text once the screen shows it (screens reload after the server answered). */
    static void assertText(String expected, Object o, String path) {
        assertSoon(expected, () -> text(o, path));
    }

    static String text(Object o, String path) {
        return ((TextView) get(o, path)).getText().toString();
    }

    /** Waits until the activity finished itself (the screens close after the server said yes). */
    static void waitFinished(Activity a) {
        assertTrue(a.getClass().getSimpleName() + " closes", waitFor(a::isFinishing));
    }

    /** Picks the emoji at the given grid position on the ChooseEmoijActivity the screen opened, and hands it back. */
    static String pickEmoji(Activity from, int position) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        ChooseEmoijActivity emoji = launch(ChooseEmoijActivity.class, request);
        row(get(emoji, "binding.recyclerView"), position).performClick();
        click(emoji, "binding.layoutToolbar.backButton");
        Intent result = shadowOf(emoji).getResultIntent();
        shadowOf(from).receiveResult(request, shadowOf(emoji).getResultCode(), result);
        return result.getStringExtra("result");
    }

    /** The assets of one type that the server holds. */
    static JsonArray serverAssets(String type) throws Exception {
        return data("asset/list?type=" + type).getAsJsonObject().getAsJsonArray("items");
    }

    static JsonObject serverAsset(String type, String name) throws Exception {
        for (JsonElement e : serverAssets(type)) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- shared steps through the app's screens ----

    /** Assets tab, "Assets" card: AddAssetsActivity (a VIP screen). */
    static AddAssetsActivity openAddAsset(MainActivity main) {
        click(assetsTab(main), "binding.assetSummary.incomeButton");
        return follow(AddAssetsActivity.class);
    }

    static void addCashAsset(MainActivity main, String name, String amount) {
        AddAssetsActivity add = openAddAsset(main);
        click(add, "binding.cashTypeTab");
        ((TextView) get(add, "binding.nameInput")).setText(name);
        keys(add, amount);
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
    }

    /** An asset of type "other": price per unit typed on the calculator, quantity raised from 1 by the + button. */
    static void addOtherAsset(MainActivity main, String name, String unit, String price, int quantity) {
        AddAssetsActivity add = openAddAsset(main);
        click(add, "binding.otherTypeTab");
        ((TextView) get(add, "binding.nameInput")).setText(name);
        ((TextView) get(add, "binding.currencyUnitText")).setText(unit);
        keys(add, price);
        for (int i = 1; i < quantity; i++) click(add, "binding.increaseButton");
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
    }

    static void addLiability(MainActivity main, String name, String amount) {
        click(assetsTab(main), "binding.assetSummary.expenseButton");
        AddLiabilityActivity add = follow(AddLiabilityActivity.class);
        ((TextView) get(add, "binding.editName")).setText(name);
        keys(add, amount);
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
    }

    /** Assets tab row (0 assets, 1 dreams, 3 debts) to DetailAssetActivity. */
    static DetailAssetActivity openType(MainActivity main, int position) {
        RecyclerView list = get(assetsTab(main), "binding.assetList");
        row(list, position).performClick();
        return follow(DetailAssetActivity.class);
    }

    /** Row of DetailAssetActivity to DetailAssetChirdActivity. */
    static DetailAssetChirdActivity openAsset(DetailAssetActivity list, int position) {
        row(get(list, "binding.rvAssets"), position).performClick();
        DetailAssetChirdActivity detail = follow(DetailAssetChirdActivity.class);
        waitFor(() -> text(detail, "binding.boldLabel").length() > 0);
        return detail;
    }

    /** DetailAssetActivity (dreams), add button: AddDreamActivity with a name, a starting amount and a target. */
    static void addDream(DetailAssetActivity dreams, String name, String start, String target) {
        advance(1100); // AddDreamActivity.launch ignores a tap within a second of the one before
        click(dreams, "binding.btnBuyAssets");
        AddDreamActivity add = follow(AddDreamActivity.class);
        ((TextView) get(add, "binding.nameInput")).setText(name);
        touch(get(add, "binding.initialAmountInput"));
        keys(add, start);
        touch(get(add, "binding.targetAmountInput"));
        keys(add, target);
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
    }

    /** The jar/asset sheet of PlusAssetActivity: picks a cash asset by name. */
    static void pickAsset(PlusAssetActivity plus, String name) {
        ChooseJarAssetDialog sheet = shown(plus, ChooseJarAssetDialog.class);
        settle(); // the sheet's asset tab lists what had come when it is tapped
        click(sheet, "binding.tabAsset");
        row((RecyclerView) get(sheet, "binding.rvItems"), name).performClick();
        click(sheet, "binding.btnConfirm");
    }

    /** Income (1) or expense (2) on a cash asset from its detail screen, then back once saved. */
    static void plus(DetailAssetChirdActivity detail, int type, String amount, String note) {
        click(detail, type == 1 ? "binding.summaryLayout" : "binding.headerLayout");
        PlusAssetActivity plus = follow(PlusAssetActivity.class);
        keys(plus, amount);
        ((TextView) get(plus, "editNote")).setText(note);
        click(plus, "txtSave");
        waitFinished(plus);
    }

    // ---- the VIP gate ----

    @Test
    public void addAssetAndLiabilityShowTheVipOfferWhenNobodyPaid() {
        MainActivity main = signInToAssets();
        ManagerAssetsFragment tab = assetsTab(main);
        for (String button : new String[]{"binding.assetSummary.incomeButton", "binding.assetSummary.expenseButton"}) {
            click(tab, button);
            Dialog gate = dialog();
            assertEquals(str(R.string.st_confirm_buy_vip), ((TextView) gate.findViewById(R.id.tv_dialog_content)).getText().toString());
            gate.findViewById(R.id.btn_dialog_note_ok).performClick();
            AppBottomSheet offer = shown(main, AppBottomSheet.class);
            offer.dismiss();
            idle();
        }
        assertNull("no add screen opened", nextStarted());
    }

    // ---- add asset ----

    @Test
    public void addAsset() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        AddAssetsActivity add = openAddAsset(main);
        click(add, "binding.cashTypeTab");
        ((TextView) get(add, "binding.nameInput")).setText("Wallet");
        click(add, "binding.iconPicker");
        String icon = pickEmoji(add, 35);
        assertEquals(icon, text(add, "binding.iconText"));
        keys(add, "1500");
        screenshot(add, "add-asset");
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
        // Other type: the typed value is the price of one unit, the counter the quantity.
        addOtherAsset(main, "Gold", "tael", "2000", 3);
        JsonObject wallet = serverAsset("asset", "Wallet"), gold = serverAsset("asset", "Gold");
        assertTrue(wallet.get("isCash").getAsBoolean());
        assertEquals(icon, wallet.get("icon").getAsString());
        assertEquals(1500, wallet.get("amount").getAsDouble(), 0);
        assertFalse(gold.get("isCash").getAsBoolean());
        assertEquals("tael", gold.get("currencyUnit").getAsString());
        assertEquals("2000", gold.get("exchangeRatioToCurrency").getAsString());
        assertEquals(3, gold.get("amount").getAsDouble(), 0);
    }

    // ---- add liability ----

    @Test
    public void addLiability() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        click(assetsTab(main), "binding.assetSummary.expenseButton");
        AddLiabilityActivity add = follow(AddLiabilityActivity.class);
        ((TextView) get(add, "binding.editName")).setText("Car loan");
        click(add, "binding.layoutChooseIcon");
        String icon = pickEmoji(add, 0);
        keys(add, "250");
        screenshot(add, "add-liability");
        click(add, "binding.toolbar.saveButton");
        waitFinished(add);
        JsonObject loan = serverAsset("liability", "Car loan");
        assertEquals(icon, loan.get("icon").getAsString());
        assertEquals(250, loan.get("amount").getAsDouble(), 0);
    }

    // ---- net worth overview, list of one type ----

    @Test
    public void netWorthOverview() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addCashAsset(main, "Wallet", "1000");
        addLiability(main, "Car loan", "250");
        ManagerAssetsFragment tab = assetsTab(main);
        screenshot(main, "net-worth");
        assertText("1,000 ₫", tab, "binding.assetSummary.incomeText");
        assertText("250 ₫", tab, "binding.assetSummary.expenseText");
        assertText("750 ₫", tab, "binding.dashboardCard.amountText");
        assertText("75%", tab, "binding.dashboardCard.percentText");
        // The 12-month chart: this month's bar pair is assets 1000 and debts 250.
        BarChart chart = get(tab, "binding.barChart");
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        assertSoon(1000f, () -> chart.getData().getDataSetByIndex(0).getEntryForIndex(month).getY());
        assertSoon(250f, () -> chart.getData().getDataSetByIndex(1).getEntryForIndex(month).getY());
        // Debts above assets: net worth goes below zero while the share stays at 0%.
        addLiability(main, "Mortgage", "1500");
        assertText("1,750 ₫", tab, "binding.assetSummary.expenseText");
        assertText("-750 ₫", tab, "binding.dashboardCard.amountText");
        assertText("0%", tab, "binding.dashboardCard.percentText");
        // 60 in the jars (an income split over them) counts among the assets on the card and in
        // this month's bar alike.
        TransactionJobsTest.income(main, "6", "0");
        assertText("1,060 ₫", tab, "binding.assetSummary.incomeText");
        assertSoon(1060f, () -> chart.getData().getDataSetByIndex(0).getEntryForIndex(month).getY());
    }

    @Test
    public void listAssetsOfOneType() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addCashAsset(main, "Wallet", "1000");
        addOtherAsset(main, "Gold", "tael", "2000", 3);
        DetailAssetActivity assets = openType(main, 0);
        screenshot(assets, "assets");
        // The total converts other assets at their price: 1000 + 3 x 2000.
        assertText("7,000 ₫", assets, "binding.tvTotal");
        assertEquals("6,000 ₫", ((TextView) row(get(assets, "binding.rvAssets"), 1).findViewById(R.id.txt_amount)).getText().toString());
        DetailAssetChirdActivity gold = openAsset(assets, 1);
        assertText("Gold", gold, "binding.boldLabel");
    }

    // ---- add a dream ----

    @Test
    public void addDream() throws Exception {
        MainActivity main = signInToAssets();
        DetailAssetActivity dreams = openType(main, 1);
        assertEquals(str(R.string.st_add_dream), text(dreams, "binding.tvAdd"));
        addDream(dreams, "Trip to Hue", "200", "1000");
        JsonObject trip = serverAsset("dream", "Trip to Hue");
        assertEquals(1000, trip.getAsJsonObject("options").get("targetAmount").getAsDouble(), 0);
        assertEquals(200, trip.get("amount").getAsDouble(), 0);
        DetailAssetChirdActivity detail = openAsset(dreams, 0);
        screenshot(detail, "dream");
        assertEquals(20, ((ProgressBar) get(detail, "binding.refreshBar")).getProgress());
    }

    // ---- asset detail, edit, delete ----

    @Test
    public void assetDetailEditAndDelete() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addCashAsset(main, "Wallet", "1000");
        addLiability(main, "Car loan", "250");
        DetailAssetActivity assets = openType(main, 0);
        DetailAssetChirdActivity wallet = openAsset(assets, 0);
        screenshot(wallet, "detail");
        assertText("1,000 ₫", wallet, "binding.boldValue");
        LineChart chart = get(wallet, "binding.lineChart");
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        assertEquals(1000f, chart.getData().getDataSetByIndex(0).getEntryForIndex(month).getY(), 0f);
        // Edit: the name of a cash asset.
        click(wallet, "binding.iconTwo");
        EditAssetsActivity edit = follow(EditAssetsActivity.class);
        assertText("Wallet", edit, "binding.nameInput");
        ((TextView) get(edit, "binding.nameInput")).setText("Cash box");
        click(edit, "binding.toolbar.saveButton");
        waitFinished(edit);
        assertText("Cash box", wallet, "binding.boldLabel");
        assertNotNull(serverAsset("asset", "Cash box"));
        // Delete, after the confirmation.
        click(wallet, "binding.iconOne");
        dialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        waitFinished(wallet);
        assertEquals(0, serverAssets("asset").size());
        // The tab's assets total drops with the last asset gone.
        assertText("0 ₫", assetsTab(main), "binding.assetSummary.incomeText");
        // Edit a liability's name and a dream's target.
        DetailAssetChirdActivity loan = openAsset(openType(main, 3), 0);
        click(loan, "binding.iconTwo");
        EditLiabilityActivity editLoan = follow(EditLiabilityActivity.class);
        ((TextView) get(editLoan, "binding.editName")).setText("Home loan");
        click(editLoan, "binding.toolbar.saveButton");
        waitFinished(editLoan);
        assertEquals(250, serverAsset("liability", "Home loan").get("amount").getAsDouble(), 0);
        DetailAssetActivity dreams = openType(main, 1);
        addDream(dreams, "Trip", "0", "1000");
        DetailAssetChirdActivity trip = openAsset(dreams, 0);
        click(trip, "binding.iconTwo");
        EditDreamActivity editTrip = follow(EditDreamActivity.class);
        touch(get(editTrip, "binding.targetAmountInput"));
        editTrip.findViewById(R.id.digit_c).performClick();
        keys(editTrip, "2500");
        click(editTrip, "binding.toolbar.saveButton");
        waitFinished(editTrip);
        assertEquals(2500, serverAsset("dream", "Trip").getAsJsonObject("options").get("targetAmount").getAsDouble(), 0);
    }

    // ---- income, expense, transfer on a cash asset ----

    @Test
    public void incomeExpenseAndTransferOnCashAsset() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addCashAsset(main, "Wallet", "0");
        addCashAsset(main, "Bank", "100");
        DetailAssetActivity assets = openType(main, 0);
        DetailAssetChirdActivity wallet = openAsset(assets, 0);
        assertText("Wallet", wallet, "binding.boldLabel");
        plus(wallet, 1, "500", "salary");
        // An income of X on an empty cash asset makes its balance X.
        assertEquals(500, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        assertText("500 ₫", wallet, "binding.boldValue");
        plus(wallet, 2, "120", "food");
        assertEquals(380, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        assertText("380 ₫", wallet, "binding.boldValue");
        // An expense from the same screen charged to a jar instead: the jar pays, the wallet keeps 380.
        click(wallet, "binding.headerLayout");
        PlusAssetActivity toJar = follow(PlusAssetActivity.class);
        click(toJar, "layout_choose_jar");
        ChooseJarAssetDialog sheet = shown(toJar, ChooseJarAssetDialog.class);
        settle();
        row((RecyclerView) get(sheet, "binding.rvItems"), "Necessities").performClick();
        click(sheet, "binding.btnConfirm");
        keys(toJar, "50");
        click(toJar, "txtSave");
        waitFinished(toJar);
        assertEquals(1, TransactionJobsTest.only(TransactionJobsTest.history(), "expense").get("jarId").getAsInt());
        assertEquals(380, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        // Transfer Wallet -> Bank from the same screen's third tab.
        click(wallet, "binding.summaryLayout");
        PlusAssetActivity plus = follow(PlusAssetActivity.class);
        click(plus, "tabTransfer");
        click(plus, "imgFromJar");
        pickAsset(plus, "Wallet");
        click(plus, "imgToJar");
        pickAsset(plus, "Bank");
        assertText("Bank", plus, "tv_label_choose_to");
        keys(plus, "300");
        screenshot(plus, "transfer");
        click(plus, "txtSave");
        waitFinished(plus);
        assertEquals(80, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        assertEquals(400, serverAsset("asset", "Bank").get("amount").getAsDouble(), 0);
        assertText("80 ₫", wallet, "binding.boldValue");
        // The sending asset lists the move as money out.
        View out = row(get(wallet, "binding.itemList"), 0);
        assertTrue(texts(out).toString(), texts(out).stream().anyMatch(t -> t.startsWith("-300")));
        // The receiving asset lists the move under its own name, as coming from Wallet.
        DetailAssetChirdActivity bank = openAsset(assets, 1);
        View top = row(get(bank, "binding.itemList"), 0);
        assertTrue(texts(top).toString(), texts(top).contains(str(R.string.st_tranfer_from) + " Wallet"));
        assertTrue(texts(top).toString(), texts(top).contains("Bank"));
    }

    // ---- adjust a non-cash asset ----

    /** Adds (1) or takes (2) units of a non-cash asset from its detail screen: the quantity from 1 raised by +. */
    static void adjust(DetailAssetChirdActivity detail, int type, int units) {
        click(detail, type == 1 ? "binding.summaryLayout" : "binding.headerLayout");
        PlusOtherAssetActivity plus = follow(PlusOtherAssetActivity.class);
        for (int i = 1; i < units; i++) click(plus, "binding.btnPlus");
        click(plus, "binding.toolbar.saveButton");
        waitFinished(plus);
    }

    @Test
    public void adjustNonCashAsset() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addOtherAsset(main, "Gold", "tael", "2000", 3);
        DetailAssetChirdActivity gold = openAsset(openType(main, 0), 0);
        assertText("6,000 ₫", gold, "binding.boldValue");
        adjust(gold, 1, 2);
        assertEquals(5, serverAsset("asset", "Gold").get("amount").getAsDouble(), 0);
        adjust(gold, 2, 1);
        assertEquals(4, serverAsset("asset", "Gold").get("amount").getAsDouble(), 0);
        screenshot(gold, "gold");
        // The value shown is quantity x price.
        assertText("8,000 ₫", gold, "binding.boldValue");
    }

    // ---- asset history, edit and delete of a row ----

    static void assertRows(int rows, HistoryAssetActivity history) {
        RecyclerView list = get(history, "binding.recyclerView");
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    static void rowAction(HistoryAssetActivity history, View row, int action) {
        row.performClick();
        shown(history, TransactionOptionsDialog.class).getView().findViewById(action).performClick();
        idle();
    }

    @Test
    public void assetHistoryEditAndDeleteRows() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        addCashAsset(main, "Wallet", "1000");
        DetailAssetActivity assets = openType(main, 0);
        DetailAssetChirdActivity wallet = openAsset(assets, 0);
        plus(wallet, 1, "500", "salary");
        plus(wallet, 2, "200", "food");
        click(wallet, "binding.emptyLayout");
        HistoryAssetActivity history = follow(HistoryAssetActivity.class);
        assertRows(3, history);
        screenshot(history, "asset-history");
        // Edit the income row of a cash asset: 500 becomes 700.
        rowAction(history, row((RecyclerView) get(history, "binding.recyclerView"), "salary"), R.id.txt_edit_history);
        EditAssetsTransactionActivity edit = follow(EditAssetsTransactionActivity.class);
        edit.findViewById(R.id.digit_c).performClick();
        keys(edit, "700");
        click(edit, "txtSave");
        waitFinished(edit);
        assertEquals(1500, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        // Delete the expense row, after the confirmation.
        rowAction(history, row((RecyclerView) get(history, "binding.recyclerView"), "food"), R.id.txt_delete_history);
        dialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        assertRows(2, history);
        assertEquals(1700, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
        // A non-cash asset's row opens the quantity editor.
        addOtherAsset(main, "Gold", "tael", "2000", 3);
        DetailAssetChirdActivity gold = openAsset(openType(main, 0), 1);
        adjust(gold, 1, 2);
        adjust(gold, 2, 1);
        click(gold, "binding.emptyLayout");
        HistoryAssetActivity goldHistory = follow(HistoryAssetActivity.class);
        rowAction(goldHistory, row(get(goldHistory, "binding.recyclerView"), 0), R.id.txt_edit_history);
        EditOtherAssetTransactionActivity editGold = follow(EditOtherAssetTransactionActivity.class);
        // Plus and minus leave an emptied amount as it is.
        ((TextView) get(editGold, "binding.editAmount")).setText("");
        click(editGold, "binding.btnPlus");
        click(editGold, "binding.btnMinus");
        assertText("", editGold, "binding.editAmount");
        ((TextView) get(editGold, "binding.editAmount")).setText("2");
        click(editGold, "binding.toolbar.saveButton");
        waitFinished(editGold);
        // 3 + 2 - 2: the newest row (take 1) now takes 2.
        assertEquals(3, serverAsset("asset", "Gold").get("amount").getAsDouble(), 0);
    }

    // ---- empty names and amounts ----

    @Test
    public void emptyNamesAndAmountsAreRefused() throws Exception {
        MainActivity main = signInToAssets();
        SettingProfileFragment.isVip = true; // paid, in this test only
        // Asset without a name: the server refuses it (the loading closes) and the form stays open.
        AddAssetsActivity asset = openAddAsset(main);
        click(asset, "binding.cashTypeTab");
        keys(asset, "100");
        click(asset, "binding.toolbar.saveButton");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> !loading.isShowing()));
        assertFalse(asset.isFinishing());
        assertEquals(0, serverAssets("asset").size());
        // Liability without an amount: refused on the form, nothing sent.
        click(assetsTab(main), "binding.assetSummary.expenseButton");
        AddLiabilityActivity liability = follow(AddLiabilityActivity.class);
        ((TextView) get(liability, "binding.editName")).setText("Loan");
        click(liability, "binding.toolbar.saveButton");
        assertEquals(str(R.string.st_not_input_money), toast());
        assertFalse(liability.isFinishing());
        assertEquals(0, serverAssets("liability").size());
        // Dream without a target.
        DetailAssetActivity dreams = openType(main, 1);
        advance(1100);
        click(dreams, "binding.btnBuyAssets");
        AddDreamActivity dream = follow(AddDreamActivity.class);
        ((TextView) get(dream, "binding.nameInput")).setText("Trip");
        ShadowToast.reset();
        click(dream, "binding.toolbar.saveButton");
        assertEquals(str(R.string.st_not_input_money), toast());
        assertEquals(0, serverAssets("dream").size());
        // Income without an amount.
        addCashAsset(main, "Wallet", "100");
        DetailAssetChirdActivity wallet = openAsset(openType(main, 0), 0);
        click(wallet, "binding.summaryLayout");
        PlusAssetActivity plus = follow(PlusAssetActivity.class);
        ShadowToast.reset();
        click(plus, "txtSave");
        assertEquals(str(R.string.st_not_input_money), toast());
        assertFalse(plus.isFinishing());
        assertEquals(100, serverAsset("asset", "Wallet").get("amount").getAsDouble(), 0);
    }
}
