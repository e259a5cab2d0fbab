/*
 * Drives the app under Robolectric through the jar detail screen, finalizing last month's balance,
 * history paging and filters, editing and deleting a transaction, and recurring schedules. Each
 * test seeds data inside the signIn lambda through add or schedule, which post to the same API the
 * app calls, so the data exists before the first screen loads. Each test then checks both the
 * views and the server's state, read back with serverHistory, serverTx, jarAmount or
 * serverSchedules. The expected balances and percentages are worked out from the seeded amounts,
 * and rows are found by the note text that notes extracts.
 */
package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.activity.DetailCategoryActivity;
import com.landeria.moneyoi.activity.EditTransactionActivity;
import com.landeria.moneyoi.activity.FinalizedActivity;
import com.landeria.moneyoi.activity.HistoryActivity;
import com.landeria.moneyoi.activity.ListHistoryPendingActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.fragment.HistoryFragment;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.utils.DatePickerDialog2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.ActivityFinalizedBinding;
import unnamed.ActivityHistoryPendingBinding;
import unnamed.BaseHomeBinding;
import unnamed.ChooseJarDialog;
import unnamed.ExpertCardBinding;
import unnamed.HomeScreenBinding2;
import unnamed.TransactionOptionsDialog;

/**
 * Jar detail, finalizing last month's balances, the transaction history with its
 * paging and filters, editing and deleting a transaction, and the recurring transactions; each
 * from the app's start on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class JarHistoryJobsTest {
    /** Seeded transactions of this month lie seconds apart, newest first, just before now. */
    static final long STEP = 1_000L;

    @Rule
    public final TestRule app = AppHarness.app();

    // ---- shared steps (ReportJobsTest uses them too) ----

    /** Posts a transaction as the app's add screen does (transaction/add, form fields). */
    static void add(String type, double amount, int jarId, String note, long time) {
        // A HashMap is used because the form mixes value types: the amount is a double, the jar id
        // an int, and the time is epoch milliseconds.
        Map<String, Object> f = new HashMap<>();
        f.put("type", type);
        f.put("amount", amount);
        f.put("jarId", jarId);
        f.put("content", note);
        f.put("transactionTime", time);
        // blockingGet makes the call synchronous, so seeding has finished when add returns; a
        // false success fails the test at the seed step rather than in a later assertion.
        assertTrue(api().addTransaction(bearer(), "YOUR_API_KEY", "android", f).blockingGet().success);
    }

    /** Middle of last month, so its money is a balance to finalize. */
    static long lastMonth() {
        Calendar c = Calendar.getInstance();
        // The day is pinned to 15 and the hour to noon before stepping back a month, so the result
        // sits well inside last month whatever today is. For example, 31 March becomes 15 March
        // 12:00, then 15 February 12:00.
        c.set(Calendar.DAY_OF_MONTH, 15);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.add(Calendar.MONTH, -1);
        return c.getTimeInMillis();
    }

    /** The transactions the server holds (transaction/history, one page of 100). */
    static List<Transaction> serverHistory() {
        Map<String, Object> q = new HashMap<>();
        // One page of 100 is enough here because no test seeds more than 27 transactions.
        q.put("limit", "100");
        return api().getTransactionHistory(bearer(), "YOUR_API_KEY", "android", q).blockingGet().getData().getItems();
    }

    /**
     * Linear search by note: it returns the first match in server order and null when none
     * matches, which the delete test relies on.
     */
    static Transaction serverTx(String note) {
        for (Transaction t : serverHistory()) {
            if (note.equals(t.getContent())) {
                return t;
            }
        }
        return null;
    }

    /**
     * Balances are read fresh from the server on each call; an unknown id throws instead of
     * returning 0, so it cannot pass silently where a zero is expected.
     */
    static double jarAmount(int jarId) {
        for (Jar j : api().getJarList(bearer(), "YOUR_API_KEY", "android").blockingGet().getData()) {
            if (j.getJarId() == jarId) {
                return j.getAmount();
            }
        }
        throw new AssertionError("no jar " + jarId);
    }

    /** The notes (second-to-last text) of the transaction rows shown, in order. */
    static List<String> notes(RecyclerView list) {
        // Only children that are currently laid out are read, so rows that are scrolled out are
        // not included; rows with fewer than two texts are skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> r = texts(list.getChildAt(i));
            if (r.size() >= 2) {
                // The note is taken as the second-to-last text, which includes any hashtag suffix,
                // for example "pay #salary · #salary".
                out.add(r.get(r.size() - 2));
            }
        }
        return out;
    }

    /** Picks a jar by name in the app's jar sheet (ChooseJarDialog) and confirms. */
    static void pickJar(FragmentManager fm, String name) {
        // The sheet must already be open in fm; the jar row selects it, tv_confirm applies it, and
        // idle() runs before returning.
        View sheet = shown(fm, ChooseJarDialog.class).getView();
        row(sheet.findViewById(R.id.recycler_jar), name).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Sets the app's month sheet (DatePickerDialog2) to a month and presses Done. */
    static void pickMonth(FragmentManager fm, int year, int month) {
        View sheet = shown(fm, DatePickerDialog2.class).getView();
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(year, month, 1);
        sheet.findViewById(R.id.txt_done).performClick();
        idle();
    }

    static HistoryFragment historyOf(HistoryActivity a) {
        return fragment(a, HistoryFragment.class);
    }

    /**
     * The binding is looked up from the fragment's root view rather than inflated again, so the
     * test reads the same views the screen uses.
     */
    static HomeScreenBinding2 history(HistoryActivity a) {
        return DataBindingUtil.getBinding(historyOf(a).getView());
    }

    /** The history asked for the page after its last and was told there is none (its reachedEnd). */
    static boolean allPaged(HistoryActivity a) {
        // Reads the fragment's reachedEnd field through get; the paging checks wait on it so no
        // next-page answer arrives during a later tap.
        return get(historyOf(a), "reachedEnd");
    }

    /**
     * A jar row of the home screen opens that jar's detail: its balance, its own transactions,
     * its hashtag groups and the native ads; the jar picker switches the screen to another jar.
     */
    @Test
    public void jarDetailShowsOneJarAndSwitchesJars() throws Exception {
        // Each seed lies one STEP further back, so newest first the order is lunch, pay, gift,
        // course. Only lunch is in jar 1; the other three are in jar 2.
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            add("expense", 40, 1, "lunch #food", now - STEP);
            add("income", 1000, 2, "pay #salary", now - 2 * STEP);
            add("income", 200, 2, "gift #family", now - 3 * STEP);
            add("expense", 30, 2, "course #study", now - 4 * STEP);
        });
        row(home(main).jarList, "Education").performClick();
        DetailCategoryActivity detail = follow(DetailCategoryActivity.class);
        BaseHomeBinding b = binding(detail);
        // The test waits for loading to end and the ads to show, so the screenshot and the reads
        // below see the loaded screen.
        assertTrue(until(() -> b.progressBar.getVisibility() != View.VISIBLE && b.rvAds.getVisibility() == View.VISIBLE));
        screenshot(detail, "jar-detail");

        // Jar 2 is the row named Education, and its id travels in the "id" extra.
        assertEquals(2, detail.getIntent().getIntExtra("id", -1));
        assertEquals("Education", b.tvJarName.getText().toString());
        // 1000 + 200 - 30 = 1170, shown with a thousands comma and the ₫ sign.
        assertEquals("1,170 ₫", b.tvJarAmount.getText().toString());
        // Only jar 2's three transactions appear, newest first; lunch from jar 1 is absent.
        assertEquals(List.of("pay #salary · #salary", "gift #family · #family", "course #study · #study"), notes(b.rvTransaction));
        List<String> tags = texts(b.rvHashtag);
        // Hashtags come only from the shown jar, so #food is excluded here and appears after the
        // switch below.
        assertTrue(tags.toString(), tags.containsAll(List.of("#salary", "#family", "#study")) && !tags.contains("#food"));
        // The native ads the server configures for this language, each opening its link.
        assertTrue(b.rvAds.getAdapter().getItemCount() > 0);
        b.rvAds.getChildAt(0).performClick();
        String link = viewed().getDataString();
        assertTrue(link, link.startsWith("https://"));

        b.btnChooseJar.performClick();
        pickJar(detail.getSupportFragmentManager(), "Necessities");
        // Necessities is jar 1, whose only transaction is lunch, so the list narrows to it.
        assertTrue(until(() -> notes(b.rvTransaction).equals(List.of("lunch #food · #food"))));
        assertEquals("Necessities", b.tvJarName.getText().toString());
        // The balance is the single 40 expense, which gives -40.
        assertEquals("-40 ₫", b.tvJarAmount.getText().toString());
        assertTrue(until(() -> texts(b.rvHashtag).contains("#food") && !texts(b.rvHashtag).contains("#salary")));
    }

    /** The trend shows the change since the month began, in percent of that month's start balance. */
    @Test
    public void jarDetailShowsChangeSinceMonthStart() throws Exception {
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            add("income", 200, 2, "old pay", lastMonth());
            // Education starts this month at 200 and gains 50 this month.
            add("income", 50, 2, "pay", now - STEP);
            add("income", 80, 1, "old gift", lastMonth());
            // Necessities starts this month at 80 and loses 20 this month.
            add("expense", 20, 1, "lunch", now - STEP);
        });
        row(home(main).jarList, "Education").performClick();
        DetailCategoryActivity detail = follow(DetailCategoryActivity.class);
        BaseHomeBinding b = binding(detail);
        // 50 / 200 = +25%.
        assertSoon("+25%", () -> b.tvPercent.getText().toString());
        b.btnChooseJar.performClick();
        pickJar(detail.getSupportFragmentManager(), "Necessities");
        // -20 / 80 = -25%.
        assertSoon("-25%", () -> b.tvPercent.getText().toString());
    }

    /**
     * Money left in a jar last month must be finalized before a transaction is changed: the
     * history asks to settle, FinalizedActivity refuses a submit without a target jar, and with one
     * the server moves the balance to the chosen jar.
     */
    @Test
    public void finalizeMovesLastMonthBalanceToChosenJar() throws Exception {
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            // A 300 income into jar 3 last month leaves a balance to settle; lunch gives the
            // history a row to tap.
            add("income", 300, 3, "bonus", lastMonth());
            add("expense", 40, 1, "lunch", now - STEP);
        });
        // The static map, keyed by jar id, holds one entry at sign-in: jar 3 with 300.
        assertEquals(1, HomeFragment.finalizedByJarId.size());
        assertEquals(300, HomeFragment.finalizedByJarId.get(3).getAmount(), 0.001);

        home(main).historyButton.performClick();
        HistoryActivity hist = follow(HistoryActivity.class);
        HomeScreenBinding2 h = history(hist);
        assertTrue(until(() -> notes(h.bottomList).contains("lunch")));
        // While a balance is unsettled, tapping a row shows the st_confirm_fine dialog and no
        // options sheet.
        row(h.bottomList, "lunch").performClick();
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(hist.getString(R.string.st_confirm_fine)));
        assertNull(fragment(historyOf(hist).getChildFragmentManager(), TransactionOptionsDialog.class));
        confirm.findViewById(R.id.btn_dialog_note_ok).performClick();
        FinalizedActivity fin = follow(FinalizedActivity.class);
        ActivityFinalizedBinding fb = binding(fin);
        // Jar 3 is listed as Long-term savings with its 300.
        assertTrue(waitFor(() -> texts(fb.recyclerView).containsAll(List.of("Long-term savings", "300 ₫"))));

        // No target jar: refused, nothing sent.
        fb.submitButton.performClick();
        assertEquals(fin.getString(R.string.st_choose_jar), ShadowToast.getTextOfLatestToast());
        // The refusal keeps the screen open, and the server balance stays at 300.
        assertFalse(fin.isFinishing());
        assertEquals(300, jarAmount(3), 0.001);

        ExpertCardBinding card = DataBindingUtil.getBinding(fb.recyclerView.getChildAt(0));
        // This picks the fifth entry of the card's jar list; the footer and the balances below
        // show it is Financial freedom, jar 5.
        card.itemList.getChildAt(4).performClick();
        assertSoon("Financial freedom", () -> card.footerText.getText().toString());
        screenshot(fin, "finalize");
        fb.submitButton.performClick();
        assertTrue(until(fin::isFinishing));
        // The whole 300 moves: jar 3 drops to 0 and jar 5 rises to 300.
        assertEquals(0, jarAmount(3), 0.001);
        assertEquals(300, jarAmount(5), 0.001);

        // The refresh broadcast reloads home (nothing left to settle) and the history.
        assertTrue(until(() -> HomeFragment.finalizedByJarId.isEmpty()
                && notes(h.bottomList).contains("Transfer from Long-term savings")));
        // With nothing left to settle, the same tap now opens the options sheet instead of the
        // confirm dialog.
        row(h.bottomList, "lunch").performClick();
        shown(historyOf(hist).getChildFragmentManager(), TransactionOptionsDialog.class);
    }

    /**
     * The history pages by 20 (the second page continues the first, no row twice, newest
     * first) and filters by hashtag, by jar and by month.
     */
    @Test
    public void historyPagesAndFiltersByTagJarAndMonth() throws Exception {
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            for (int i = 1; i <= 25; i++) {
                // Expense i is worth i and lies i seconds back, so meal 1 is newest; every fifth
                // note carries #food.
                add("expense", i, 1, "meal " + i + (i % 5 == 0 ? " #food" : ""), now - i * STEP);
            }
            // pay is older than every meal; old pay falls in last month, outside the default
            // month's view.
            add("income", 1000, 2, "pay #salary", now - 30 * STEP);
            add("income", 300, 3, "old pay", lastMonth());
        });
        home(main).historyButton.performClick();
        HistoryActivity hist = follow(HistoryActivity.class);
        HomeScreenBinding2 h = history(hist);
        // 26 = 25 meals + pay; with pages of 20, reaching 26 shows the second page has loaded.
        assertTrue(until(() -> h.bottomList.getChildCount() == 26));
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            expected.add(i % 5 == 0 ? "meal " + i + " #food · #food" : "meal " + i);
        }
        expected.add("pay #salary · #salary");
        List<String> shown = notes(h.bottomList);
        assertEquals(expected, shown);
        // 26 distinct notes show that no row appears on both pages.
        assertEquals(26, new HashSet<>(shown).size());
        screenshot(hist, "history");
        // The end of the list asks for the next page; its (empty) answer comes before the next tap.
        assertTrue(until(() -> allPaged(hist)));

        // Hashtag chip #food.
        row(h.topList, "#food").performClick();
        // The filter keeps the five #food meals in the same newest-first order.
        assertTrue(until(() -> notes(h.bottomList).equals(List.of("meal 5 #food · #food", "meal 10 #food · #food",
                "meal 15 #food · #food", "meal 20 #food · #food", "meal 25 #food · #food"))));
        assertTrue(until(() -> allPaged(hist)));
        // Tapping the active chip again clears the filter, and all 26 rows return.
        row(h.topList, "#food").performClick();
        assertTrue(until(() -> h.bottomList.getChildCount() == 26 && allPaged(hist)));

        // Jar filter: only the chosen jar's transactions.
        h.secondCard.performClick();
        pickJar(historyOf(hist).getChildFragmentManager(), "Education");
        // Education is jar 2, whose only current-month transaction is pay.
        assertTrue(until(() -> notes(h.bottomList).equals(List.of("pay #salary · #salary")) && allPaged(hist)));
        assertEquals("Education", h.balanceText.getText().toString());

        // Back to all jars, then last month: only last month's transaction.
        h.secondCard.performClick();
        // "All jars" removes the jar filter and restores the 26 rows.
        pickJar(historyOf(hist).getChildFragmentManager(), "All jars");
        assertTrue(until(() -> h.bottomList.getChildCount() == 26 && allPaged(hist)));
        h.subtitleText.performClick();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastMonth());
        pickMonth(historyOf(hist).getChildFragmentManager(), last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        // Picking last month leaves only old pay; every other seed is from this month.
        assertTrue(until(() -> notes(h.bottomList).equals(List.of("old pay"))));
    }

    /**
     * A history row opens the edit/delete sheet; Edit (mode 1) refuses an empty amount and
     * saves a new one through update-transaction; Delete asks, then removes it on the server. A
     * transfer's rows open no sheet.
     */
    @Test
    public void editAndDeleteATransactionFromHistory() throws Exception {
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            add("expense", 40, 1, "lunch #food", now - STEP);
            add("expense", 15, 1, "taxi", now - 2 * STEP);
            add("income", 1000, 2, "pay", now - 3 * STEP);
            // A transfer form names sourceJarId and targetJarId in place of jarId, and has no
            // content.
            Map<String, Object> f = new HashMap<>();
            f.put("type", "transfer");
            f.put("amount", 100);
            f.put("sourceJarId", 2);
            f.put("targetJarId", 4);
            f.put("transactionTime", now - 4 * STEP);
            assertTrue(api().addTransaction(bearer(), "YOUR_API_KEY", "android", f).blockingGet().success);
        });
        home(main).historyButton.performClick();
        HistoryActivity hist = follow(HistoryActivity.class);
        HomeScreenBinding2 h = history(hist);
        FragmentManager sheets = historyOf(hist).getChildFragmentManager();
        // 5 rows: the three plain transactions plus two for the transfer.
        assertTrue(until(() -> h.bottomList.getChildCount() == 5));

        row(h.bottomList, "Transfer to Play").performClick();
        // idle() gives any sheet the chance to appear before the test asserts that none did.
        idle();
        assertNull("a transfer row opens no sheet", fragment(sheets, TransactionOptionsDialog.class));

        row(h.bottomList, "lunch #food · #food").performClick();
        shown(sheets, TransactionOptionsDialog.class).getView().findViewById(R.id.txt_edit_history).performClick();
        EditTransactionActivity edit = follow(EditTransactionActivity.class);
        // Edit mode 1 is for a transaction, in contrast with TYPE_SCHEDULE used for schedules.
        assertEquals(1, edit.getIntent().getIntExtra("type", 0));
        assertEquals("40", ((android.widget.TextView) edit.findViewById(R.id.edit_money)).getText().toString());
        assertEquals("lunch #food", ((android.widget.TextView) edit.findViewById(R.id.edit_note)).getText().toString());
        // digit_c empties the amount, so saving is refused with st_not_input_money and the editor
        // stays open.
        edit.findViewById(R.id.digit_c).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.st_not_input_money), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // After clearing, 4 then 2 gives 42.
        edit.findViewById(R.id.digit_4).performClick();
        edit.findViewById(R.id.digit_2).performClick();
        screenshot(edit, "edit");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(until(edit::isFinishing));
        assertEquals(42, serverTx("lunch #food").getAmount(), 0.001);
        // The server still lists the hashtag from the unchanged note, stored without its '#'.
        assertEquals(List.of("food"), serverTx("lunch #food").getHashtags());
        assertTrue(until(() -> texts(h.bottomList).contains("-42 ₫")));
        // The new amount shows on the lunch row itself, not just somewhere in the list.
        assertTrue(texts(row(h.bottomList, "lunch #food · #food")).contains("-42 ₫"));

        row(h.bottomList, "taxi").performClick();
        shown(sheets, TransactionOptionsDialog.class).getView().findViewById(R.id.txt_delete_history).performClick();
        Dialog ask = dialog();
        // Unlike a schedule, a history delete asks first with st_remove_history.
        assertTrue(texts(ask.getWindow().getDecorView()).contains(hist.getString(R.string.st_remove_history)));
        ask.findViewById(R.id.btn_dialog_note_ok).performClick();
        assertTrue(until(() -> !notes(h.bottomList).contains("taxi")));
        assertNull(serverTx("taxi"));
        // Four entries were seeded, including the transfer; one removed leaves 3.
        assertEquals(3, serverHistory().size());
    }

    /**
     * Uses the add form plus repeated "monthly", sent to the schedule endpoint; the type is always
     * expense.
     */
    static void schedule(double amount, int jarId, String note, long start) {
        Map<String, Object> f = new HashMap<>();
        f.put("type", "expense");
        f.put("amount", amount);
        f.put("jarId", jarId);
        f.put("content", note);
        f.put("transactionTime", start);
        f.put("repeated", "monthly");
        assertTrue(api().addScheduleForm(bearer(), "YOUR_API_KEY", "android", f).blockingGet().success);
    }

    static List<Transaction> serverSchedules() {
        Map<String, String> q = new HashMap<>();
        q.put("limit", "100");
        return api().getScheduleList(bearer(), "YOUR_API_KEY", "android", q).blockingGet().getData().getItems();
    }

    /**
     * The profile tab's Recurring transactions lists the schedules; Edit (mode 2: amount and
     * note only) saves through update-schedule, Delete removes through remove-schedule.
     */
    @Test
    public void scheduledTransactionsListEditDelete() throws Exception {
        long now = System.currentTimeMillis();
        MainActivity main = signIn(() -> {
            // 86_400_000 ms is one day, so rent starts 5 days ahead and music 6.
            schedule(50, 1, "rent", now + 5 * 86_400_000L);
            schedule(20, 4, "music", now + 6 * 86_400_000L);
        });
        View profile = fragment(main, SettingProfileFragment.class).getView();
        profile.findViewById(R.id.layout_trans).performClick();
        ListHistoryPendingActivity list = follow(ListHistoryPendingActivity.class);
        ActivityHistoryPendingBinding b = binding(list);
        assertTrue(until(() -> b.recyclerView.getChildCount() == 2));
        screenshot(list, "schedules");
        // The 20 expense shows as -20 ₫ on the music row.
        assertTrue(texts(row(b.recyclerView, "music")).contains("-20 ₫"));

        row(b.recyclerView, "music").performClick();
        shown(list, TransactionOptionsDialog.class).getView()
                .findViewById(R.id.txt_edit_history).performClick();
        EditTransactionActivity edit = follow(EditTransactionActivity.class);
        assertEquals(EditTransactionActivity.TYPE_SCHEDULE, edit.getIntent().getIntExtra("type", 0));
        // In schedule mode the tag input is hidden, so only the amount and note can change.
        assertEquals(View.GONE, edit.findViewById(R.id.tag_input).getVisibility());
        // The amount is cleared, then 7 and 5 are entered, giving 75.
        edit.findViewById(R.id.digit_c).performClick();
        edit.findViewById(R.id.digit_7).performClick();
        edit.findViewById(R.id.digit_5).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(until(edit::isFinishing));
        Transaction music = null;
        // If several schedules had the note, the last match would win; here there is one.
        for (Transaction t : serverSchedules()) {
            if (t.getContent().equals("music")) {
                music = t;
            }
        }
        assertEquals(75, music.getAmount(), 0.001);

        // Opened again, the list shows the new amount.
        profile.findViewById(R.id.layout_trans).performClick();
        // Reopening builds a new list activity, which loads again from the server.
        ListHistoryPendingActivity again = follow(ListHistoryPendingActivity.class);
        ActivityHistoryPendingBinding b2 = binding(again);
        assertTrue(until(() -> b2.recyclerView.getChildCount() == 2));
        assertTrue(texts(row(b2.recyclerView, "music")).contains("-75 ₫"));

        row(b2.recyclerView, "rent").performClick();
        shown(again, TransactionOptionsDialog.class).getView()
                .findViewById(R.id.txt_delete_history).performClick();
        // Unlike the history's delete, no confirm dialog is answered here; the row goes and music
        // stays.
        assertTrue(until(() -> !texts(b2.recyclerView).contains("rent") && texts(b2.recyclerView).contains("music")));
        // Of the two schedules, only music is left.
        assertEquals(1, serverSchedules().size());
        assertEquals("music", serverSchedules().get(0).getContent());
    }

    /** A recurring entry's edit/delete sheet, recreated by a rotation: a tap only closes it. */
    @Test
    public void optionsSheetAfterRotation() throws Exception {
        MainActivity main = signIn(() -> schedule(50, 1, "rent", System.currentTimeMillis() + 5 * 86_400_000L));
        fragment(main, SettingProfileFragment.class).getView().findViewById(R.id.layout_trans).performClick();
        // The list is rebuilt from the intent that was started so that an ActivityController can
        // drive recreate.
        ActivityController<ListHistoryPendingActivity> c = Robolectric.buildActivity(ListHistoryPendingActivity.class,
                startedOf(ListHistoryPendingActivity.class)).setup();
        ActivityHistoryPendingBinding b = binding(c.get());
        assertTrue(until(() -> b.recyclerView.getChildCount() == 1));
        row(b.recyclerView, "rent").performClick();
        shown(c.get(), TransactionOptionsDialog.class);
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // the open sheet.
        c.recreate();
        // The sheet is looked up again on c.get(), the new instance, because the old activity is
        // gone.
        shown(c.get(), TransactionOptionsDialog.class).getView().findViewById(R.id.txt_edit_history).performClick();
        idle();
        assertNull(fragment(c.get(), TransactionOptionsDialog.class));
    }
}
