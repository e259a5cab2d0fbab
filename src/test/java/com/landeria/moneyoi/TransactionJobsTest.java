/*
 * Robolectric tests of AddTransactionActivity, each starting from MainActivity's FAB. Amounts are
 * entered through the keypad helper keys(). Jars and splits are chosen in bottom-sheet dialog
 * fragments reached with sheet() and jarRow(), and the save is confirmed by the activity
 * finishing. Results are then read from the server's transaction history, the jar list and the
 * schedules. An income with no jar chosen is split by the default 55/10/10/10/10/5 percentages, so
 * 1,000,000 gives balances of 550,000, 100,000 four times, and 50,000, which later assertions
 * start from. balances() lists jars in the server's jar-list order; the assertions read index 1 as
 * Necessities, index 2 as Education and index 4 as Play.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.zyyoona7.wheel.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.ChooseJarAssetDialog;
import unnamed.InputJarDialog;
import unnamed.JarChooserDialog;

/** Adding an expense, an income split over jars, a transfer and a recurring transaction, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    /** The FAB on MainActivity: with the interstitial's load failed, it opens AddTransactionActivity. */
    static AddTransactionActivity fab(MainActivity main) {
        // The FAB opens the screen at once only because no interstitial was loaded.
        main.findViewById(R.id.btn_float).performClick();
        return follow(AddTransactionActivity.class);
    }

    static void save(AddTransactionActivity add) {
        add.findViewById(R.id.tv_save).performClick();
        // Finishing the activity is the signal that the save went through. A refused save leaves
        // the screen open, and this wait fails.
        assertTrue("the screen closes after saving", waitFor(add::isFinishing));
    }

    /** An income split over all jars by their percentages (no jar chosen). */
    static void income(MainActivity main, String... keys) {
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, keys);
        save(add);
    }

    /** The view of the sheet (a dialog fragment) the activity shows, once its lists have loaded. */
    static View sheet(FragmentActivity a, Class<? extends DialogFragment> cls) {
        // shown() returns the dialog fragment of that class that the activity is displaying, and
        // settle() lets its views be set up.
        View root = shown(a, cls).getView();
        settle();
        RecyclerView list = root.findViewById(R.id.recycler_jar);
        // The jar list loads asynchronously, so the test waits for at least one row before any row
        // is looked up.
        assertTrue(cls.getSimpleName() + " lists the jars", waitFor(() -> list.getChildCount() > 0));
        return root;
    }

    /** The row of a sheet's jar list that shows the text. */
    static View jarRow(View sheet, String text) {
        // row() returns the child of the jar list whose text matches, so rows are found by jar
        // name rather than by position.
        return row(sheet.findViewById(R.id.recycler_jar), text);
    }

    static JsonArray history() {
        // A limit of 100 is enough for every transaction these tests create; the largest count
        // checked is 8.
        return data("transaction/history?limit=100").getAsJsonObject().getAsJsonArray("items");
    }

    /** Each jar's balance on the server, jar 1 to 6. */
    static List<Long> balances() {
        List<Long> out = new ArrayList<>();
        for (JsonElement j : data("jar/list").getAsJsonArray()) {
            // Server amounts are doubles, and each is rounded to the nearest whole before
            // comparison.
            out.add(Math.round(j.getAsJsonObject().get("amount").getAsDouble()));
        }
        return out;
    }

    /** The one transaction of the type among those listed. */
    static JsonObject only(JsonArray items, String type) {
        JsonObject found = null;
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                // A second transaction of the same type fails here, so the test checks that
                // exactly one exists.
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
    public void expenseWithCalculatorDateNoteHashtagAndChosenJar() throws Exception {
        MainActivity main = signIn();
        // "1", "000", "000" enters 1,000,000 with no jar chosen, leaving Play with 100,000 for the
        // expense below.
        income(main, "1", "000", "000");
        // The interstitial's load failed: the failure was reported, and the FAB opens the screen at once.
        assertTrue(waitFor(() -> HomeJobsTest.adCount("android_google_full", "request") >= 1));
        AddTransactionActivity add = fab(main);

        keys(add, "2", "0", "000", "+", "3", "0", "000", "=");
        // "20" "000" + "30" "000" = computes 20,000 + 30,000, and the field shows it grouped as
        // 50,000.
        assertEquals("50,000", ((TextView) add.findViewById(R.id.edit_money)).getText().toString());
        // The date picker: the 1st of this month.
        add.findViewById(R.id.text_choose_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar first = Calendar.getInstance();
        // Only the day changes; the year and month stay those of the current date.
        picker.updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) add.findViewById(R.id.edit_note)).setText("Team lunch");
        ((TextView) add.findViewById(R.id.tag_input)).setText("#lunch #team");
        // The jar chooser: Play (it holds 100,000).
        add.findViewById(R.id.layout_choose_jar).performClick();
        View chooser = sheet(add, JarChooserDialog.class);
        jarRow(chooser, "Play").performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        // assertSoon polls, because the label updates after the sheet closes.
        assertSoon("Play", () -> ((TextView) add.findViewById(R.id.text_choose_jar)).getText().toString());
        // Back from the income tab, the label still names the jar the save uses.
        add.findViewById(R.id.tab_income).performClick();
        add.findViewById(R.id.tab_expense).performClick();
        assertEquals("Play", ((TextView) add.findViewById(R.id.text_choose_jar)).getText().toString());
        screenshot(add, "expense");
        save(add);

        JsonObject tx = only(history(), "expense");
        // Play is jar 4.
        assertEquals(4, tx.get("jarId").getAsInt());
        assertEquals(50000, tx.get("amount").getAsDouble(), 0);
        assertEquals("Team lunch", tx.get("content").getAsString());
        // "#lunch #team" is stored as two hashtags without the '#'.
        assertEquals("[\"lunch\",\"team\"]", tx.get("hashtags").toString());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(tx.get("transactionTime").getAsLong());
        assertEquals(1, when.get(Calendar.DAY_OF_MONTH));
        assertEquals(first.get(Calendar.MONTH), when.get(Calendar.MONTH));
        // Play drops from 100,000 to 50,000; the other jars keep their income shares.
        assertEquals(list(550000, 100000, 100000, 50000, 100000, 50000), balances());
        View jars = home(main).getRoot().findViewById(R.id.recycler_jar);
        // Give shows 50,000 already: wait for Play's row too.
        assertTrue(texts(jars).toString(), waitFor(() -> Collections.frequency(texts(jars), "50,000 ₫") == 2));
    }

    @Test
    public void emptyOrZeroAmountsAndSplitsThatDoNotAddUpAreRefused() throws Exception {
        MainActivity main = signIn();
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tv_save).performClick();
        // An empty amount is refused with a toast and the screen stays open.
        assertEquals(str(R.string.st_not_input_money), toast());
        keys(add, "0");
        // Resetting the toast shadow makes sure the next toast() comes from the second save, the
        // one with zero.
        ShadowToast.reset();
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(str(R.string.st_not_input_money), toast());
        assertTrue(!add.isFinishing());

        // An income of 1,000,000 split by percent without the 5% of Give: 95% is refused.
        add.findViewById(R.id.digit_c).performClick();
        keys(add, "1", "000", "000");
        add.findViewById(R.id.tab_income).performClick();
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        jarRow(split, "Give").performClick();
        // Unticking Give removes its 5%, so the total reads 95.
        assertSoon("95", () -> ((TextView) split.findViewById(R.id.txt_total)).getText().toString());
        split.findViewById(R.id.tv_confirm).performClick();
        assertEquals(str(R.string.st_total_per), ((TextView) split.findViewById(R.id.tv_error_jar)).getText().toString());
        // While the total is wrong, the confirm button is hidden.
        assertEquals(View.GONE, split.findViewById(R.id.tv_confirm).getVisibility());
        // By amount, the same jars hold 950,000 of the 1,000,000: refused too.
        ((com.google.android.material.tabs.TabLayout) split.findViewById(R.id.tabs)).getTabAt(0).select();
        idle();
        split.findViewById(R.id.tv_confirm).performClick();
        String error = ((TextView) split.findViewById(R.id.tv_error_jar)).getText().toString();
        // By amount the ticked jars hold 950,000, so the error names the 1,000,000 that the split
        // must reach.
        assertTrue(error, error.startsWith(str(R.string.st_input_here_wrong)) && error.endsWith(" 1,000,000 ₫"));
        assertNotNull(fragment(add, InputJarDialog.class));

        // An expense of 1,000,000 from a jar holding nothing: the jar chooser refuses the jar.
        add.findViewById(R.id.layout_choose_jar).performClick();
        idle();
        add.findViewById(R.id.tab_expense).performClick();
        add.findViewById(R.id.layout_choose_jar).performClick();
        View chooser = sheet(add, JarChooserDialog.class);
        jarRow(chooser, "Play").performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        // Play holds nothing without an income, so it cannot cover 1,000,000. The warning shows
        // and confirming is hidden.
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.txt_not_enough).getVisibility());
        assertEquals(View.GONE, chooser.findViewById(R.id.tv_confirm).getVisibility());
        // The refused choice leaves the label at Necessities.
        assertEquals("Necessities", ((TextView) add.findViewById(R.id.text_choose_jar)).getText().toString());
        // None of the refused attempts created a transaction.
        assertEquals(0, history().size());
    }

    @Test
    public void incomeSplitOfflineLeavesNoLoadingDialog() throws Exception {
        MainActivity main = signIn();
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "1", "000", "000");
        ConnectivityManager cm = (ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE);
        // All three network entries are cleared, so the connectivity check sees no network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setActiveNetworkInfo(null);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(str(R.string.no_connection), toast());
        Dialog last = ShadowDialog.getLatestDialog();
        // The latest dialog may be a DescriptionDialog, but it must not still be showing after the
        // offline refusal.
        assertFalse("no loading dialog blocks the screen", last instanceof DescriptionDialog && last.isShowing());
        assertFalse(add.isFinishing());
    }

    @Test
    public void incomeSplitByPercentThenByAmount() throws Exception {
        MainActivity main = signIn();
        // By percent: 2,000,000 with Necessities lowered to 50% and Give raised to 10%.
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "2", "000", "000");
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        // Necessities goes from 55 to 50 and Give from 5 to 10: 50 + 4×10 = 100.
        jarRow(split, "Necessities").findViewById(R.id.image_minus).performClick();
        jarRow(split, "Give").findViewById(R.id.image_plus).performClick();
        assertSoon("100", () -> ((TextView) split.findViewById(R.id.txt_total)).getText().toString());
        split.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> fragment(add, InputJarDialog.class) == null));
        save(add);
        // 2,000,000 at 50% is 1,000,000, and at 10% each is 200,000.
        assertEquals(list(1000000, 200000, 200000, 200000, 200000, 200000), balances());
        // The percentages go in a request the screen doesn't wait for.
        assertSoon(list(50, 10, 10, 10, 10, 10), () -> {
            List<Long> percents = new ArrayList<>();
            for (JsonElement j : data("jar/list").getAsJsonArray()) {
                percents.add(j.getAsJsonObject().get("percent").getAsLong());
            }
            return percents;
        });

        // By amount: 300,000 as 120,000 to Education and 180,000 to Play, the other jars unticked.
        AddTransactionActivity add2 = fab(main);
        add2.findViewById(R.id.tab_income).performClick();
        keys(add2, "3", "0", "0", "000");
        add2.findViewById(R.id.layout_choose_jar).performClick();
        View split2 = sheet(add2, InputJarDialog.class);
        ((com.google.android.material.tabs.TabLayout) split2.findViewById(R.id.tabs)).getTabAt(0).select();
        idle();
        // Two jars unticked and ticked back keep their own amounts.
        for (String jar : new String[]{"Necessities", "Long-term savings", "Necessities", "Long-term savings"}) {
            // Each jar is tapped twice in turn: once to untick and once to tick back.
            jarRow(split2, jar).performClick();
            idle();
        }
        // Long-term savings kept its 10% share of 300,000 through the untick and retick.
        assertEquals("30,000", ((TextView) jarRow(split2, "Long-term savings").findViewById(R.id.edit_money)).getText().toString());
        for (String jar : new String[]{"Necessities", "Long-term savings", "Financial freedom", "Give"}) {
            jarRow(split2, jar).performClick();
            idle();
        }
        ((TextView) jarRow(split2, "Education").findViewById(R.id.edit_money)).setText("120000");
        ((TextView) jarRow(split2, "Play").findViewById(R.id.edit_money)).setText("180000");
        // Queued work runs so that the typed amounts reach the sheet before confirming.
        idle();
        split2.findViewById(R.id.tv_confirm).performClick();
        assertTrue(waitFor(() -> fragment(add2, InputJarDialog.class) == null));
        save(add2);
        // Eight transactions: six from the percent split of the first income and two from the
        // amount split.
        assertEquals(8, history().size());
        // Education gains 120,000 (200,000 → 320,000) and Play gains 180,000 (200,000 → 380,000).
        assertEquals(list(1000000, 320000, 200000, 380000, 200000, 200000), balances());
        View jars = home(main).getRoot().findViewById(R.id.recycler_jar);
        assertTrue(texts(jars).toString(), waitFor(() -> texts(jars).contains("380,000 ₫")));
    }

    /** In dollars: an amount typed as "120.0" then "5" keeps its cents, so 120.05 and 179.95 fill 300. */
    @Test
    public void splitByAmountKeepsCentsTypedAfterAZero() throws Exception {
        // Cancelling the walk-through leads to the currency screen, where USD is chosen instead of
        // signing in.
        toWalkThrough().findViewById(R.id.txt_cancel).performClick();
        MainActivity main = chooseCurrency(follow(ChooseMoneyTypeActivity.class), "usd");
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "3", "0", "0");
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        ((com.google.android.material.tabs.TabLayout) split.findViewById(R.id.tabs)).getTabAt(0).select();
        idle();
        for (String jar : new String[]{"Necessities", "Long-term savings", "Financial freedom", "Give"}) {
            jarRow(split, jar).performClick();
            idle();
        }
        EditText education = jarRow(split, "Education").findViewById(R.id.edit_money);
        education.setText("120.0");
        // Appending to "120.0" must keep the trailing zero, so the field reads 120.05 rather than
        // 120.5.
        education.append("5");
        assertEquals("120.05", education.getText().toString());
        ((TextView) jarRow(split, "Play").findViewById(R.id.edit_money)).setText("179.95");
        idle();
        split.findViewById(R.id.tv_confirm).performClick();
        assertTrue("the split of 300 is accepted", waitFor(() -> fragment(add, InputJarDialog.class) == null));
    }

    /** 777,777 split by the jars' percentages, then confirmed by amount: the shares add up, so it is taken. */
    @Test
    public void percentSplitConfirmedByAmount() throws Exception {
        MainActivity main = signIn();
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "777777");
        add.findViewById(R.id.layout_choose_jar).performClick();
        View split = sheet(add, InputJarDialog.class);
        ((com.google.android.material.tabs.TabLayout) split.findViewById(R.id.tabs)).getTabAt(0).select();
        idle();
        // Confirming by amount with the default 55/10/10/10/10/5 shares of 777,777.
        split.findViewById(R.id.tv_confirm).performClick();
        assertTrue("the split is taken", waitFor(() -> fragment(add, InputJarDialog.class) == null));
        save(add);
        // 55% is 427,777.35, 10% is 77,777.7 and 5% is 38,888.85. balances() rounds these to
        // 427,777, 77,778 and 38,889.
        assertEquals(list(427777, 77778, 77778, 77778, 77778, 38889), balances());
    }

    @Test
    public void transferBetweenJarsAndToAnAsset() throws Exception {
        MainActivity main = signIn();
        income(main, "1", "000", "000");
        // A cash asset the account already holds (made on the server with the app's token).
        assertTrue(server("POST", "asset/add", pref("token"), "{\"type\":\"asset\",\"name\":\"Wallet\",\"isCash\":true}").get("success").getAsBoolean());

        // Jar to jar: 100,000 from Necessities to Play.
        AddTransactionActivity add = fab(main);
        add.findViewById(R.id.tab_transfer).performClick();
        keys(add, "1", "0", "0", "000");
        add.findViewById(R.id.img_from_drop).performClick();
        View from = sheet(add, ChooseJarAssetDialog.class);
        jarRow(from, "Necessities").performClick();
        from.findViewById(R.id.tv_confirm).performClick();
        // The from-sheet must close before the to-sheet opens, since sheet() looks up the shown
        // fragment by class.
        idle();
        add.findViewById(R.id.img_to_drop).performClick();
        View to = sheet(add, ChooseJarAssetDialog.class);
        jarRow(to, "Play").performClick();
        to.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("Necessities", ((TextView) add.findViewById(R.id.tv_from_title)).getText().toString());
        assertEquals("Play", ((TextView) add.findViewById(R.id.tv_to_title)).getText().toString());
        save(add);
        JsonObject tx = only(history(), "transfer");
        assertEquals(1, tx.get("sourceJarId").getAsInt());
        assertEquals(4, tx.get("targetJarId").getAsInt());
        // Necessities drops from 550,000 to 450,000 and Play rises from 100,000 to 200,000.
        assertEquals(list(450000, 100000, 100000, 200000, 100000, 50000), balances());

        // Jar to asset: 50,000 from Play into the wallet.
        add = fab(main);
        add.findViewById(R.id.tab_transfer).performClick();
        keys(add, "5", "0", "000");
        add.findViewById(R.id.img_from_drop).performClick();
        from = sheet(add, ChooseJarAssetDialog.class);
        jarRow(from, "Play").performClick();
        from.findViewById(R.id.tv_confirm).performClick();
        idle();
        add.findViewById(R.id.img_to_drop).performClick();
        to = sheet(add, ChooseJarAssetDialog.class);
        // Assets are listed under the other tab of the same sheet.
        to.findViewById(R.id.tab_other).performClick();
        jarRow(to, "Wallet").performClick();
        to.findViewById(R.id.tv_confirm).performClick();
        idle();
        screenshot(add, "jar-to-asset");
        save(add);
        tx = only(history(), "jar_to_asset");
        assertEquals(4, tx.get("jarId").getAsInt());
        // Play drops from 200,000 to 150,000, and the 50,000 moves to the wallet.
        assertEquals(list(450000, 100000, 100000, 150000, 100000, 50000), balances());
        JsonObject wallet = data("asset/list").getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(50000, wallet.get("amount").getAsDouble(), 0);
        // The net worth on the home screen's asset card stays 1,000,000.
        RecyclerView dashboard = home(main).getRoot().findViewById(R.id.recyclerListDashboard);
        // The asset card is the dashboard's second item, so scrolling to it lets its text be read.
        dashboard.scrollToPosition(1);
        // The jars total 950,000 and the wallet holds 50,000, so the net worth is still 1,000,000.
        assertTrue(texts(dashboard).toString(), waitFor(() -> texts(dashboard).contains("1,000,000 ₫")));
    }

    /** Picks a repeat on the loop wheel (its bottom sheet) and confirms it. */
    static void repeat(AddTransactionActivity add, int position) {
        // The loop icon opens the wheel sheet as a plain Dialog, which dialog() returns.
        add.findViewById(R.id.image_loop).performClick();
        Dialog sheet = dialog();
        ((WheelView<?>) sheet.findViewById(R.id.wheelview)).setSelectedItemPosition(position);
        sheet.findViewById(R.id.txt_done).performClick();
    }

    @Test
    public void recurringExpenseAndRecurringIncomeSplit() throws Exception {
        MainActivity main = signIn();
        AddTransactionActivity add = fab(main);
        keys(add, "2", "0", "0", "000");
        ((TextView) add.findViewById(R.id.edit_note)).setText("Rent");
        // Position 3 on the wheel is saved as monthly, as the schedule check below shows.
        repeat(add, 3);
        screenshot(add, "monthly");
        save(add);

        add = fab(main);
        add.findViewById(R.id.tab_income).performClick();
        keys(add, "1", "000", "000");
        // Position 2 is saved as weekly.
        repeat(add, 2);
        save(add);

        JsonArray schedules = data("transaction/list-schedules?limit=100").getAsJsonObject().getAsJsonArray("items");
        // Seven schedules: one for the expense and six for the income split over all jars.
        assertEquals(7, schedules.size());
        List<String> seen = new ArrayList<>();
        for (JsonElement e : schedules) {
            JsonObject t = e.getAsJsonObject();
            seen.add(t.get("type").getAsString() + " " + t.get("repeated").getAsString() + " " + t.get("jarId").getAsInt() + " " + Math.round(t.get("amount").getAsDouble()));
        }
        for (String want : new String[]{"expense monthly 1 200000", "income weekly 1 550000", "income weekly 2 100000",
                "income weekly 6 50000"}) {
            assertTrue(seen.toString(), seen.contains(want));
        }
        // Each schedule made its first transaction at once.
        assertEquals(7, history().size());
        // Necessities is 550,000 - 200,000 = 350,000; the other jars keep their income shares.
        assertEquals(list(350000, 100000, 100000, 100000, 100000, 50000), balances());
    }
}
