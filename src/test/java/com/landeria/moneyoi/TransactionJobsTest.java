package com.landeria.moneyoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.utils.AppHelper;
import com.zyyoona7.wheel.WheelView;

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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ChooseJarAssetDialog;
import unnamed.InputJarDialog;
import unnamed.JarChooserDialog;

/** J18-J21: adding an expense, an income split over jars, a transfer and a recurring transaction, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionJobsTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** The FAB on MainActivity: with the interstitial's load failed, it opens AddTransactionActivity. */
    static AddTransactionActivity fab(MainActivity main) {
        main.findViewById(R.id.btn_float).performClick();
        return AppHarness.follow(AddTransactionActivity.class, 3000);
    }

    static void save(AddTransactionActivity add) {
        add.findViewById(R.id.tv_save).performClick();
        assertTrue("the screen closes after saving", AppHarness.waitFor(add::isFinishing, 5000));
        AppHarness.settle(800);
    }

    /** An income split over all jars by their percentages (no jar chosen). */
    static void income(MainActivity main, String... keys) {
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        HomeJobsTest.keys(add, keys);
        save(add);
    }

    /** The dialog fragment of the given class that the activity shows, once its list has rows. */
    static <T extends DialogFragment> View sheet(FragmentActivity a, Class<T> cls) {
        final View[] root = new View[1];
        AppHarness.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler_jar);
                    if (list.getChildCount() > 0) {
                        root[0] = f.getView();
                        return true;
                    }
                }
            }
            return false;
        }, 5000);
        assertTrue(cls.getSimpleName() + " shows", root[0] != null);
        return root[0];
    }

    static boolean showing(FragmentActivity a, Class<? extends DialogFragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /** The row of a sheet's list that shows the text. */
    static View row(View sheet, String text) {
        RecyclerView list = sheet.findViewById(R.id.recycler_jar);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHarness.visibleTexts(list));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return AppHarness.context().getString(id);
    }

    /** What the stand-in server holds for the signed-in account (GET with the app's token). */
    static JsonElement server(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8780/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppHelper.getStringPref("token", AppHarness.context(), "code_pin"));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    static JsonArray history() throws Exception {
        return server("transaction/history?limit=100").getAsJsonObject().getAsJsonArray("items");
    }

    /** Each jar's balance on the server, jar 1 to 6. */
    static List<Long> balances() throws Exception {
        List<Long> out = new ArrayList<>();
        for (JsonElement j : server("jar/list").getAsJsonArray()) {
            out.add(Math.round(j.getAsJsonObject().get("amount").getAsDouble()));
        }
        return out;
    }

    /** The one transaction of the type among those listed. */
    static JsonObject only(JsonArray items, String type) {
        JsonObject found = null;
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                assertTrue("one " + type, found == null);
                found = e.getAsJsonObject();
            }
        }
        assertTrue("a " + type, found != null);
        return found;
    }

    static List<Long> list(long... v) {
        List<Long> out = new ArrayList<>();
        for (long x : v) out.add(x);
        return out;
    }

    @Test
    public void j18ExpenseWithCalculatorDateNoteHashtagAndChosenJar() throws Exception {
        MainActivity main = HomeJobsTest.signIn();
        income(main, "1", "000", "000");
        // The interstitial's load failed: the failure was reported, and the FAB opens the screen at once.
        assertTrue(HomeJobsTest.adCount("android_google_full", "request") >= 1);
        AddTransactionActivity add = fab(main);

        HomeJobsTest.keys(add, "2", "0", "000", "+", "3", "0", "000", "=");
        assertEquals("50,000", ((TextView) add.findViewById(R.id.edit_money)).getText().toString());
        // The date picker: the 1st of this month.
        add.findViewById(R.id.text_choose_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar first = Calendar.getInstance();
        picker.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) add.findViewById(R.id.edit_note)).setText("Team lunch");
        ((TextView) add.findViewById(R.id.tag_input)).setText("#lunch #team");
        // The jar chooser: Play (it holds 100,000).
        add.findViewById(R.id.layout_choose_jar).performClick();
        View chooser = sheet(add, JarChooserDialog.class);
        row(chooser, "Play").performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(300);
        assertEquals("Play", ((TextView) add.findViewById(R.id.text_choose_jar)).getText().toString());
        AppHarness.screenshot(add, "j18-expense");
        save(add);

        JsonObject tx = only(history(), "expense");
        assertEquals(4, tx.get("jarId").getAsInt());
        assertEquals(50000, tx.get("amount").getAsDouble(), 0);
        assertEquals("Team lunch", tx.get("content").getAsString());
        assertEquals("[\"lunch\",\"team\"]", tx.get("hashtags").toString());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(tx.get("transactionTime").getAsLong());
        assertEquals(1, when.get(Calendar.DAY_OF_MONTH));
        assertEquals(first.get(Calendar.MONTH), when.get(Calendar.MONTH));
        assertEquals(list(550000, 100000, 100000, 50000, 100000, 50000), balances());
        View home = HomeJobsTest.home(main).getView();
        assertTrue(HomeJobsTest.texts(home, R.id.recycler_jar).toString(), HomeJobsTest.texts(home, R.id.recycler_jar).contains("50,000 ₫"));
    }

    @Test
    public void emptyOrZeroAmountsAndSplitsThatDoNotAddUpAreRefused() throws Exception {
        MainActivity main = HomeJobsTest.signIn();
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(str(R.string.st_not_input_money), toast());
        HomeJobsTest.keys(add, "0");
        ShadowToast.reset();
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(str(R.string.st_not_input_money), toast());
        assertTrue(!add.isFinishing());

        // An income of 1,000,000 split by percent without the 5% of Give: 95% is refused.
        add.findViewById(R.id.digit_c).performClick();
        HomeJobsTest.keys(add, "1", "000", "000");
        add.findViewById(R.id.tab_income).performClick();
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        row(split, "Give").performClick();
        AppHarness.settle(200);
        assertEquals("95", ((TextView) split.findViewById(R.id.txt_total)).getText().toString());
        split.findViewById(R.id.tv_confirm).performClick();
        assertEquals(str(R.string.st_total_per), ((TextView) split.findViewById(R.id.tv_error_jar)).getText().toString());
        assertEquals(View.GONE, split.findViewById(R.id.tv_confirm).getVisibility());
        // By amount, the same jars hold 950,000 of the 1,000,000: refused too.
        ((com.google.android.material.tabs.TabLayout) split.findViewById(R.id.tabs)).getTabAt(0).select();
        AppHarness.settle(200);
        split.findViewById(R.id.tv_confirm).performClick();
        String error = ((TextView) split.findViewById(R.id.tv_error_jar)).getText().toString();
        assertTrue(error, error.startsWith(str(R.string.st_input_here_wrong)) && error.endsWith(" 1,000,000 ₫"));
        assertTrue(showing(add, InputJarDialog.class));

        // An expense of 1,000,000 from a jar holding nothing: the jar chooser refuses the jar.
        add.findViewById(R.id.layout_choose_jar).performClick();
        AppHarness.settle(300);
        add.findViewById(R.id.tab_expense).performClick();
        add.findViewById(R.id.layout_choose_jar).performClick();
        View chooser = sheet(add, JarChooserDialog.class);
        row(chooser, "Play").performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.txt_not_enough).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals("Necessities", ((TextView) add.findViewById(R.id.text_choose_jar)).getText().toString());
        assertEquals(0, history().size());
    }

    @Test
    public void j19IncomeSplitByPercentThenByAmount() throws Exception {
        MainActivity main = HomeJobsTest.signIn();
        // By percent: 2,000,000 with Necessities lowered to 50% and Give raised to 10%.
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        HomeJobsTest.keys(add, "2", "000", "000");
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        row(split, "Necessities").findViewById(R.id.image_minus).performClick();
        row(split, "Give").findViewById(R.id.image_plus).performClick();
        AppHarness.settle(200);
        assertEquals("100", ((TextView) split.findViewById(R.id.txt_total)).getText().toString());
        split.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        assertTrue(!showing(add, InputJarDialog.class));
        save(add);
        assertEquals(list(1000000, 200000, 200000, 200000, 200000, 200000), balances());
        List<Long> percents = new ArrayList<>();
        for (JsonElement j : server("jar/list").getAsJsonArray()) {
            percents.add(j.getAsJsonObject().get("percent").getAsLong());
        }
        assertEquals(list(50, 10, 10, 10, 10, 10), percents);

        // By amount: 300,000 as 120,000 to Education and 180,000 to Play, the other jars unticked.
        add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        HomeJobsTest.keys(add, "3", "0", "0", "000");
        add.findViewById(R.id.layout_choose_jar).performClick();
        split = sheet(add, InputJarDialog.class);
        ((com.google.android.material.tabs.TabLayout) split.findViewById(R.id.tabs)).getTabAt(0).select();
        AppHarness.settle(200);
        for (String jar : new String[]{"Necessities", "Long-term savings", "Financial freedom", "Give"}) {
            row(split, jar).performClick();
            AppHarness.settle(100);
        }
        ((TextView) row(split, "Education").findViewById(R.id.edit_money)).setText("120000");
        ((TextView) row(split, "Play").findViewById(R.id.edit_money)).setText("180000");
        AppHarness.settle(200);
        split.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        assertTrue(!showing(add, InputJarDialog.class));
        save(add);
        assertEquals(8, history().size());
        assertEquals(list(1000000, 320000, 200000, 380000, 200000, 200000), balances());
        View home = HomeJobsTest.home(main).getView();
        assertTrue(HomeJobsTest.texts(home, R.id.recycler_jar).contains("380,000 ₫"));
    }

    @Test
    public void j20TransferBetweenJarsAndToAnAsset() throws Exception {
        MainActivity main = HomeJobsTest.signIn();
        income(main, "1", "000", "000");
        // A cash asset the account already holds (made on the server with the app's token).
        String token = AppHelper.getStringPref("token", main, "code_pin");
        assertTrue(HomeJobsTest.post("asset/add", token, "phone", "type=asset&name=Wallet&isCash=true").get("success").getAsBoolean());

        // Jar to jar: 100,000 from Necessities to Play.
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_transfer).performClick();
        HomeJobsTest.keys(add, "1", "0", "0", "000");
        add.findViewById(R.id.img_from_drop).performClick();
        View from = sheet(add, ChooseJarAssetDialog.class);
        row(from, "Necessities").performClick();
        from.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        add.findViewById(R.id.img_to_drop).performClick();
        View to = sheet(add, ChooseJarAssetDialog.class);
        row(to, "Play").performClick();
        to.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        assertEquals("Necessities", ((TextView) add.findViewById(R.id.tv_from_title)).getText().toString());
        assertEquals("Play", ((TextView) add.findViewById(R.id.tv_to_title)).getText().toString());
        save(add);
        JsonObject tx = only(history(), "transfer");
        assertEquals(1, tx.get("sourceJarId").getAsInt());
        assertEquals(4, tx.get("targetJarId").getAsInt());
        assertEquals(list(450000, 100000, 100000, 200000, 100000, 50000), balances());

        // Jar to asset: 50,000 from Play into the wallet.
        add = fab(main);
        add.findViewById(R.id.tab_transfer).performClick();
        HomeJobsTest.keys(add, "5", "0", "000");
        add.findViewById(R.id.img_from_drop).performClick();
        from = sheet(add, ChooseJarAssetDialog.class);
        row(from, "Play").performClick();
        from.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        add.findViewById(R.id.img_to_drop).performClick();
        to = sheet(add, ChooseJarAssetDialog.class);
        to.findViewById(R.id.tab_other).performClick();
        View assets = to.findViewById(R.id.recycler_jar);
        AppHarness.waitFor(() -> AppHarness.visibleTexts(assets).contains("Wallet"), 5000);
        row(to, "Wallet").performClick();
        to.findViewById(R.id.tv_confirm).performClick();
        AppHarness.settle(200);
        AppHarness.screenshot(add, "j20-jar-to-asset");
        save(add);
        tx = only(history(), "jar_to_asset");
        assertEquals(4, tx.get("jarId").getAsInt());
        assertEquals(list(450000, 100000, 100000, 150000, 100000, 50000), balances());
        JsonObject wallet = server("asset/list").getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(50000, wallet.get("amount").getAsDouble(), 0);
        // The net worth on the home screen's asset card stays 1,000,000.
        View home = HomeJobsTest.home(main).getView();
        RecyclerView dashboard = home.findViewById(R.id.recyclerListDashboard);
        dashboard.scrollToPosition(1);
        AppHarness.settle(200);
        assertTrue(AppHarness.visibleTexts(dashboard).toString(), AppHarness.visibleTexts(dashboard).contains("1,000,000 ₫"));
    }

    /** Picks a repeat on the loop wheel (its bottom sheet) and confirms it. */
    static void repeat(AddTransactionActivity add, int position) {
        add.findViewById(R.id.image_loop).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelView<?>) sheet.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        sheet.findViewById(R.id.txt_done).performClick();
    }

    @Test
    public void j21RecurringExpenseAndRecurringIncomeSplit() throws Exception {
        MainActivity main = HomeJobsTest.signIn();
        AddTransactionActivity add = fab(main);
        HomeJobsTest.keys(add, "2", "0", "0", "000");
        ((TextView) add.findViewById(R.id.edit_note)).setText("Rent");
        repeat(add, 3);
        AppHarness.screenshot(add, "j21-monthly");
        save(add);

        add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        HomeJobsTest.keys(add, "1", "000", "000");
        repeat(add, 2);
        save(add);

        add = fab(main);
        HomeJobsTest.keys(add, "1", "0", "000");
        ((TextView) add.findViewById(R.id.edit_note)).setText("Insurance");
        repeat(add, 4);
        save(add);

        JsonArray schedules = server("transaction/list-schedules?limit=100").getAsJsonObject().getAsJsonArray("items");
        assertEquals(8, schedules.size());
        List<String> seen = new ArrayList<>();
        for (JsonElement e : schedules) {
            JsonObject t = e.getAsJsonObject();
            seen.add(t.get("type").getAsString() + " " + t.get("repeated").getAsString() + " " + t.get("jarId").getAsInt() + " " + Math.round(t.get("amount").getAsDouble()));
        }
        for (String want : new String[]{"expense monthly 1 200000", "expense yearly 1 10000", "income weekly 1 550000", "income weekly 2 100000",
                "income weekly 6 50000"}) {
            assertTrue(seen.toString(), seen.contains(want));
        }
        // Each schedule made its first transaction at once.
        assertEquals(8, history().size());
        assertEquals(list(340000, 100000, 100000, 100000, 100000, 50000), balances());
    }
}
