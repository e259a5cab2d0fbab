/*
 * Shows the user's jars as a list with a pie chart of their percentages, and sends edited
 * percentages back to the server. onCreate wires the list and listeners, then checkConnection
 * either starts loadJars or marks the load as failed. The reply passes through onJarsLoaded into
 * state flags and fetchedJars, and refreshUi/updateUiState then picks the error view or the
 * content view. For content, applyJars copies fetchedJars into jarList, which the adapter and
 * chart share, and setupChart draws it and starts a country lookup whose result saveJars later
 * sends. Saving requires the percentages to total exactly 100; a successful save hands the jars to
 * MainActivity, broadcasts a refresh and closes the screen.
 */
package com.landeria.moneyoi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.CategorySettingAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.ListJarReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.JsonApiService;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import es.dmoral.toasty.Toasty;

public class ReportCategoryActivity extends BaseActivity {
    /**
     * Working list shared with categoryAdapter and read by setupChart, updateTotal and the save
     * handler; applyJars refills it in place, so the adapter keeps holding the same list object.
     */
    private List<Jar> jarList;
    private CategorySettingAdapter categoryAdapter;
    private MoneyOiApiService apiService;
    DescriptionDialog progressDialog;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.tx_total)
    TextView txtTotal;
    @BindView(R.id.imageView7)
    ImageView imageView7;
    public boolean languageChanged;
    @BindView(R.id.piechart)
    PieChart pieChart;
    @BindView(R.id.recycler_wallet)
    RecyclerView recyclerWallet;
    /**
     * Last list returned by the server; applyJars copies it into jarList.
     */
    private List<Jar> fetchedJars;
    /**
     * Load-outcome flags read by updateUiState: loadFailed chooses the error view, and the other
     * three choose its message.
     */
    private boolean noMember, noConnection, loadFailed, hasMemberError;
    private CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.layout_content)
    ConstraintLayout layoutContent;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtEntry)
    Button txtEntry;
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;

    /**
     * Filled in the background by fetchCountryCode; saveJars sends whatever value it holds at save
     * time, including none.
     */
    private String countryCode;

    /**
     * Dismisses the dialog only when it exists and is showing, and reports whether it did so.
     */
    private boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_category);
        ButterKnife.bind(this);

        getIntent().getBooleanExtra("first", false);

        apiService = ApiClient.getClient(getApplicationContext()).create(MoneyOiApiService.class);

        textView.setText(getResources().getString(R.string.st_setting_wallet));

        // Both lists start empty, so the adapter and updateUiState are given non-null lists from
        // the start.
        jarList = new ArrayList<>();
        fetchedJars = new ArrayList<>();

        // The jar-change callback does nothing here; saving reads jarList directly.
        categoryAdapter = new CategorySettingAdapter(this, jarList, new CategorySettingAdapter.JarChangeListener() {
            @Override
            public void onJarChanged(Jar jar, int position) {
            }
        });

        recyclerWallet.setLayoutManager(new LinearLayoutManager(this));
        recyclerWallet.setAdapter(categoryAdapter);
        setupListeners();
        // Runs last so the bound views exist before any load result reaches refreshUi.
        checkConnection();
    }

    private void refreshUi() {
        updateUiState();
    }

    /**
     * Reads the saved token and requests the jar list on an IO thread, delivering the reply on the
     * main thread so that onJarsLoaded and refreshUi can touch views.
     */
    private void loadJars() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        String uuid = "YOUR_APP_UUID";
        Single<ListJarReponse> single = apiService.getJarList("Bearer " + token, uuid, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListJarReponse> observer = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onSuccess(ListJarReponse response) {
                onJarsLoaded(response);
            }

            @Override
            public void onError(Throwable e) {
                // Any request or parse error marks the load as failed; with no other flag set,
                // updateUiState shows the generic error text.
                loadFailed = true;
                refreshUi();
            }
        };
        single.subscribe(observer);
        // Tracked so that onDestroy can dispose the pending request
        disposables.add(observer);
    }

    /**
     * Looks up the device's country through an IP lookup service, and only when a network is
     * available. It builds its own Retrofit instance with that service's base address, separate
     * from apiService.
     */
    private void fetchCountryCode() {
        if (AppHelper.isNetworkConnected(this)) {
            new Retrofit.Builder()
                    .baseUrl("http://ip-api.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(JsonApiService.class)
                    .getJsonConfig().enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The body is read as raw text and parsed with org.json; an empty or
                        // non-JSON body throws, is caught below and leaves countryCode unchanged.
                        JSONObject res = new JSONObject(response.body().string());
                        if (res.has("countryCode")) {
                            countryCode = res.getString("countryCode");
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Chooses between the error view and the content view. When loadFailed is set, the message
     * follows a fixed priority: no connection first, then noMember or hasMemberError (same text),
     * then the generic error. For example, an offline start sets both loadFailed and noConnection
     * and gets the no-connection text.
     */
    private void updateUiState() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    txtError.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else if (hasMemberError) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else {
                    txtError.setText(getResources().getString(R.string.error));
                }
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
            } else if (fetchedJars != null) {
                applyJars();
                pgLoading.setVisibility(View.GONE);
                txtError.setVisibility(View.GONE);
                txtEntry.setVisibility(View.GONE);
                layoutContent.setVisibility(View.VISIBLE);
                return;
            } else {
                txtError.setText(getResources().getString(R.string.no_member));
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
            }
            // Reached by both error branches, so the content stays hidden whenever an error
            // message shows.
            layoutContent.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }

    }

    /**
     * Turns a server reply into state. A successful reply with data stores the data and clears
     * loadFailed; a successful reply with null data sets noMember and loadFailed; an unsuccessful
     * reply or an exception sets loadFailed. The finally block refreshes the UI on every path,
     * including the early return.
     */
    private void onJarsLoaded(ListJarReponse response) {
        try {
            if (response.success) {
                if (response.getData() != null) {
                    fetchedJars = response.getData();
                    loadFailed = false;
                    return;
                } else {
                    noMember = true;
                }
            }
            loadFailed = true;
        } catch (Exception e) {
            loadFailed = true;
        } finally {
            refreshUi();
        }
    }

    /**
     * Recomputes the total label, then builds one pie slice per jar in jarList order, using the
     * jar's percent as the value and its index as the entry's data. The six jar colors go to the
     * slices in order, and the chart library starts again from the first color for a seventh
     * slice.
     */
    private void setupChart() {
        try {
            updateTotal();
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            for (int i = 0; i < jarList.size(); i++) {
                PieEntry pieEntry = new PieEntry(jarList.get(i).getPercent(), Integer.valueOf(i));
                pieEntries.add(pieEntry);
            }
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            PieData pieData = new PieData(pieDataSet);
            pieData.setValueFormatter(new PercentFormatter());
            pieChart.setData(pieData);
            pieChart.setCenterText("");
            pieChart.setDrawHoleEnabled(true);
            pieChart.setTransparentCircleRadius(25f);
            pieChart.setHoleRadius(45f);
            pieChart.setHoleColor(getResources().getColor(R.color.colorPrimary));
            pieChart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
            // Replaces the PercentFormatter set above, so the slice labels use
            // SuffixValueFormatter with a "%" suffix.
            pieData.setValueFormatter(new SuffixValueFormatter("%"));
            pieChart.getLegend().setEnabled(false);
            Description description = new Description();
            pieChart.setTouchEnabled(false);
            description.setText("");
            pieChart.setDescription(description);
            pieDataSet.setColors(getResources().getColor(R.color.jar1),
                    getResources().getColor(R.color.jar2),
                    getResources().getColor(R.color.jar3),
                    getResources().getColor(R.color.jar4),
                    getResources().getColor(R.color.jar5),
                    getResources().getColor(R.color.jar6));
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.WHITE);
            pieChart.animateXY(1400, 1400);
            // The lookup starts once the chart is built and fills countryCode in the background.
            fetchCountryCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        // Touching the list hides the keyboard; returning false lets the RecyclerView still handle
        // the touch, for example to scroll.
        recyclerWallet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKey(v);
                return false;
            }
        });

        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The jar percentages must add up to exactly 100: 50+20+10+10+5+5 passes, while
        // 50+20+10+10+5+4 = 99 shows the total-percent error. The save is sent only when
        // AppHelper.checkNetworkOrShowError returns true.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    long total = 0;
                    for (Jar j : jarList) {
                        total += j.getPercent();
                    }
                    if (total != 100) {
                        Toasty.error(ReportCategoryActivity.this, getResources().getString(R.string.st_total_per), Toast.LENGTH_SHORT, true).show();
                    } else {
                        if (AppHelper.checkNetworkOrShowError(ReportCategoryActivity.this)) {
                            saveJars(jarList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Only a non-empty fetch replaces jarList; an empty one leaves the list and the chart as they
     * were. The list is refilled in place and sorted by AppHelper.sortJarsById before the chart
     * reads it.
     */
    private void applyJars() {
        if (fetchedJars != null && fetchedJars.size() > 0) {
            jarList.clear();
            jarList.addAll(fetchedJars);
            AppHelper.sortJarsById(jarList);

            setupChart();
        }
    }

    /**
     * Without a network, loadFailed and noConnection are both set, so updateUiState shows the
     * no-connection message and no request is made.
     */
    private void checkConnection() {
        if (AppHelper.isNetworkConnected(this)) {
            loadJars();
        } else {
            loadFailed = true;
            noConnection = true;
            refreshUi();
        }
    }

    private void showProgressDialog() {

        if (dismissDialog(progressDialog)) {
            return;
        }
        progressDialog = new DescriptionDialog(this);
        progressDialog.show();
    }

    /**
     * Builds the request body {"jars":[{percent, jarId, jarOId, name}], currency, countryCode,
     * regionCode}, sending countryCode under both of the last two keys. A null or blank name is
     * sent as an empty string.
     */
    private void saveJars(List<Jar> jars) {
        JSONObject jsonParams = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            showProgressDialog();
            for (Jar jar : jars) {
                JSONObject json = new JSONObject();
                json.put("percent", jar.getPercent());
                json.put("jarId", jar.getJarId());
                json.put("jarOId", jar.getJarOId());
                json.put("name", jar.getName() == null || jar.getName().trim().length() <= 0 ? "" : jar.getName());
                jsonArray.put(json);
            }

            // A stored position of -1 takes the currency from the money_type_v2 preference; any
            // other value indexes list_money_label, so position 2 sends the third label.
            int po = AppHelper.getIntPref("is_money_position", this, "code_pin");
            String[] moneyType = getResources().getStringArray(R.array.list_money_label);
            String type = po == -1 ? AppHelper.getStringPref("money_type_v2", this, "code_pin") : moneyType[po];
            jsonParams.put("jars", jsonArray);
            jsonParams.put("currency", type);
            jsonParams.put("countryCode", countryCode);
            jsonParams.put("regionCode", countryCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String token = AppHelper.getStringPref("token", this, "code_pin");
        String uuid = "YOUR_APP_UUID";

        if (AppHelper.checkNetworkOrShowError(this)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            Single<CommonReponse> single = apiService.updateJars("Bearer " + token, uuid, "android", body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse response) {
                    try {
                        if (response.success) {
                            // On success, MainActivity.jars gets a fresh list holding these
                            // jars, and a broadcast limited to this package tells receivers to
                            // refresh before the screen closes.
                            MainActivity.jars = new ArrayList<>();
                            MainActivity.jars.addAll(jars);
                            Intent intent = new Intent("action.refresh.filter");
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                            onBackPressed();
                        } else {
                            Toasty.error(ReportCategoryActivity.this, getResources().getString(R.string.error)).show();
                        }
                    } catch (Exception e) {
                        Toasty.error(ReportCategoryActivity.this, getResources().getString(R.string.error)).show();
                        e.printStackTrace();
                    } finally {
                        // Runs on every onSuccess path, so the progress dialog is closed after any
                        // reply.
                        dismissDialog(progressDialog);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toasty.error(ReportCategoryActivity.this, getResources().getString(R.string.error)).show();
                    dismissDialog(progressDialog);
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Sums the percent of every jar into the header label; jars of 40, 30 and 30 give the total
     * text followed by "100%".
     */
    public void updateTotal() {
        long total = 0;
        for (Jar j : jarList) {
            total += j.getPercent();
        }
        txtTotal.setText(getResources().getString(R.string.st_total) + " " + total + "%");

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the soft keyboard for the window that holds v; failures are only printed.
     */
    public void hideKey(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (languageChanged) {
            sendBroadcast(new Intent("action.change.language"));
        }
        AppHelper.slideBackTransition(ReportCategoryActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
