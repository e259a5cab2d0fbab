/*
 * Shows a bar chart of income against expense for one jar, bucketed either by the four weeks of a
 * chosen month or by the twelve months of its year, and exports a yearly balance spreadsheet.
 * selectPeriod builds the period and periodKeys strings, reloadData checks the network, and
 * fetchSummaries posts them together with the jar ids. handleSummaryResponse stores the result and
 * sets the failure flags that updateContent reads to choose between the chart and a message.
 * buildChartData seeds one zero bucket per key, adds the income and expense amounts, and passes
 * the ordered map to drawChart. The month and jar pickers, the swipe refresh and a refresh
 * broadcast all lead back to reloadData; the export button can lead through the year picker, the
 * storage permission, exportExcel and ExcelDownloadTask, which writes the file and opens it.
 */
package com.landeria.moneyoi.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.export.ExportExcelActivity;
import com.landeria.moneyoi.model.Chart;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Summarie;
import com.landeria.moneyoi.model.SummaryReponse;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.CompactNumberFormatter;
import com.landeria.moneyoi.utils.DatePickerDialog2;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.MyMarkerView;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.ChooseJarDialog;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MonthYearPickerDialog;
import unnamed.ReportBindingBase;
import okhttp3.ResponseBody;
import es.dmoral.toasty.Toasty;

