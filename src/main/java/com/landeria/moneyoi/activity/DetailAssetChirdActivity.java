/*
 * Shows the detail screen for one asset: it takes the Asset handed over by open(), fetches its
 * full record from the API, and fills in a header, a balance line chart for the current year and a
 * transaction list. loadDetails checks connectivity and then either calls fetchDetails or records
 * a no-connection failure. Both paths end in refreshView, which reads the shared flags loadFailed,
 * noConnection and noMember and then shows either a failure message or calls bindAssetDetails. A
 * pull-to-refresh sets isRefreshing so that the same result path also stops the spinner. Any
 * "action.refresh.filter" broadcast, including the ones this screen sends after a delete, triggers
 * a reload, and every RxJava request is added to disposables, which onDestroy disposes.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.TransactionAssetAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.BalancesAsset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.DetailsAssetChirdReponse;
import com.landeria.moneyoi.model.TranstactionAsset;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.MyMarkerView;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.LoadMoreViewHolder;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import unnamed.ContentOverviewBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;
import unnamed.TransactionOptionsDialog;

public class DetailAssetChirdActivity extends BaseActivity {
    ContentOverviewBinding binding;
    private MoneyOiApiService apiService;
    private String assetId;
    private Asset asset;
    private IntentFilter refreshFilter;
    /**
     * Reloads the details whenever an "action.refresh.filter" broadcast arrives. It is registered
     * in onCreate and unregistered in onDestroy, so it is only active between those two calls.
     */
    private final BroadcastReceiver refreshReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadDetails();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Holds the observers of fetchDetails, deleteAsset and deleteTransaction so that onDestroy can
     * cancel any request that is still pending in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * loadFailed picks the failure branch in both state renderers. noConnection and noMember then
     * choose which message that branch shows. Only the retry button resets all three together.
     */
    private boolean loadFailed;
    private boolean noMember;
    private boolean noConnection;
    private boolean hasError;
    private boolean forceReload;
    /**
     * Set only by the swipe-refresh listener and cleared in the finally block of
     * showEmptyStateAndStopRefresh. It tells refreshView which renderer to use, so the spinner
     * stops exactly once per pull.
     */
    private boolean isRefreshing;
    private TransactionAssetAdapter transactionAdapter;
    private int selectedPosition;
    /**
     * Starts as the Asset from the intent and is replaced by the server copy in bindAssetDetails.
     * The click listeners read this field, so before the first successful load they act on the
     * intent's copy.
     */
    private Asset currentAsset;
    /**
     * This same list instance is shared with transactionAdapter. bindAssetDetails refills it in
     * place and then notifies the adapter, so the field must not be reassigned to a new list.
     */
    private List<TranstactionAsset> transactions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_asset_chird);
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        // All setup is inside one try block. If the "data" extra is missing, get_id() throws and
        // every later step is skipped: the receiver, the adapter, the listeners and the first
        // load.
        try {
            currentAsset= getIntent().getParcelableExtra("data");
            assetId = currentAsset.get_id();
            binding.includedInfo.titleText.setText(getResources().getString(R.string.st_detail));
            transactions=new ArrayList<>();
            // A tap on a transaction opens the action sheet for that item. Null items are ignored,
            // so no sheet opens for them.
            transactionAdapter = new TransactionAssetAdapter(this, transactions, new TransactionAssetAdapter.OnTransactionClickListener() {
                @Override
                public void onItemClick(TranstactionAsset transstactionAsset, int position) {
                    if (transstactionAsset != null) {
                        selectedPosition = position;
                        showTransactionActions(transstactionAsset);

                    }
                }
            }, new LoadMoreViewHolder.LoadMoreListener() {
                @Override
                public void onLoadMore() {

                }
            },currentAsset);
            refreshFilter = new IntentFilter("action.refresh.filter");
            // Registered before the first load so that a refresh broadcast arriving during the
            // initial request also triggers a reload.
            registerReceiver(refreshReceiver, refreshFilter);
            binding.itemList.setLayoutManager(new LinearLayoutManager(this));
            binding.itemList.setAdapter(transactionAdapter);
            setupListeners();
            loadDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first cancels pending requests before the receiver goes away, so no API
        // callback can touch the views of a destroyed activity.
        disposables.dispose();
        try {
            // unregisterReceiver throws when the receiver was never registered. That happens if
            // onCreate failed before registration, so the exception is caught here.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the result of a normal load, as opposed to a pull-to-refresh. On failure it shows
     * the message and the retry button and hides the content. On success it binds the asset and
     * shows the content. A successful response that carries no asset shows the no_member text.
     */
    private void showEmptyState() {
        try {
            // The message is chosen in priority order: no connection first, then no member, then
            // the generic error text.
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                } else if (!hasError) {
                    binding.messageText.setText(getResources().getString(R.string.error));
                } else {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                }
                binding.messageText.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.loadingBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                if (asset != null) {

                    bindAssetDetails();
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    // show no data
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns an API response into flags and always ends in refreshView through the finally block. A
     * null response throws inside the try and counts as a failure. On a response whose success is
     * false, noMember keeps whatever value it had from earlier attempts.
     */
    private void onDetailsLoaded( DetailsAssetChirdReponse res) {
        try {
            noConnection = false;
            if (res.success) {
                // check res.getData() is null -> no member
                if (res.getData() != null) {
                    // The previous asset is only overwritten here, on success. On a failure the
                    // old asset stays in the field, but it is not shown because loadFailed takes
                    // the error branch.
                    asset = res.getData();
                    loadFailed = false;
                } else {
                    noMember = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception ignored) {
            loadFailed = true;
        } finally {
            refreshView();
        }
    }
    private ConfirmDialog removeAssetDialog;
    ConfirmDialog removeTransactionDialog;

    /**
     * Same decision as showEmptyState, but used after a pull-to-refresh. On success it does not
     * touch the visibility of messageText or actionButton. Its finally block always stops the
     * spinner and clears isRefreshing, even when rendering throws.
     */
    private void showEmptyStateAndStopRefresh() {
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
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.loadingBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                if (asset != null) {

                    bindAssetDetails();
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    // show no data
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            isRefreshing = false;
        }
    }
    /**
     * Builds or updates the left-axis line chart of the asset's balance for the twelve months of
     * the current year. The first call creates the dataset, its styling and the x-axis label
     * formatter. Later calls, made after reloads, only replace the values of dataset 0 and notify
     * the chart.
     */
    private void setupBalanceChart(Asset assetInfo) {
        try {
            binding.lineChart.setBackgroundColor(getResources().getColor(R.color.transparent));
            // no description text
            binding.lineChart.getDescription().setEnabled(false);
            // enable touch gestures
            binding.lineChart.setTouchEnabled(true);

            binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                }

                @Override
                public void onNothingSelected() {

                }
            });

            binding.lineChart.setDrawGridBackground(false);

            // create marker to display box when values are selected
            MarkerView mv = new MyMarkerView(this, R.layout.custom_marker);

            // Set the marker to the chart
            mv.setChartView(binding.lineChart);
            binding.lineChart.setMarker(mv);

            // enable scaling and dragging
            binding.lineChart.setDragEnabled(true);
            binding.lineChart.setScaleEnabled(true);

            // force pinch zoom along both axis
            binding.lineChart.setPinchZoom(true);


            XAxis xAxis;
            {   // // X-Axis Style // //
                xAxis = binding.lineChart.getXAxis();

                // vertical grid lines
                xAxis.enableGridDashedLine(10f, 10f, 0f);

                xAxis.setTextColor(getResources().getColor(R.color.white));

            }

            YAxis yAxis;
            {   // // Y-Axis Style // //
                yAxis = binding.lineChart.getAxisLeft();
                // Only the left axis is used. The fill formatter below also reads this axis's
                // minimum.
                binding.lineChart.getAxisRight().setEnabled(false);
                // horizontal grid lines
                yAxis.enableGridDashedLine(10f, 10f, 0f);
                yAxis.setValueFormatter(new SuffixValueFormatter(""));
                yAxis.setTextColor(getResources().getColor(R.color.white));


            }

            // limit lines (never attached to an axis)
            LimitLine ll1 = new LimitLine(9f, "Index 10");
            ll1.setLineWidth(4f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll1.setTextSize(10f);

            LimitLine ll2 = new LimitLine(150f, "");
            ll2.setLineWidth(4f);
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll2.setTextSize(10f);


            LimitLine ll3 = new LimitLine(-30f, "Lower Limit");
            ll3.setLineWidth(4f);
            ll3.enableDashedLine(10f, 10f, 0f);
            ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll3.setTextSize(10f);

            yAxis.setDrawLimitLinesBehindData(true);
            xAxis.setDrawLimitLinesBehindData(true);

            ArrayList<Entry> values = new ArrayList<>();
            // Balance keys are matched as the current year, a dash, and a two-digit month, so
            // balances from other years never appear.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            double currentAssetAmount = 0;
            // With no balances the values list stays empty, and the chart gets an empty dataset
            // instead of twelve zero points.
            if (assetInfo.getBalances() != null && assetInfo.getBalances().size() > 0) {
                for (int i = 0; i < 12; i++) {
                    double assetAmount = 0;
                    for (BalancesAsset item : assetInfo.getBalances()
                    ) {
                        // For i below 9 the month is padded with a zero. For example, i = 2
                        // matches the year followed by "-03", and i = 9 matches the year followed
                        // by "-10".
                        if (i < 9) {
                            if (item.getBalanceKey().equals(year + "-0" + (i + 1))) {
                                assetAmount = item.getAssetAmount();
                                break;
                            }
                        } else {
                            if (item.getBalanceKey().equals(year + "-" + (i + 1))) {
                                assetAmount = item.getAssetAmount();
                                break;
                            }
                        }

                    }
                    // Months without a balance, or with an amount of exactly 0, repeat the
                    // previous month's value. Month 0 is always taken as found. For example,
                    // balances of 100 in month 01 and 250 in month 03 give the points 100, 100,
                    // 250, 250 and so on up to month 12.
                    if (assetAmount != 0 || i <= 0) {
                        currentAssetAmount = assetAmount;
                    }
                    values.add(new Entry(i, (float) currentAssetAmount));
                }
            }


            LineDataSet set1;

            // A chart that already holds data keeps its styling and formatter. Only the values are
            // swapped, and the notifications make the chart recompute its ranges and redraw.
            if (binding.lineChart.getData() != null &&
                    binding.lineChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                binding.lineChart.getData().notifyDataChanged();
                binding.lineChart.notifyDataSetChanged();

            } else {
                // create a dataset and give it a type
                set1 = new LineDataSet(values, "");

                set1.setDrawIcons(false);

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0);
                set1.setColor(getResources().getColor(R.color.colorAccent));
                set1.setCircleColor(getResources().getColor(R.color.colorAccent));

                // line thickness and point size
                set1.setLineWidth(1f);
                set1.setCircleRadius(1f);

                // draw points as solid circles
                set1.setDrawCircleHole(false);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setDrawValues(false);
                set1.setValueTextSize(9f);

                // draw selection line as dashed
                set1.enableDashedHighlightLine(10f, 5f, 0f);

                // set the filled area
                set1.setDrawFilled(true);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // Fills the area under the line down to the current left-axis minimum, so
                        // the shading follows the axis range rather than zero.
                        return binding.lineChart.getAxisLeft().getAxisMinimum();
                    }
                });


                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets

                // create a data object with the data sets
                LineData data = new LineData(dataSets);

                binding.lineChart.getLegend().setEnabled(false);
                // set data
                binding.lineChart.setData(data);

                XAxis xAxis1 = binding.lineChart.getXAxis();

                xAxis1.setValueFormatter(new IAxisValueFormatter() {


                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // "value" represents the position of the label on the axis (x or y)
                        try {
                            // Axis positions are zero-based month indexes, so value 0 is labelled
                            // "T1" and value 11 is labelled "T12".
                            return "T" + (((int) value + 1));
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        return "";
                    }

                });

                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the loaded asset into the header, the type label, the icons, the cash or non-cash
     * detail rows, the transaction list and the chart. The outer catch swallows any failure, so an
     * exception in an early step, such as the value conversion on the next lines, leaves every
     * later part unbound.
     */
    private void bindAssetDetails() {
        try {
            currentAsset = this.asset;
            // The header value is the amount converted by the exchange ratio. For example, an
            // amount of 3 with a ratio of "2" is shown as 6.
            AppHelper.setFormattedMoney(this, binding.boldValue, currentAsset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency()));
            if(asset.getType()!=null){
                // Types other than the three listed leave highlightText unchanged.
                switch (asset.getType()){
                    case "asset":{
                        binding.highlightText.setText(getResources().getString(R.string.st_assets));
                        break;
                    }
                    case "liability":{
                        binding.highlightText.setText(getResources().getString(R.string.st_dept));
                        break;
                    }
                    case "dream":{
                        binding.highlightText.setText(getResources().getString(R.string.st_dream));
                        break;
                    }

                }
            }
            // Built-in assets always show the fixed status glyph and the st_money label instead of
            // the asset's own name and icon.
            if (currentAsset.isBuiltin()) {
                binding.statusText.setText("\uD83D\uDCB0");
                binding.statusText.setVisibility(View.VISIBLE);
                binding.iconFive.setVisibility(View.GONE);
                binding.boldLabel.setText(getResources().getString(R.string.st_money));
            } else {
                binding.boldLabel.setText(asset.getName() != null ? asset.getName() : "");
                if (currentAsset.getIcon() != null && currentAsset.getIcon().length() > 0) {
                    binding.statusText.setText(currentAsset.getIcon());
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.iconFive.setVisibility(View.GONE);
                } else {
                    binding.statusText.setVisibility(View.GONE);
                    binding.iconFive.setVisibility(View.VISIBLE);
                    binding.iconFive.setImageResource(R.drawable.ic_asset);
                }
            }
            // INVISIBLE rather than GONE keeps the layout space of the edit and delete icons, so
            // built-in assets cannot reach those actions while the header layout stays the same.
            if (currentAsset.isBuiltin()) {
                binding.iconTwo.setVisibility(View.INVISIBLE);
                binding.iconOne.setVisibility(View.INVISIBLE);
            } else {
                binding.iconTwo.setVisibility(View.VISIBLE);
                binding.iconOne.setVisibility(View.VISIBLE);
            }
            try {
                // Cash assets show rows by type: a dream shows its target and progress, and a
                // liability hides all three rows. A cash asset of any other type leaves these
                // views as they were before.
                if (asset.isCash) {
                    if(asset.getType().equals("dream")){
                        String moneyUnit = "";
                        if (currentAsset.getCurrencyUnit() != null && currentAsset.getCurrencyUnit().length() > 0) {
                            moneyUnit = currentAsset.getCurrencyUnit();
                        } else {
                            moneyUnit = AppHelper.getStringPref("money_type_v2", this, "code_pin");
                        }
                        binding.detailText.setText(String.format(getResources().getString(R.string.st_target_number_detail_chirld), AppHelper.formatMoneyWithSpace(asset.getOptions().getTargetAmount(), this)));
                        binding.detailText.setVisibility(View.VISIBLE);
                        binding.regularLabel.setVisibility(View.GONE);
                        binding.refreshBar.setVisibility(View.VISIBLE);
                        // Progress is the converted amount as a percentage of the target,
                        // truncated by the int cast. For example, an amount of 50 with ratio "2"
                        // and a target of 400 gives 25. A target of 0 yields an infinite or NaN
                        // ratio, which the int cast turns into Integer.MAX_VALUE or 0.
                        int progress = (int) (100 * (asset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency()))/asset.getOptions().getTargetAmount());
                        binding.refreshBar.setProgress(progress);
                    }else if(asset.getType().equals("liability")){
                        binding.detailText.setVisibility(View.GONE);
                        binding.regularLabel.setVisibility(View.GONE);
                        binding.refreshBar.setVisibility(View.GONE);
                    }
                } else {
                    // A non-cash asset shows its raw quantity and the per-unit exchange ratio.
                    // When the asset carries no currency unit, the unit falls back to the
                    // "money_type_v2" preference.
                    binding.detailText.setText(String.format(getResources().getString(R.string.st_number_detail_chirld), currentAsset.getAmount() + ""));
                    String moneyUnit = "";
                    if (currentAsset.getCurrencyUnit() != null && currentAsset.getCurrencyUnit().length() > 0) {
                        moneyUnit = currentAsset.getCurrencyUnit();
                    } else {
                        moneyUnit = AppHelper.getStringPref("money_type_v2", this, "code_pin");
                    }
                    binding.regularLabel.setText(String.format(getResources().getString(R.string.st_exchange_current), AppHelper.formatMoneyWithSpace(Double.valueOf(currentAsset.getExchangeRatioToCurrency()), this) + "/" + moneyUnit));
                    binding.detailText.setVisibility(View.VISIBLE);
                    binding.regularLabel.setVisibility(View.VISIBLE);
                    binding.refreshBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Refills the shared list in place so that the adapter, which holds the same instance,
            // sees the new rows after notifyDataSetChanged.
            transactions.clear();
            if (asset.getTransactions() != null) {
                transactions.addAll(asset.getTransactions());

            }
            transactionAdapter.notifyDataSetChanged();
            // The history link is shown only when there are at least three transactions. Clicking
            // it opens HistoryAssetActivity.
            if (transactions.size() >= 3) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
            }
            setupBalanceChart(asset);
        } catch (Exception ignored) {

        }

    }

    /**
     * The single dispatch point for every load outcome: the swipe variant is used only while a
     * pull-to-refresh is in progress.
     */
    private void refreshView() {
        if (isRefreshing) {
            showEmptyStateAndStopRefresh();
        } else {
            showEmptyState();
        }
    }

    private void fetchDetails() {
        // Every request sends the stored token as a Bearer header. The API calls in this file all
        // build that header this way.
        String accessToken = AppHelper.getStringPref("token", this, "code_pin");
        AppHelper.logDebug("jdoe", "TokenHome: <hidden>");
        // The network call runs on the io scheduler and its results are observed on the main
        // thread, because both callbacks update views.
        Single<DetailsAssetChirdReponse> single = apiService.getAssetInfo("Bearer "+accessToken, "YOUR_APP_ID", "android", assetId)
                        .subscribeOn(Schedulers
                                .io())
                        .observeOn(AndroidSchedulers
                                .mainThread());
        DisposableSingleObserver<DetailsAssetChirdReponse> observer = new DisposableSingleObserver<DetailsAssetChirdReponse>() {
            @Override
            public void onSuccess(DetailsAssetChirdReponse res) {
                onDetailsLoaded(res);
            }

            @Override
            public void onError(Throwable throwable) {
                // The request reached the network, so noConnection is cleared; the message is
                // chosen from whatever noMember still holds from earlier attempts.
                loadFailed = true;
                noConnection = false;
                refreshView();
            }
        };
        single.subscribe(observer);
        // Adding the observer lets onDestroy cancel a request that is still in flight.
        disposables.add(observer);
    }

    /**
     * Entry point for every reload: the first load, the retry button, swipe-to-refresh, the
     * refresh broadcast and a successful transaction delete.
     */
    private void loadDetails() {
        if (AppHelper.isNetworkConnected(this)) {
            fetchDetails();
        } else {
            // Without a connection no request is made, and the no-connection message is shown at
            // once.
            loadFailed = true;
            noConnection = true;
            refreshView();
        }
    }




    /**
     * Asks for confirmation before deleting the asset with the given id. Confirming starts the
     * request and dismisses the dialog right away, without waiting for the result.
     */
    private void confirmDeleteAsset(String id) {
        removeAssetDialog =new ConfirmDialog(this, getResources().getString(R.string.st_remove_history), getResources().getString(R.string.st_yes), getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                try {
                    if(removeAssetDialog!=null){
                        removeAssetDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                deleteAsset(id);
                if(removeAssetDialog!=null){
                    removeAssetDialog.dismiss();
                }
            }
        });
        removeAssetDialog.show();
    }
    /**
     * Asks for confirmation before deleting one transaction. Confirming starts deleteTransaction
     * and dismisses the dialog without waiting for its result.
     */
    private void confirmDeleteTransaction(TranstactionAsset transaction) {
        removeTransactionDialog=new ConfirmDialog(this, getResources().getString(R.string.st_remove_history), getResources().getString(R.string.st_yes), getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                try {
                    if(removeTransactionDialog!=null){
                        removeTransactionDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                deleteTransaction(transaction);
                if(removeTransactionDialog!=null){
                    removeTransactionDialog.dismiss();
                }
            }
        });
        removeTransactionDialog.show();
    }
    TransactionOptionsDialog actionSheet;
    /**
     * A tap while the sheet is already attached only dismisses it and returns, so a second tap
     * closes the sheet instead of stacking a new one.
     */
    private void showTransactionActions(TranstactionAsset transstactionAsset) {
        if (dismissActionSheetIfShown()) return;
        actionSheet = TransactionOptionsDialog.newInstance();
        actionSheet.setListener(new TransactionOptionsDialog.Listener() {
            @Override
            public void onEdit() {
                // The editor is chosen by the transaction's asset isCash flag. When the
                // transaction has no asset info, neither editor opens.
                if(transstactionAsset!=null&&transstactionAsset.getAssetInfo()!=null&&transstactionAsset.getAssetInfo().isCash) {
                    EditAssetsTransactionActivity.start(DetailAssetChirdActivity.this,transstactionAsset);
                }
                if(transstactionAsset!=null&&transstactionAsset.getAssetInfo()!=null&&!transstactionAsset.getAssetInfo().isCash) {
                    EditOtherAssetTransactionActivity.start(DetailAssetChirdActivity.this,transstactionAsset);
                }
            }

            @Override
            public void onDelete() {
             confirmDeleteTransaction(transstactionAsset);
            }
        });
        actionSheet.show(getSupportFragmentManager(), "");
    }
    /**
     * Starts this screen with the asset under the "data" extra, which is the key onCreate reads
     * back, and then plays the slide-in transition.
     */
    public static void open(Activity activity,Asset data) {
        Intent intent = new Intent(activity, DetailAssetChirdActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);
    }
    /**
     * Returns true only when it actually dismissed a sheet that was attached. The caller uses that
     * result to skip opening a new one.
     */
    private boolean dismissActionSheetIfShown() {
        if (actionSheet != null && actionSheet.isAdded()) {
            actionSheet.dismiss();
            return true;
        }
        return false;
    }
    /**
     * On success it broadcasts the refresh action, limited to this app's package, and closes the
     * screen, since the asset no longer exists. A response with success set to false, and any
     * error, only shows the error toast.
     */
    private void deleteAsset( String id) {
        Single<CommonReponse> single = apiService.deleteAsset("Bearer "+ AppHelper.getStringPref("token", this, "code_pin"), id, "YOUR_APP_ID", "android")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {

                            @Override
                            public void onSuccess(CommonReponse transstactionMonthResponse) {
                                if(transstactionMonthResponse.success){
                                    Intent i = new Intent("action.refresh.filter");
                                    i.setPackage(getPackageName());
                                    sendBroadcast(i);
                                    finish();
                                }else {
                                    Toasty.error(DetailAssetChirdActivity.this,getResources().getString(R.string.error)) .show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toasty.error(DetailAssetChirdActivity.this,getResources().getString(R.string.error)) .show();
                            }
                        };
        single.subscribe(observer);
        disposables.add(observer);
    }
    private void deleteTransaction(TranstactionAsset transstactionAsset) {
        Single<CommonReponse> single = apiService.removeTransaction("Bearer "+ AppHelper.getStringPref("token", this, "code_pin"), transstactionAsset.get_id(), "YOUR_APP_ID", "android")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {

                            @Override
                            public void onSuccess(CommonReponse transstactionMonthResponse) {
                                if(transstactionMonthResponse.success){
                                    // The refresh broadcast uses the same action that
                                    // refreshReceiver listens for, so this screen is notified as
                                    // well. It also reloads directly with the call below.
                                    Intent i = new Intent("action.refresh.filter");
                                    i.setPackage(getPackageName());
                                    sendBroadcast(i);
                                    loadDetails();
                                }else {
                                    Toasty.error(DetailAssetChirdActivity.this,getResources().getString(R.string.error)) .show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toasty.error(DetailAssetChirdActivity.this,getResources().getString(R.string.error)) .show();
                            }
                        };
        single.subscribe(observer);
        disposables.add(observer);
    }



    /**
     * Wires every click target once from onCreate. All of them except the retry button read
     * currentAsset when they are clicked, not when they are wired.
     */
    private void setupListeners() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset states
                loadFailed = false;
                noConnection = false;
                noMember = false;

                // Hide the action button and message
                binding.messageText.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);

                // Show loading indicator
                binding.loadingBar.setVisibility(View.VISIBLE);
                loadDetails();
            }
        });


        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the current asset's id after confirmation. This icon is INVISIBLE for
                // built-in assets, so it cannot be clicked there.
                confirmDeleteAsset(currentAsset.get_id());
            }
        });
        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen that matches the asset type. Other types and a null type
                // do nothing.
                if(currentAsset!=null&&currentAsset.getType()!=null){
                    switch (currentAsset.getType()){
                        case "asset":{
                            EditAssetsActivity.start(DetailAssetChirdActivity.this,currentAsset);
                            break;
                        }
                        case "liability":{
                            EditLiabilityActivity.start(DetailAssetChirdActivity.this,currentAsset);
                            break;
                        }
                        case "dream":{
                            EditDreamActivity.start(DetailAssetChirdActivity.this,currentAsset);
                            break;
                        }
                    }
                }
            }
        }); binding.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               HistoryAssetActivity.start(DetailAssetChirdActivity.this,currentAsset);
            }
        });
        binding.summaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an add screen with mode 1, choosing the screen by whether the asset is
                // cash. Note that the two screens take the asset and the mode in opposite argument
                // order.
                if(!currentAsset.isCash()){
                    PlusOtherAssetActivity.start(DetailAssetChirdActivity.this,currentAsset,1);
                }else {
                    PlusAssetActivity.start(DetailAssetChirdActivity.this,1,currentAsset);
                }

            }
        });
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice as the summary click, but passes mode 2.
                if(!currentAsset.isCash()){
                    PlusOtherAssetActivity.start(DetailAssetChirdActivity.this,currentAsset,2);
                }else {
                    PlusAssetActivity.start(DetailAssetChirdActivity.this,2,currentAsset);
                }
            }
        });
        binding.includedInfo.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        // A View keeps only its last click listener, so this assignment is the one that takes
        // effect for the retry button.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset states
                loadFailed = false;
                noConnection = false;
                noMember = false;

                // Hide the action button and message
                binding.messageText.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);

                // Show loading indicator
                binding.loadingBar.setVisibility(View.VISIBLE);
                loadDetails();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A pull only triggers a reload when a token is stored. Otherwise the spinner is
                // stopped immediately and no flags change.
                String accessToken = AppHelper.getStringPref("token", DetailAssetChirdActivity.this, "code_pin");
                if (accessToken != null && accessToken.length() > 0) {
                    // isRefreshing must be set before loadDetails runs so that refreshView routes
                    // the result to the renderer that stops the spinner.
                    isRefreshing = true;
                    forceReload = false;
                    binding.swipeRefresh.setRefreshing(true);
                    loadDetails();
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }

            }

        });
    }
}
