package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static com.landeria.moneyoi.JarHistoryJobsTest.STEP;
import static com.landeria.moneyoi.JarHistoryJobsTest.add;
import static com.landeria.moneyoi.JarHistoryJobsTest.lastMonth;
import static com.landeria.moneyoi.JarHistoryJobsTest.pickJar;
import static com.landeria.moneyoi.JarHistoryJobsTest.pickMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.landeria.moneyoi.activity.HistoryActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.ReportActivity;
import com.landeria.moneyoi.activity.export.ExportExcelActivity;
import com.landeria.moneyoi.activity.hashtag.AllHashtagActivity;
import com.landeria.moneyoi.activity.hashtag.DetailHashtagActivity;
import com.landeria.moneyoi.activity.hashtag.ReportHashTagActivity;
import com.landeria.moneyoi.fragment.ReportFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.treemap.MapLayoutView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.AppBottomSheet;
import unnamed.BaseJarHistoryBinding;
import unnamed.AbstractHistoryBinding;
import unnamed.HomeScreenBinding2;
import unnamed.ListScreenBinding;
import unnamed.MonthYearPickerDialog;
import unnamed.ReportBindingBase;
import unnamed.SectionListBinding;

/**
 * The report by jar and period, the Excel exports behind the VIP gate, the hashtag
 * report, and browsing hashtags down to one hashtag's transactions; each from the app's start on
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Rule
    public final TestRule app = AppHarness.app();

    /** This month: salary into Education, meals and a movie; last month: a bonus and a snack. */
    static void seed() {
        long now = System.currentTimeMillis();
        add("income", 1000, 2, "pay #salary", now - STEP);
        add("expense", 40, 1, "lunch #food", now - 2 * STEP);
        add("expense", 60, 1, "dinner #food", now - 3 * STEP);
        add("expense", 25, 4, "movie #fun", now - 4 * STEP);
        add("income", 300, 3, "bonus #salary", lastMonth());
        add("expense", 20, 1, "snack", lastMonth());
    }

    static float sum(IBarDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    static ReportBindingBase report(ReportActivity a) {
        return DataBindingUtil.getBinding(fragment(a, ReportFragment.class).getView());
    }

    static String income(ReportBindingBase r) {
        return r.summary.incomeText.getText().toString();
    }

    static String expense(ReportBindingBase r) {
        return r.summary.expenseText.getText().toString();
    }

    /**
     * The report shows this month's weeks (income and expense, chart in week buckets), the
     * year by month, another month from the month picker, and one jar from the jar picker.
     */
    @Test
    public void reportByPeriodMonthAndJar() throws Exception {
        MainActivity main = signIn(ReportJobsTest::seed);
        home(main).reportButton.performClick();
        ReportActivity rep = follow(ReportActivity.class);
        ReportBindingBase r = report(rep);
        assertTrue(until(() -> r.barChart.getData() != null && income(r).equals("1,000 ₫")));
        screenshot(rep, "report");
        assertEquals("All jars", r.jarNameText.getText().toString());
        assertEquals("125 ₫", expense(r));
        BarData week = r.barChart.getData();
        assertEquals(4, week.getDataSetByIndex(0).getEntryCount());
        int thisWeek = Math.min(4, (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1) - 1;
        assertEquals(1000f, week.getDataSetByIndex(0).getEntryForIndex(thisWeek).getY(), 0.01);
        assertEquals(125f, week.getDataSetByIndex(1).getEntryForIndex(thisWeek).getY(), 0.01);

        // The year by month: last month counts when it is in this year.
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastMonth());
        boolean sameYear = last.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        r.monthTab.performClick();
        assertTrue(until(() -> r.barChart.getData().getDataSetByIndex(0).getEntryCount() == 12));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), r.dateText.getText().toString());
        assertEquals(sameYear ? "1,300 ₫" : "1,000 ₫", income(r));
        assertEquals(sameYear ? "145 ₫" : "125 ₫", expense(r));
        assertEquals(sameYear ? 1300f : 1000f, sum(r.barChart.getData().getDataSetByIndex(0)), 0.01);

        // Last month's weeks, picked in the month sheet.
        r.weekTab.performClick();
        settle();
        r.dateText.performClick();
        pickMonth(fragment(rep, ReportFragment.class).getChildFragmentManager(),
                last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        assertTrue(until(() -> income(r).equals("300 ₫") && expense(r).equals("20 ₫")));
        assertEquals(300f, r.barChart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.01);

        // One jar: Necessities had only the snack last month.
        r.jarSelector.performClick();
        pickJar(fragment(rep, ReportFragment.class).getChildFragmentManager(), "Necessities");
        assertTrue(until(() -> income(r).equals("0 ₫") && expense(r).equals("20 ₫")));
        assertEquals("Necessities", r.jarNameText.getText().toString());
    }

    /** The text of every part of an .xlsx (a zip of XML parts). */
    static String xlsxText(File f) throws Exception {
        StringBuilder out = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(f))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                out.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return out.toString();
    }

    /** The export the app opened: an ACTION_VIEW of the FileProvider URI of a file in Documents/moneyoi. */
    static File opened(File moneyoi) {
        Intent view = viewed();
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.landeria.moneyoi.fileprovider", uri.getAuthority());
        assertEquals("application/vnd.ms-excel", view.getType());
        File file = new File(moneyoi, uri.getLastPathSegment());
        assertTrue(file + " exists", file.exists());
        return file;
    }

    /**
     * With nobody paid, the report's export button shows the VIP offer. Paid (set here in the
     * test): the report opens ExportExcelActivity; type 1 (this month's transactions) and type 2
     * (the profile tab's personal balance) ask for storage, save the server's .xlsx in
     * Documents/moneyoi and open it through the FileProvider; with the new export the report
     * saves the year's balance itself.
     */
    @Test
    public void exportBehindVipGateSavesAndOpensExcel() throws Exception {
        File root = storage.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        File moneyoi = new File(root, "Documents/moneyoi");
        MainActivity main = signIn(ReportJobsTest::seed);
        home(main).reportButton.performClick();
        ReportActivity rep = follow(ReportActivity.class);
        ReportBindingBase r = report(rep);
        assertTrue(until(() -> income(r).equals("1,000 ₫")));

        // Nobody paid: the gate asks, and Yes shows the VIP offer; no export screen.
        r.exportButton.performClick();
        Dialog gate = dialog();
        assertTrue(texts(gate.getWindow().getDecorView()).contains(rep.getString(R.string.st_confirm_buy_vip)));
        gate.findViewById(R.id.btn_dialog_note_ok).performClick();
        AppBottomSheet offer = shown(rep, AppBottomSheet.class);
        assertTrue(texts(offer.getView()).contains("Upgrade to VIP"));
        assertNull(startedOf(ExportExcelActivity.class));
        offer.dismiss();

        // Paid, by code in this test alone.
        SettingProfileFragment.isVip = true;
        r.exportButton.performClick();
        ExportExcelActivity ex = follow(ExportExcelActivity.class);
        assertEquals(1, ex.getIntent().getIntExtra("type", 0));
        SectionListBinding e = binding(ex);
        // Row 0 sets no range: on a fresh screen it exports every transaction, as its label says.
        assertTrue(texts(row(e.listView, 0)).contains("All time"));
        row(e.listView, "This month").performClick();
        screenshot(ex, "export");
        e.emptyText.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(ex).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ex.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(until(() -> moneyoi.exists() && moneyoi.list().length == 1 && shadowOf(ex).peekNextStartedActivity() != null));
        File transactions = opened(moneyoi);
        assertTrue(transactions.getName().endsWith("moneyoi.xlsx"));
        String sheet = xlsxText(transactions);
        assertTrue(sheet.contains("lunch #food") && sheet.contains("pay #salary") && !sheet.contains("bonus #salary"));

        // Type 2 from the profile tab: the personal balance of this year.
        fragment(main, SettingProfileFragment.class).getView()
                .findViewById(R.id.layout_excel_person).performClick();
        ExportExcelActivity ex2 = follow(ExportExcelActivity.class);
        assertEquals(2, ex2.getIntent().getIntExtra("type", 0));
        ((SectionListBinding) binding(ex2)).emptyText.performClick();
        assertTrue(until(() -> moneyoi.list().length == 2 && shadowOf(ex2).peekNextStartedActivity() != null));
        File balance = opened(moneyoi);
        assertTrue(balance.getName().endsWith("moneyoi_report.xlsx"));
        assertTrue(xlsxText(balance).contains("Net worth"));

        // The new export: the report asks for a year and saves that year's balance itself.
        SettingProfileFragment.newExportEnabled = true;
        r.exportButton.performClick();
        AlertDialog year = (AlertDialog) shown(rep, MonthYearPickerDialog.class).getDialog();
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        ViewGroup pickers = (ViewGroup) ((ViewGroup) year.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) pickers.getChildAt(1)).setValue(lastYear);
        year.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> moneyoi.list().length == 3 && shadowOf(rep).peekNextStartedActivity() != null));
        String yearSheet = xlsxText(opened(moneyoi));
        assertTrue(yearSheet.contains("Net worth") && yearSheet.contains(lastYear + "-12"));
    }

    /**
     * The hashtag report groups the transactions by hashtag (count, net amount), narrows to
     * income or expense and to one jar, and switches to a treemap.
     */
    @Test
    public void hashtagReportListTabsJarAndTreemap() throws Exception {
        MainActivity main = signIn(ReportJobsTest::seed);
        home(main).hashtagReportButton.performClick();
        ReportHashTagActivity rep = follow(ReportHashTagActivity.class);
        BaseJarHistoryBinding b = binding(rep);
        assertTrue(until(() -> texts(b.rvHashtag).contains("#salary")));
        List<String> all = texts(b.rvHashtag);
        // In the server's order: the largest total first.
        assertEquals(List.of("#salary", "2 transactions", "+1,300 ₫"), all.subList(0, 3));
        assertTrue(all.containsAll(List.of("#food", "2 transactions", "-100 ₫", "#fun", "1 transactions", "-25 ₫")));

        // Pull to refresh shows a transaction added since.
        add("expense", 15, 1, "gift #gift", System.currentTimeMillis() - STEP);
        ((SwipeRefreshLayout.OnRefreshListener) get(b.swipeRefresh, "mListener")).onRefresh();
        assertTrue(until(() -> texts(b.rvHashtag).contains("#gift")));

        b.tabIncome.performClick();
        assertTrue(until(() -> !texts(b.rvHashtag).contains("#food")));
        assertEquals(List.of("#salary", "2 transactions", "+1,300 ₫"), texts(b.rvHashtag).subList(0, 3));

        b.tabExpense.performClick();
        settle();
        b.layoutChooseJar.performClick();
        pickJar(rep.getSupportFragmentManager(), "Play");
        assertTrue(until(() -> texts(b.rvHashtag).contains("#fun") && !texts(b.rvHashtag).contains("#food")));
        assertEquals("Play", b.tvJarName.getText().toString());

        b.btnToggleChart.performClick();
        idle();
        assertEquals(View.GONE, b.rvHashtag.getVisibility());
        assertEquals(View.VISIBLE, b.layoutChart.getVisibility());
        assertTrue(b.layoutChart.getChildAt(0) instanceof MapLayoutView);
        screenshot(rep, "treemap");
        assertTrue(b.layoutChart.getChildAt(0).getWidth() > 0 && b.layoutChart.getChildAt(0).getHeight() > 0);
    }

    /**
     * From the history, "View all" lists the hashtags grouped by jar; the search finds one,
     * and its detail shows this month's transactions with that hashtag, their net and count.
     */
    @Test
    public void browseHashtagsSearchAndDetail() throws Exception {
        MainActivity main = signIn(ReportJobsTest::seed);
        home(main).historyButton.performClick();
        HistoryActivity hist = follow(HistoryActivity.class);
        HomeScreenBinding2 h = JarHistoryJobsTest.history(hist);
        h.dateText.performClick();
        AllHashtagActivity all = follow(AllHashtagActivity.class);
        ListScreenBinding b = binding(all);
        assertTrue(until(() -> texts(b.itemList).contains("#food")));
        screenshot(all, "hashtags");
        assertEquals("3 hashtags", b.countText.getText().toString());
        assertEquals(List.of("Necessities", "#food", "2 transactions", "Play", "#fun", "1 transactions",
                "Education", "#salary", "1 transactions", "Long-term savings", "#salary", "1 transactions"), texts(b.itemList));

        // The search waits for typing to pause (500 ms) before asking.
        b.searchInput.setText("f");
        advance(500);
        assertTrue(until(() -> b.historyList.getVisibility() == View.VISIBLE && texts(b.historyList).size() > 0));
        assertEquals(List.of("#food", "#fun"), texts(b.historyList));
        row(b.historyList, "#fun").performClick();
        assertEquals("fun", startedOf(DetailHashtagActivity.class).getStringExtra("hashtag"));
        // A narrower search after a tapped result: its own result opens too.
        b.searchInput.setText("fo");
        advance(500);
        assertTrue(until(() -> texts(b.historyList).equals(List.of("#food"))));
        row(b.historyList, "#food").performClick();

        DetailHashtagActivity detail = follow(DetailHashtagActivity.class);
        AbstractHistoryBinding d = binding(detail);
        assertTrue(until(() -> texts(d.recyclerView).contains("lunch #food · #food")
                && !"0".equals(d.tvTotalAmount.getText().toString())));
        screenshot(detail, "hashtag-detail");
        assertEquals("#food", d.toolbar.titleText.getText().toString());
        assertTrue(texts(d.recyclerView).contains("dinner #food · #food"));
        assertEquals("-100 ₫", d.tvTotalAmount.getText().toString());
        assertEquals("2 " + detail.getString(R.string.st_transaction_single), d.tvTotalTransaction.getText().toString());
    }
}