public class ReportFragment extends Fragment {
    /**
     * Year chosen in the export year picker; exportExcel sends it as "year".
     */
    private int selectedYear;
    /**
     * Status flags read by showStatusView and showRefreshStatusView. loadFailed picks the message
     * branch, and the other three pick which message is shown.
     */
    private boolean loadFailed, noConnection, noMember, noData;
    /**
     * True only while a swipe refresh is running; it makes updateContent use
     * showRefreshStatusView, which clears it again.
     */
    private boolean refreshing;
    private boolean jarPickerPending;
    /**
     * Displayed year and month. month is 0-based as in Calendar.MONTH, so the key builders add 1
     * before printing it.
     */
    private int year, month;
    /**
     * Kept at the first day of the displayed month; the month picker writes its year and month
     * into it.
     */
    private Calendar calendar;
    private Activity activity;
    ReportBindingBase binding;
    protected Typeface typeface;
    DatePickerDialog2 monthPicker;
    ChooseJarDialog jarDialog;
    /**
     * Built in onViewCreated before the first selectPeriod call, because that call already starts
     * a request.
     */
    private MoneyOiApiService apiService;
    /**
     * Holds every pending request observer so that onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * summaries is refilled from responseSummaries on each chart build; responseSummaries holds
     * the last successful server list.
     */
    List<Summarie> summaries;
    List<Summarie> responseSummaries;
    DescriptionDialog loadingDialog;
    /**
     * 0 means no jar; fetchSummaries then leaves jarId out of the request.
     */
    private int jarId = 0;
    private String jarOId = "";
    /**
     * period is "week" or "month" and periodKeys is the comma-separated bucket list; both are set
     * by selectPeriod and sent by fetchSummaries.
     */
    private String period;
    private String periodKeys;
    /**
     * 1 for the weekly view and 2 for the monthly view; buildChartData uses it to decide which
     * buckets to seed.
     */
    private int periodType;
    /**
     * Relative name of the last export file, shared between doInBackground, which writes it, and
     * onPostExecute, which reopens it.
     */
    private String excelFilePath = "";
    private String excelFileName = "moneyoi.xlsx";
    private String reportFileName = "moneyoi_report.xlsx";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font is loaded from the app assets and later applied to the bar value labels in
        // drawChart.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Nunito-Regular.ttf");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false);
        // The host activity is cached here; the receiver, the jar helpers and the file provider
        // lookups all use it.
        activity = getActivity();
        binding.jarSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJarPicker();
            }
        });

        return binding.getRoot();
    }

    /**
     * Receives the export year picker result. Only the year is kept, and the month and day are
     * ignored. The export starts only when a network is present.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectedYear = year;
            if (AppHelper.checkNetworkOrShowError(getActivity())) {
                checkPermissionAndExport();
            }
        }
    };

    /**
     * On API 23 and above the storage write permission is checked at runtime; below that it is
     * granted at install, so export starts directly.
     */
    private void checkPermissionAndExport() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 111 is matched in onRequestPermissionsResult, which retries this
                // method once the permission is granted.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                exportExcel();
            }
        } else {
            exportExcel();
        }
    }

    /**
     * Acts as a toggle: if the picker is already added, this tap only dismisses it.
     */
    private void showMonthPicker() {
        if(dismissMonthPicker()){
            return;
        }
        monthPicker = DatePickerDialog2.newInstance(year, month);
        monthPicker.setListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int month, int year) {
                try {
                    ReportFragment.this.year = year;
                    ReportFragment.this.month = month;

                    // The calendar is kept in step with the chosen year and month.
                    calendar.set(Calendar.YEAR, ReportFragment.this.year);
                    calendar.set(Calendar.MONTH, ReportFragment.this.month);
                    // selectPeriod runs after the indicator is set. In the monthly view it
                    // overwrites dateText with the year alone, so that text is the one left
                    // showing.
                    AppHelper.setPageIndicator(activity, binding.dateText, month, year);
                    // Re-running the current period rebuilds periodKeys for the new year and month
                    // and reloads the chart.
                    selectPeriod(periodType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        monthPicker.show(getChildFragmentManager(), "dialog_event_poll");
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener) {
        MonthYearPickerDialog fragment = new MonthYearPickerDialog();
        fragment.setListener(dateSetListener);
        fragment.show(getFragmentManager(), "MonthYearPickerDialog");
    }

    private void dismissLoadingDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns true when it closed an open picker, so the caller can treat the tap as a close.
     */
    private boolean dismissMonthPicker(){
        if (monthPicker != null && monthPicker.isAdded()) {
            monthPicker.dismiss();
            return true;
        }
        return false;
    }

    private boolean dismissJarPickerIfShown(){
        if (jarDialog != null && jarDialog.isAdded()) {
            jarDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The refresh variant also stops the swipe spinner and clears the refreshing flag.
     */
    private void updateContent() {
        if (refreshing) {
            showRefreshStatusView();
        } else {
            showStatusView();
        }
    }

    private void fetchSummaries(){
        // The bearer token is read from the "code_pin" preference store; the debug log records
        // only whether it exists, not its value.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: " + (TextUtils.isEmpty(token) ? "missing" : "present"));
        Map<String, Object> data = new HashMap<>();
        try {
            data.put("period", period);
            data.put("periodKeys", periodKeys);
            // The jar filters are optional: jarId is omitted when it is 0, and jarOId is omitted
            // when it is null or empty, since TextUtils.isEmpty covers both.
            if(jarId != 0) data.put("jarId", jarId + "");
            if(!TextUtils.isEmpty(jarOId)) data.put("jarOId", jarOId + "");
        } catch (Exception e) {

        }
        AppHelper.logDebug("devlog","period: " + period);
        AppHelper.logDebug("devlog","periodKeys: " + periodKeys);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // both callbacks can touch views directly.
        Single<SummaryReponse> request = apiService.getJarSummary("Bearer " + token,
                "YOUR_API_KEY", "android", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<SummaryReponse> observer = new DisposableSingleObserver<SummaryReponse>() {
            @Override
            public void onSuccess(SummaryReponse response) {
                handleSummaryResponse(response);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any network or parsing error just marks the load as failed. noConnection keeps
                // its last value, which reloadData set to false before calling here.
                loadFailed = true;
                updateContent();
            }
        };
        request.subscribe(observer);
        // Registering the observer lets onDestroy cancel the request, so no callback reaches a
        // destroyed view.
        disposables.add(observer);
    }

    private void exportExcel() {
        // The loading dialog stays up until onPostExecute of the download task, or a failed
        // request, dismisses it.
        showLoadingDialog();
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        Map<String, Object> data = new HashMap<>();
        try {
            // lang is put before the analytics lines, so a failure while reading the stored user
            // info skips only the analytics event, not the language.
            data.put("lang", AppHelper.getStringPref("lang_value", getActivity(), "code_pin"));
            Bundle params = new Bundle();
            Gson gson = new Gson();
            String st_user = AppHelper.getStringPref("user_info", activity, "code_pin");
            // When user_info is absent, Gson returns null and getMyCode throws; the empty catch
            // below swallows that.
            UserInfo user = gson.fromJson(st_user, UserInfo.class);
            params.putString("userid", user.getMyCode());
            FirebaseAnalytics.getInstance(getActivity()).logEvent("click_export_excel", params);
        } catch (Exception e) {

        }
        // The export asks for the year chosen in the year picker.
        data.put("year", selectedYear);
        Single<ResponseBody> request = apiService.exportPersonalBalance("Bearer " + token,
                "xlsx",
                "YOUR_API_KEY", "android", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ResponseBody> observer = new DisposableSingleObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // The body is streamed to disk by the AsyncTask and not on the main thread where
                // this callback runs.
                new ExcelDownloadTask(response).execute("");
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure no download task runs, so the loading dialog has to be closed here.
                dismissLoadingDialog();
                Toasty.error(getActivity(), getResources().getString(R.string.st_error), 0, true).show();
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    private void setupChart() {
        binding.barChart.getDescription().setEnabled(false);
        // The chart library draws value labels only while fewer than 40 entries are visible; a
        // year view has 24 bars.
        binding.barChart.setMaxVisibleValueCount(40);
        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(false);
        binding.barChart.setHighlightFullBarEnabled(false);
        binding.barChart.animateXY(1400, 1400);

        YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setValueFormatter(new SuffixValueFormatter(""));
        // The left axis starts at 0 because income and expense amounts are plotted as positive bar
        // heights.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = binding.barChart.getAxisRight();
        rightAxis.setEnabled(false);
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);

        Legend legend = binding.barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setFormToTextSpace(4f);
        legend.setXEntrySpace(6f);

        XAxis xAxis = binding.barChart.getXAxis();
        // This later call to setPosition decides where the X axis is drawn.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setGranularityEnabled(true);
        // Centered labels place each period name in the middle of its bar group, which matches the
        // groupBars layout in drawChart.
        xAxis.setCenterAxisLabels(true);

        binding.barChart.getAxis(YAxis.AxisDependency.LEFT).setTextColor(getResources().getColor(R.color.white));

        // enable touch gestures
        binding.barChart.setTouchEnabled(true);

        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getAxisLeft().setDrawGridLines(true);
        binding.barChart.getAxisRight().setDrawGridLines(true);
        binding.barChart.getLegend().setTextColor(Color.WHITE);
        // The marker view is attached so that tapping a bar shows its custom marker layout.
        MarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker);
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
    }

    private void setupClickListeners(){
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        binding.exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when checkVipAccess returns true. Otherwise the newExportEnabled
                // flag chooses between the in-place year picker export and the separate export
                // activity.
                if(!AppHelper.checkVipAccess(activity)){
                    if(SettingProfileFragment.newExportEnabled){
                        showDatePicker(dateSetListener);
                    } else{
                        ExportExcelActivity.start(getActivity(), 1);

                    }
                }
            }
        });
    }

    private void setupRefresh(){
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthPicker();
            }
        });

        binding.weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab clicks pass fixed indexes: 1 selects the weekly view and 2 the monthly
                // view.
                selectPeriod(1);
            }
        });

        binding.monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPeriod(2);
            }
        });

        // The pull gesture starts disabled. The listener still sets refreshing first so that the
        // result goes through showRefreshStatusView.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                jarPickerPending = false;
                reloadData();
            }
        });
    }

    /**
     * Pass -1 as jarId to keep the default of no jar; onViewCreated copies only other values into
     * jarId.
     */
    public static ReportFragment newInstance(int jarId, String jarOId) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putInt("jarId", jarId);
        args.putString("jarOId", jarOId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels all pending summary and export requests.
        disposables.dispose();
        try {
            // Unregistering throws if the receiver is not registered; that case is caught and only
            // logged.
            activity.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Calling the check again, now that the permission is granted, goes straight
                    // to exportExcel. A denial ends here silently.
                    checkPermissionAndExport();

                }
                return;
            }

        }
    }

    /**
     * Chooses the message view when loadFailed is set, the chart when a summary list exists, and a
     * message otherwise. Any exception is swallowed, leaving the views unchanged.
     */
    private void showStatusView() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                } else if (noData) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                } else {
                    binding.messageText.setText(getResources().getString(R.string.error));
                }
                binding.messageText.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (responseSummaries != null) {
                // A successful load rebuilds the chart and hides the loading, message and empty
                // views.
                buildChartData();
                binding.loadingView.setVisibility(View.GONE);
                binding.messageText.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.messageText.setText(getResources().getString(R.string.no_member));
                binding.messageText.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception e) { }
    }

    /**
     * A success flag with data clears loadFailed. A success flag with null data sets noMember as
     * well. Any other outcome, including an exception such as a null response, sets loadFailed;
     * finally always refreshes the view.
     */
    private void handleSummaryResponse(SummaryReponse response){
        try {
            if (response.success) {
                if(response.getData() != null) {
                    responseSummaries = response.getData();
                    loadFailed = false;
                } else {
                    noMember = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception e) {
            loadFailed = true;
        }
        finally {
            updateContent();
        }
    }

    /**
     * Same choices as showStatusView, plus a finally block that always stops the spinner and
     * clears refreshing, even if a view update throws.
     */
    private void showRefreshStatusView() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                } else {
                    binding.messageText.setText(getResources().getString(R.string.error));
                }
                binding.messageText.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (responseSummaries != null) {
                buildChartData();
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.messageText.setText(getResources().getString(R.string.no_member));
                binding.messageText.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Any index other than 1 or 2 changes nothing. Only a missing resource is caught; other
     * exceptions reach the caller.
     */
    private void selectPeriod(int index){
        try {
            if (index == 1) {
                binding.weekTab.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                binding.monthTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                periodType = 1;
                period = "week";
                // month is 0-based, so month 8 becomes "09" and month 9 becomes "10"; below 9 the
                // value gets a leading zero.
                String monthStr = month < 9 ? "0" + (month + 1) :
                        "" + (month + 1);
                // Four keys are built, one per week of the month, for example "<year>-03-w1"
                // through "<year>-03-w4" when month is 2. buildChartData must seed the same keys.
                periodKeys = year + "-" + monthStr + "-w1," + year + "-" + monthStr + "-w2," +
                        year + "-" + monthStr + "-w3," + year + "-" + monthStr + "-w4";
                // reloadData runs before the indicator update, after period, periodKeys and
                // periodType are all set, since fetchSummaries reads them.
                reloadData();
                AppHelper.setPageIndicator(activity, binding.dateText, month,year);
            } else if (index == 2) {
                binding.weekTab.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.monthTab.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                periodType = 2;
                period = "month";
                // Twelve keys from "<year>-01" to "<year>-12" cover the whole year; the month
                // field plays no part in this view.
                periodKeys = year + "-01," + year + "-02," + year + "-03," + year + "-04," +
                        year + "-05," + year + "-06," + year + "-07," + year + "-08," +
                        year + "-09," + year + "-10," + year + "-11," + year + "-12";
                reloadData();
                binding.dateText.setText(year + "");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The map order becomes the x order, because entry i gets x index i and label i. Income is
     * added as the first data set, so each group shows income on the left and expense on the
     * right.
     */
    private void drawChart(final Map<String, Chart> chartData) {
        try {
            double totalExpense = 0;
            double totalIncome = 0;
            ArrayList<BarEntry> yValsIncome = new ArrayList<>();
            ArrayList<BarEntry> yValsExpense = new ArrayList<>();
            final List<String> labels = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, Chart> entry: chartData.entrySet()){
                labels.add(entry.getValue().getName());
                yValsIncome.add(new BarEntry(i, (float) entry.getValue().getIncome()));
                yValsExpense.add(new BarEntry(i, (float) entry.getValue().getExpense()));
                i++;
                // The totals are summed from the unrounded amounts, so they keep double
                // precision.
                totalIncome += entry.getValue().getIncome();
                totalExpense += entry.getValue().getExpense();
            }

            // The summary header shows the period totals, that is the sum over all buckets of each
            // type.
            AppHelper.setFormattedMoney(activity, binding.summary.expenseText, totalExpense);
            AppHelper.setFormattedMoney(activity, binding.summary.incomeText, totalIncome);
            BarDataSet set1, set2;
            set1 = new BarDataSet(yValsIncome, getResources().getString(R.string.st_income));
            set1.setColor(getResources().getColor(R.color.color_income));
            set2 = new BarDataSet(yValsExpense, getResources().getString(R.string.st_expense));
            set2.setColor(getResources().getColor(R.color.color_expense));
            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new CompactNumberFormatter());
            data.setValueTypeface(typeface);
            data.setValueTextColor(Color.WHITE);

            binding.barChart.setData(data);
            float groupSpace = 0.4f;
            int groupCount = periodType;
            // Each bar is 0.4 units wide; groupBars below relies on this value for the group
            // width.
            data.setBarWidth(groupSpace);
            XAxis xAxis = binding.barChart.getXAxis();
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        String formatter = "";
                        AppHelper.logDebug("devlog Format: ", labels.get((int) value));
                        // With more than four labels, as in the twelve-month view, any label
                        // longer than three characters is cut to its first two: a five-letter
                        // label shows two letters, and a three-letter one stays whole. Four or
                        // fewer labels are shown in full.
                        if(labels.size() > 4){
                            formatter = labels.get((int)value) != null && labels.get((int)value).length() > 3 ?
                                    labels.get((int)value).substring(0, 2) :
                                    labels.get((int) value);
                        } else {
                            formatter = labels.get((int) value);
                        }
                        return formatter;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An index outside the labels list, for example a value at the axis maximum,
                    // throws inside the try and falls through to an empty label.
                    return "";
                }
            });
            xAxis.setLabelCount(labels.size());
            binding.barChart.animateXY(1400, 1400);
            binding.barChart.getXAxis().setAxisMinimum(0);
            // The axis runs from 0 to the bucket count, for example 0 to 4 in the weekly view, so
            // the one-unit groups placed from x = 0 fill it exactly.
            binding.barChart.getXAxis().setAxisMaximum(labels.size());
            // groupBars lays the two sets side by side from x = 0 and moves every entry, so the x
            // indexes given in the loop above only fix the order. Each group spans 2 × (0.4 +
            // 0.05) + 0.1 = 1 x-unit, one per bucket. It needs setData to have run first and at
            // least two data sets.
            binding.barChart.groupBars(0, 0.1f, 0.05f);
            binding.barChart.invalidate();
        } catch (Exception e) { e.printStackTrace();}

    }

    /**
     * A positive id shows that jar's name and background through AppHelper. Zero or a negative id
     * shows the default background and the jar0 label.
     */
    private void loadJarBackground(int jarId) {
        if (jarId > 0) {
            AppHelper.setJarNameById(activity, this.jarId, binding.jarNameText);
            AppHelper.setJarBackground(this.jarId, getActivity(), binding.jarBackground);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_dark_jar_0);
            binding.jarBackground.setBackground(drawable);
            binding.jarNameText.setText(getString(R.string.jar0));
        }
    }

    private void resetPlaceholder() {
    }

    private void buildChartData() {
        try {
            // A LinkedHashMap keeps the seeding order, so the buckets reach drawChart as weeks 1
            // to 4 or January to December.
            Map<String, Chart> chartDataMap = new LinkedHashMap<>();
            if(periodType == 1) {
                String monthStr = month < 9 ? "0" + (month + 1) :
                        "" + (month + 1);
                // Every bucket is seeded with zero income and expense, so periods without data
                // still show a slot on the chart.
                Chart chartWeek1 = new Chart(getResources().getString(R.string.st_week_one), 0, 0);
                // These keys repeat the format that selectPeriod sent as periodKeys; each
                // summary's period key has to match one of them.
                chartDataMap.put(year + "-" + monthStr + "-w1", chartWeek1);
                Chart chartWeek2 = new Chart(getResources().getString(R.string.st_week_two), 0, 0);
                chartDataMap.put(year + "-" + monthStr + "-w2", chartWeek2);
                Chart chartWeek3 = new Chart(getResources().getString(R.string.st_week_three), 0, 0);
                chartDataMap.put(year + "-" + monthStr + "-w3", chartWeek3);
                Chart chartWeek4 = new Chart(getResources().getString(R.string.st_week_four), 0, 0);
                chartDataMap.put(year + "-" + monthStr + "-w4", chartWeek4);
            } else {
                Chart chartJan = new Chart(getResources().getString(R.string.m1), 0, 0);
                chartDataMap.put(year + "-01", chartJan);

                Chart chartFeb = new Chart(getResources().getString(R.string.m2), 0, 0);
                chartDataMap.put(year + "-02", chartFeb);

                Chart chartMar = new Chart(getResources().getString(R.string.m3), 0, 0);
                chartDataMap.put(year + "-03", chartMar);

                Chart chartApr = new Chart(getResources().getString(R.string.m4), 0, 0);
                chartDataMap.put(year + "-04", chartApr);

                Chart chartMay = new Chart(getResources().getString(R.string.m5), 0, 0);
                chartDataMap.put(year + "-05", chartMay);

                Chart chartJun = new Chart(getResources().getString(R.string.m6), 0, 0);
                chartDataMap.put(year + "-06", chartJun);

                Chart chartJul = new Chart(getResources().getString(R.string.m7), 0, 0);
                chartDataMap.put(year + "-07", chartJul);

                Chart chartAug = new Chart(getResources().getString(R.string.m8), 0, 0);
                chartDataMap.put(year + "-08", chartAug);

                Chart chartSep = new Chart(getResources().getString(R.string.m9), 0, 0);
                chartDataMap.put(year + "-09", chartSep);

                Chart chartOct = new Chart(getResources().getString(R.string.m10), 0, 0);
                chartDataMap.put(year + "-10", chartOct);

                Chart chartNov = new Chart(getResources().getString(R.string.m11), 0, 0);
                chartDataMap.put(year + "-11", chartNov);

                Chart chartDec = new Chart(getResources().getString(R.string.m12), 0, 0);
                chartDataMap.put(year + "-12", chartDec);
            }

            // add the received amounts to their period buckets
            if (responseSummaries != null && responseSummaries.size() > 0) {
                summaries.clear();
                summaries.addAll(responseSummaries);
                for (Summarie summarie : summaries) {
                    // Types are compared without case, and types other than income or expense are
                    // skipped. Amounts add up per bucket: two incomes of 100 and 50 for the same
                    // week give that week 150.
                    if (summarie.getType().equalsIgnoreCase("income")) {
                        // A period key not among the seeded keys makes get return null; the
                        // exception is caught below and drawChart is not reached.
                        chartDataMap.get(summarie.getPeriodKey()).
                                setIncome(chartDataMap.get(summarie.getPeriodKey()).getIncome() + summarie.getAmount());

                    } else if (summarie.getType().equalsIgnoreCase("expense")) {
                        chartDataMap.get(summarie.getPeriodKey()).
                                setExpense(chartDataMap.get(summarie.getPeriodKey()).getExpense() + summarie.getAmount());
                    }
                }
            }
            drawChart(chartDataMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog() {
        // Any dialog already showing is closed first, so only one loading dialog exists at a time.
        dismissLoadingDialog();
        loadingDialog = new DescriptionDialog(getActivity(), "");
        loadingDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order here matters: the service, the lists, the calendar and the jar must all exist
        // before selectPeriod(1) at the end starts the first request.
        apiService = ApiClient.getClient(getActivity())
                .create(MoneyOiApiService.class);
        summaries = new ArrayList<>();
        responseSummaries = new ArrayList<>();
        // A broadcast with this action reloads the chart for the current period and jar.
        filter = new IntentFilter(
                "action.refresh.filter");
        activity.registerReceiver(refreshReceiver, filter);
        binding.toolbar.titleText.setText(getString(R.string.st_report_detail));

        setupRefresh();

        try {
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            // Day, hour and minute are reset so that the calendar points at the start of the
            // current month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            AppHelper.setPageIndicator(activity, binding.dateText, month,year);
            resetPlaceholder();

            // Missing arguments throw here; the catch below then leaves jarId at 0 and jarOId at
            // its default, and the jar header is not set.
            int jar = getArguments().getInt("jarId");
            String jarOIdArg = getArguments().getString("jarOId");
            jarOId = jarOIdArg;
            // -1 means no jar was given, so jarId keeps 0 and the default jar view is shown.
            if (jar != -1) {
                jarId = jar;
                AppHelper.getJarKey(jarId);
            }
            loadJarBackground(jarId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.registerReceiver(refreshReceiver, filter);

        // The chart is configured before selectPeriod(1) loads the weekly view of the current
        // month.
        setupChart();

        selectPeriod(1);

        setupClickListeners();
    }

    /**
     * Writes an export response body to a timestamped file under the public Documents/moneyoi
     * folder in the background, then opens it with a viewer app on the main thread and closes the
     * loading dialog.
     */
    class ExcelDownloadTask extends AsyncTask<String, String, String> {
        ResponseBody responseBody;
        /**
         * Starts at 1, so the file name is built from excelFileName rather than reportFileName.
         */
        private int fileType = 1;

        public ExcelDownloadTask(ResponseBody responseBodyWrapper) {
            this.responseBody = responseBodyWrapper;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS +"/moneyoi");
                // mkdirs is called on each run; when the folder already exists it returns false
                // and nothing changes.
                path.mkdirs();
                // The current time in milliseconds is put before the base name, giving names like
                // "/<millis>moneyoi.xlsx", so each export gets its own file.
                if(fileType == 1)
                    excelFilePath = "/"+ System.currentTimeMillis() + "" + excelFileName;
                else excelFilePath = "/"+ System.currentTimeMillis() + "" + reportFileName;
                File exportFile = new File(path, excelFilePath);
                // try-with-resources closes both streams even when a read or write fails; the
                // failure then reaches the outer catch.
                try (InputStream inputStream = responseBody.byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(exportFile)) {

                    // The body is copied in 1024-byte chunks until read returns -1 at the end of
                    // the stream.
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0;
                    while ( (bufferLength = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }

                    fileOutputStream.flush();
                }
                // On success the task returns "1" and on failure null. onPostExecute opens the
                // file only on success.
                return "1";
            } catch (Exception e) {
                // The exception message is read but not used; the method then returns null to
                // report the failure.
                String data = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {

        }

        @Override
        protected void onPostExecute(String s) {
            try {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS +"/moneyoi");
                // The file is rebuilt from the same folder and the excelFilePath that
                // doInBackground stored.
                File excelFile = new File(path, excelFilePath);
                // A failed download removes the partial file and shows an error. Opening only
                // happens when the file exists and is readable.
                if (s == null) {
                    excelFile.delete();
                    Toasty.error(getActivity(), getResources().getString(R.string.st_error), 0, true).show();
                } else if (excelFile.exists() && excelFile.canRead()) {
                    // Get URI of file
                    Uri uri = FileProvider.getUriForFile(FacebookSdk.getApplicationContext(),
                            activity.getPackageName() + ".fileprovider", excelFile);

                    // Open file with user selected app
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The file is offered under the Excel MIME type so that spreadsheet apps
                        // can claim it.
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception ex) {
                        // When no app can view the file, the URI is handed to the Gmail app
                        // through ACTION_SEND instead, or to a chooser when Gmail is absent.
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/html");
                        intent.setPackage("com.google.android.gm");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException notFound) {
                            // Clearing the package lets any app that accepts ACTION_SEND appear in
                            // the chooser.
                            intent.setPackage(null);
                            startActivity(Intent.createChooser(intent, null));
                        }
                    }
                }
            } catch (Exception e) {
                AppHelper.logDebug("devlog", "exception: " + e.toString());
                e.printStackTrace();
            } finally {
                // finally closes the loading dialog that exportExcel opened, whether the file
                // opened or not.
                dismissLoadingDialog();
            }
        }
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            try {
                // The reload uses the current period, periodKeys and jar, so the chart refreshes
                // for whatever is on screen.
                reloadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * With no network, the request is skipped and the no-connection message is shown through the
     * same status path as a failed request.
     */
    private void reloadData(){
        if (AppHelper.isNetworkConnected(getActivity())) {
            // noConnection is cleared before each request so that a later server error is not
            // shown as a connection error.
            noConnection = false;
            fetchSummaries();
        } else {
            loadFailed = true;
            noConnection = true;
            updateContent();
        }
    }

    /**
     * Created in onViewCreated and used when registering refreshReceiver with the activity.
     */
    private IntentFilter filter;

    /**
     * Acts as a toggle like the month picker: a tap while the dialog is added only closes it.
     */
    public void showJarPicker() {
        if(dismissJarPickerIfShown()){
            return;
        }
        jarDialog = ChooseJarDialog.newInstance(true);
        jarDialog.setListener(new ChooseJarDialog.OnJarPickedListener() {
            @Override
            public void onJarPicked(Jar jar) {
                try {
                    // Both ids come from the picked jar, so the next request filters by the new
                    // jar.
                    jarId = jar.getJarId();
                    jarOId = jar.getJarOId();
                    // The header is updated before the reload, so the jar name changes even if the
                    // request fails.
                    loadJarBackground(jarId);
                    reloadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        jarDialog.show(getChildFragmentManager(), "");
    }

}
