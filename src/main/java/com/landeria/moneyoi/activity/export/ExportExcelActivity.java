/*
 * Lets the user pick an export period, then downloads a spreadsheet from the server and opens it.
 * setupViews builds the preset list with ExportDaysAdapter, and its listener turns a preset index
 * into rangeStartCalendar and rangeEndCalendar, or sets customRange so the dates from the footer
 * fields are used instead. Tapping the export view checks the network and the storage permission,
 * then fetchExportFile sends a transaction request (type 1, with the chosen times) or a personal
 * balance request (type 2, with the current year) on an IO thread. The response body goes to
 * ExportFileTask, which writes it under Documents/moneyoi and then offers the file to a viewer or
 * a share target.
 */
package com.landeria.moneyoi.activity.export;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.BaseActivity;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import unnamed.SectionListBinding;
import es.dmoral.toasty.Toasty;

public class ExportExcelActivity extends BaseActivity {
    private SectionListBinding binding;
    private Calendar startCalendar, endCalendar;
    private ExportDaysAdapter exportAdapter;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Markers for which footer date the open picker edits; pickingTarget holds one of them from
     * the moment the picker is shown until onDateSet reads it.
     */
    private int startTarget = 1;
    private int endTarget = 2;
    private int pickingTarget;
    private String startDateText;
    private String endDateText;
    /**
     * Bounds for presets 1 to 6; they stay null until one of those presets is picked.
     */
    private Calendar rangeStartCalendar, rangeEndCalendar;
    /**
     * True only after the footer's custom entry is chosen; then fetchExportFile reads
     * startCalendar and endCalendar instead of the preset bounds.
     */
    private boolean customRange;
    private MoneyOiApiService apiService;
    /**
     * Read from the launch intent; only 1 and 2 lead to a request in fetchExportFile.
     */
    private int exportType;
    /**
     * Holds both network subscriptions so onDestroy can cancel any request still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private String moneyoiFileName = "moneyoi.xlsx";
    private String reportFileName = "moneyoi_report.xlsx";

    /**
     * Puts the export type under the "type" extra, which onCreate reads back with 1 as the
     * default.
     */
    public static void start(Context context, int exportType) {
        Intent intent = new Intent(context, ExportExcelActivity.class);
        intent.putExtra("type", exportType);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 is the request code used in requestStoragePermission. On a grant the check runs
        // again, now passes and starts the download; on a denial nothing happens.
        if (requestCode == 111) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            }
        }
    }

    private void requestStoragePermission() {
        // Runtime permissions exist only from API 23, so older devices go straight to the
        // download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ExportExcelActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(ExportExcelActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            } else {
                fetchExportFile(exportType);
            }
        } else {
            fetchExportFile(exportType);
        }
    }

    DescriptionDialog loadingDialog;

    private void showLoading() {
        // Any dialog already showing is closed first, so only the newest one is left in
        // loadingDialog.
        dismissLoading();
        loadingDialog = new DescriptionDialog(ExportExcelActivity.this, "");
        loadingDialog.show();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Written in doInBackground and read in onPostExecute, so both build the same path; it starts
     * with a slash and holds the timestamp and the file name.
     */
    private String savedFileName = "";

    /**
     * The loading dialog opened here is closed in onError, or in the task's onPostExecute after a
     * successful response.
     */
    private void fetchExportFile(int type) {
        showLoading();
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> map = new HashMap<>();
        // If reading the language fails, the request is sent without "lang".
        try {
            String lang = AppHelper.getStringPref("lang_value", this, "code_pin");
            map.put("lang", lang);
        } catch (Exception exception) {

        }

        if (type == 1) {

            if (customRange) {
                if (startCalendar != null || endCalendar != null) {
                    map.put("startTime", startCalendar.getTimeInMillis());
                    map.put("endTime", endCalendar.getTimeInMillis());
                }
            } else {
                // Preset bounds come from onPresetSelected with hour and minute already set; here
                // seconds and milliseconds are fixed, so a preset covers 00:00:00.000 of its first
                // day through 23:59:59.999 of its last day.
                if (rangeStartCalendar != null || rangeEndCalendar != null) {
                    rangeStartCalendar.set(Calendar.SECOND, 0);
                    rangeStartCalendar.set(Calendar.MILLISECOND, 0);
                    rangeEndCalendar.set(Calendar.SECOND, 59);
                    rangeEndCalendar.set(Calendar.MILLISECOND, 999);
                    map.put("startTime", rangeStartCalendar.getTimeInMillis());
                    map.put("endTime", rangeEndCalendar.getTimeInMillis());
                }
            }

            // The request runs on the IO scheduler and results come back on the main thread, which
            // the toast and the dialog need.
            disposables.add(apiService.exportTransaction("Bearer " + token, "xlsx", "YOUR_API_KEY", "android", map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            Toasty.error(ExportExcelActivity.this, getResources().getString(R.string.st_error),
                                    0, true).show();
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            // The body is handed on still unread; ExportFileTask reads it off the
                            // main thread.
                            ExportFileTask exportFileTask = new ExportFileTask(responseBody);
                            exportFileTask.execute("");
                        }
                    }));
        } else if (type == 2) {
            // The balance report always asks for the current calendar year; no date range is sent.
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            map.put("year", year);
            disposables.add(apiService.exportPersonalBalance("Bearer " + token, "xlsx", "YOUR_API_KEY", "android", map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            Toasty.error(ExportExcelActivity.this, getResources().getString(R.string.st_error),
                                    0, true).show();
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            ExportFileTask exportFileTask = new ExportFileTask(responseBody);
                            exportFileTask.execute("");
                        }
                    }));
        }
    }

    /**
     * Shows a picker wired to dateSetListener; setupViews must have assigned that listener before
     * the first pick.
     */
    protected Dialog createDatePickerDialog(int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        return dialog;
    }

    private void showDatePicker() {
        // The picker always opens on today's date, not on the date picked before.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Dialog datePickerDialog = createDatePickerDialog(year, month, day);
        datePickerDialog.show();
    }

    private void setupViews() {
        binding.headerBinding.titleText.setText(getString(R.string.st_choose_time));
        binding.headerBinding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The default custom range ends now and starts seven days earlier.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // 1000*60*60*24*7 is 604,800,000 ms, which still fits in an int.
        startCalendar.setTimeInMillis(endCalendar.getTimeInMillis() - 1000 * 60 * 60 * 24 * 7);

        startDateText = AppHelper.formatDateSlash(this, startCalendar);
        endDateText = AppHelper.formatDateSlash(this, endCalendar);
        ExportDaysAdapter.Listener listener = new ExportDaysAdapter.Listener() {
            @Override
            public void onStartDatePick() {
                pickingTarget = startTarget;
                showDatePicker();
            }

            @Override
            public void onEndDatePick() {
                pickingTarget = endTarget;
                showDatePicker();
            }

            @Override
            public void onPresetSelected(int index) {
                // Any preset tap clears customRange first; index 7 sets it again. An index that
                // matches no case leaves the preset bounds as they were, or null if none was
                // picked yet.
                customRange = false;
                switch (index) {
                    // This month: for example in February of a leap year, the end day is set to 29
                    // at 23:59.
                    case 1:
                        rangeStartCalendar = Calendar.getInstance();
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);
                        rangeEndCalendar = Calendar.getInstance();
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);

                        break;
                    case 2:
                        // last month
                        rangeStartCalendar = Calendar.getInstance();
                        // The day is set to 1 before the month is moved back, so a date such as
                        // March 31 cannot roll into an invalid February 31. In January, month -1
                        // rolls over to December of the previous year.
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);
                        rangeStartCalendar.set(Calendar.MONTH, rangeStartCalendar.get(Calendar.MONTH) - 1);

                        rangeEndCalendar = Calendar.getInstance();
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        // The end goes through the same steps: day 1, then back one month, and
                        // only then the last day of that month.
                        rangeEndCalendar.set(Calendar.MONTH, rangeEndCalendar.get(Calendar.MONTH) - 1);
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);
                        break;
                    case 3:
                        // this quarter
                        rangeStartCalendar = Calendar.getInstance();
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);

                        rangeEndCalendar = Calendar.getInstance();
                        // Day 1 is set before the month changes, so the end date cannot roll past
                        // a shorter month before getActualMaximum picks its real last day.
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);
                        // Both bounds are moved to the quarter of the current month; for example
                        // on May 20 the range is April 1 00:00 through June 30 23:59.
                        switch (quarterOf(rangeStartCalendar.get(Calendar.MONTH))) {
                            case "Q1":
                                rangeStartCalendar.set(Calendar.MONTH, 0);
                                rangeEndCalendar.set(Calendar.MONTH, 2);
                                break;
                            case "Q2":
                                rangeStartCalendar.set(Calendar.MONTH, 3);
                                rangeEndCalendar.set(Calendar.MONTH, 5);
                                break;
                            case "Q3":
                                rangeStartCalendar.set(Calendar.MONTH, 6);
                                rangeEndCalendar.set(Calendar.MONTH, 8);
                                break;
                            case "Q4":
                                rangeStartCalendar.set(Calendar.MONTH, 9);
                                rangeEndCalendar.set(Calendar.MONTH, 11);
                                break;
                        }
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));

                        break;
                    case 4:
                        // last quarter
                        rangeStartCalendar = Calendar.getInstance();
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeEndCalendar = Calendar.getInstance();
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, 1);

                        // The quarter before the current one; in Q1 both bounds also go back a
                        // year, so in February the range is October 1 through December 31 of the
                        // previous year.
                        switch (quarterOf(rangeStartCalendar.get(Calendar.MONTH))) {
                            case "Q1":
                                rangeStartCalendar.set(Calendar.MONTH, 9);
                                rangeEndCalendar.set(Calendar.MONTH, 11);
                                rangeStartCalendar.set(Calendar.YEAR, rangeStartCalendar.get(Calendar.YEAR) - 1);
                                rangeEndCalendar.set(Calendar.YEAR, rangeEndCalendar.get(Calendar.YEAR) - 1);
                                break;
                            case "Q2":
                                rangeStartCalendar.set(Calendar.MONTH, 0);
                                rangeEndCalendar.set(Calendar.MONTH, 2);
                                break;
                            case "Q3":
                                rangeStartCalendar.set(Calendar.MONTH, 3);
                                rangeEndCalendar.set(Calendar.MONTH, 5);
                                break;
                            case "Q4":
                                rangeStartCalendar.set(Calendar.MONTH, 6);
                                rangeEndCalendar.set(Calendar.MONTH, 8);
                                break;
                        }
                        // Day and time are set after the month, the same way for every quarter
                        // branch.
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);
                        break;
                    case 5:
                        // this year
                        rangeStartCalendar = Calendar.getInstance();
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);
                        // The start moves to January 1 of the current year.
                        rangeStartCalendar.set(Calendar.MONTH, rangeStartCalendar.getActualMinimum(Calendar.MONTH));

                        rangeEndCalendar = Calendar.getInstance();
                        // The end month is December (the maximum month) of the current year, and
                        // the day is then set to that month's last day, 31.
                        rangeEndCalendar.set(Calendar.MONTH, rangeStartCalendar.getActualMaximum(Calendar.MONTH));
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);
                        break;
                    case 6:
                        // last year
                        rangeStartCalendar = Calendar.getInstance();
                        rangeStartCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        rangeStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        rangeStartCalendar.set(Calendar.MINUTE, 0);
                        rangeStartCalendar.set(Calendar.MONTH, rangeStartCalendar.getActualMinimum(Calendar.MONTH));
                        // Same as this year, with both bounds then moved back one year.
                        rangeStartCalendar.set(Calendar.YEAR, rangeStartCalendar.get(Calendar.YEAR) - 1);

                        rangeEndCalendar = Calendar.getInstance();
                        rangeEndCalendar.set(Calendar.MONTH, rangeStartCalendar.getActualMaximum(Calendar.MONTH));
                        rangeEndCalendar.set(Calendar.DAY_OF_MONTH, rangeEndCalendar.getActualMaximum(Calendar.DATE));
                        rangeEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        rangeEndCalendar.set(Calendar.MINUTE, 59);
                        rangeEndCalendar.set(Calendar.YEAR, rangeEndCalendar.get(Calendar.YEAR) - 1);

                        break;
                    case 7:
                        // custom range picked from the date fields
                        customRange = true;
                        break;
                }
            }
        };
        exportAdapter = new ExportDaysAdapter(this, listener);
        binding.listView.setAdapter(exportAdapter);

        // The new calendar keeps the current time of day; only year, month and day come from the
        // picker. Both texts are rebuilt so the footer always shows the pair as it stands.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                if (pickingTarget == startTarget) {
                    startCalendar = calendar;
                } else {
                    endCalendar = calendar;
                }

                startDateText = AppHelper.formatDateSlash(ExportExcelActivity.this, startCalendar);
                endDateText = AppHelper.formatDateSlash(ExportExcelActivity.this, endCalendar);
                exportAdapter.setDateRange(startDateText, endDateText);
            }
        };

        startDateText = AppHelper.formatDateSlash(ExportExcelActivity.this, startCalendar);
        endDateText = AppHelper.formatDateSlash(ExportExcelActivity.this, endCalendar);
        // Pushes the default seven-day range into the footer before any date is picked.
        exportAdapter.setDateRange(startDateText, endDateText);

        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts only when the network check passes, and then only after the
                // storage permission step.
                if (AppHelper.checkNetworkOrShowError(ExportExcelActivity.this))
                    requestStoragePermission();
            }
        });

    }

    /**
     * Expects a zero-based Calendar.MONTH value; for example 4 (May) gives Q2. Any value above 8,
     * or below 0, gives Q4.
     */
    private String quarterOf(int month) {
        if (month >= 0 && month <= 2) {
            return "Q1";
        } else if (month >= 3 && month <= 5) {
            return "Q2";
        } else if (month >= 6 && month <= 8) {
            return "Q3";
        } else { //9 -11
            return "Q4";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews needs the binding, so it must run after setContentView. apiService and
        // exportType are set later, but they are only read when the user taps, after onCreate has
        // returned.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_export_choose);
        setupViews();
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        exportType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still running, so their callbacks do not reach a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Writes the downloaded body to a file on a background thread, then opens or shares it on the
     * main thread.
     */
    class ExportFileTask extends AsyncTask<String, String, String> {

        ResponseBody responseBody;

        public ExportFileTask(ResponseBody responseBody) {
            this.responseBody = responseBody;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                InputStream is = responseBody.byteStream();
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS
                        + "/moneyoi");
                // mkdirs creates Documents/moneyoi and any missing parent folders; its result is
                // not checked, so a folder that cannot be created shows up as an exception when
                // the stream is opened.
                folder.mkdirs();

                // The timestamp comes before the name, so each export gets a new file. Type 1 uses
                // moneyoi.xlsx and every other type uses moneyoi_report.xlsx.
                savedFileName = "/" + System.currentTimeMillis() + "" + (exportType == 1 ? moneyoiFileName : reportFileName);
                File outputFile = new File(folder, savedFileName);

                FileOutputStream fos = new FileOutputStream(outputFile);
                try {
                    byte data[] = new byte[1024];
                    int count;
                    // Copies at most 1024 bytes per read until read returns -1 at the end of the
                    // body.
                    while ((count = is.read(data)) != -1) {
                        fos.write(data, 0, count);
                    }

                    fos.flush();
                } finally {
                    // Both streams are closed even when a read or write fails, before the outer
                    // catch returns null.
                    fos.close();
                    is.close();
                }

                return "1";

            } catch (Exception e) {
                e.getMessage();
                responseBody.close();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }


        @Override
        protected void onPostExecute(String text) {
            // A null result from a failed write shows an error. Otherwise whether a file is opened
            // depends on a readable file existing at the path built from savedFileName.
            try {
                if (text == null) {
                    Toasty.error(ExportExcelActivity.this, getResources().getString(R.string.st_error),
                            0, true).show();
                    return;
                }
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS
                        + "/moneyoi");
                File outputFile = new File(folder, savedFileName);
                if (outputFile.exists() && outputFile.canRead()) {
                    // The authority is the package name plus ".fileprovider"; if no provider with
                    // that authority is set up, getUriForFile throws and the outer catch only logs
                    // it.
                    Uri data = FileProvider.getUriForFile(getApplicationContext(),
                            getPackageName() + ".fileprovider", outputFile);

                    try {
                        // If no app can view the file, the catch below falls back to sending it
                        // through ACTION_SEND, limited to one package, or through a chooser when
                        // that package is absent.
                        Intent target = new Intent(Intent.ACTION_VIEW);
                        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        target.setDataAndType(data, "application/vnd.ms-excel");
                        // The read grant lets the receiving app open the content URI served by
                        // FileProvider.
                        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(target);
                    } catch (Exception e) {
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("text/html");
                        email.setPackage("com.google.android.gm");
                        email.putExtra(Intent.EXTRA_STREAM, data);
                        try {
                            startActivity(email);
                        } catch (android.content.ActivityNotFoundException ex) {
                            // Without the package limit the system chooser lists every app that
                            // can take the file.
                            email.setPackage(null);
                            startActivity(Intent.createChooser(email, null));
                        }
                    }
                }

            } catch (Exception e) {
                AppHelper.logDebug("export_log", "exception: " + e.toString());
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early return after a failed write, so the
                // loading dialog always closes.
                dismissLoading();
            }
        }

    }
}
