/*
 * Builds a dashboard of the user's holdings: four category rows with totals, an
 * assets-versus-debts summary, a balance card with a percent bar, a pie chart of shares, a monthly
 * net line chart and a grouped monthly bar chart. onViewCreated calls setupViews, which wires the
 * views, registers refreshReceiver and calls loadData. loadData starts two independent Rx
 * requests. The home-asset reply goes through onHomeAssetResponse and updateStateView to
 * updateAssetSummary and updatePieChart. The stats reply goes to updateTrendChart, which always
 * ends in fillBarChart. The boolean flags and homeAsset are shared state that decide which view is
 * shown, and onDestroy disposes the requests and unregisters the receiver.
 */
package com.landeria.moneyoi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.AddAssetsActivity;
import com.landeria.moneyoi.activity.AddLiabilityActivity;
import com.landeria.moneyoi.activity.DetailAssetActivity;
import com.landeria.moneyoi.activity.ListNotifyActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.adapter.AssetListAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.AssetStatS;
import com.landeria.moneyoi.model.AssetStatSReponse;
import com.landeria.moneyoi.model.Chart;
import com.landeria.moneyoi.model.HomeAsset;
import com.landeria.moneyoi.model.HomeAssetReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.CompactNumberFormatter;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.MyMarkerView;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbstractHomeFragmentBinding;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManagerAssetsFragment extends Fragment {

    /**
     * Assigned in onCreateView, and every view access in this class goes through it, so no other
     * method may run before onCreateView.
     */
    private AbstractHomeFragmentBinding binding;

    private MoneyOiApiService apiService;

    private IntentFilter refreshFilter;

    /**
     * Replaced only when a successful response carries data; later failures keep the old value but
     * set loadFailed, so the error view is shown instead.
     */
    private HomeAsset homeAsset;
    /**
     * True after the latest load failed; showContentState and showContentStateAndStopRefresh then
     * show a message and the retry button instead of the content.
     */
    private boolean loadFailed;
    /**
     * Set only by the offline branch of loadData; it gives the no-connection message priority over
     * every other failure message.
     */
    private boolean noConnection;
    /**
     * Set when a successful response has no data; the retry handler clears it.
     */
    private boolean noMember;
    private boolean noMemberError;
    /**
     * Set by the pull-to-refresh listener and cleared in showContentStateAndStopRefresh, so it
     * selects which state method the next updateStateView call uses.
     */
    private boolean refreshing;
    private boolean reloadPending;

    public static ManagerAssetsFragment newInstance() {
        ManagerAssetsFragment fragment = new ManagerAssetsFragment();
        return fragment;
    }

    /**
     * Parallel to assetTypes and to R.array.list_asset by index; setupViews reads iconIds[i] and
     * assetTypes[i] for every string, so the string array may hold at most four items.
     */
    private int[] iconIds = {R.drawable.ic_dark_asset, R.drawable.ic_dark_dream, R.drawable.ic_dark_jar_asset, R.drawable.ic_dark_dept};

    /**
     * Index order matters: updateAssetSummary writes totals to fixed positions, with 0 for assets,
     * 1 for dreams, 2 for jars and 3 for liabilities.
     */
    private String[] assetTypes = new String[] {"asset", "dream", "jarConfig", "liability"};

    AssetListAdapter assetAdapter;

    /**
     * Holds both request observers; disposing them in onDestroy stops pending replies from
     * reaching callbacks that touch views.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    UserInfo userInfo;

    /**
     * The adapter is given this same list, so updateAssetSummary changes amounts in place and then
     * calls notifyDataSetChanged.
     */
    List<Asset> assets = new ArrayList<>();
    protected Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manager_assets, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal comes before unregistering so no reply handler runs while teardown is under
        // way.
        disposables.dispose();
        try {
            // If setupViews threw before registerReceiver, the receiver was never registered and
            // this call throws; the catch keeps onDestroy from failing.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, not in onCreateView, because setupViews needs the binding that onCreateView
        // assigned.
        setupViews();
    }

    /**
     * The order of steps matters: rows exist before the adapter, apiService and the bar chart
     * style exist before loadData, and loadData runs last. Any exception silently skips all later
     * steps.
     */
    private void setupViews() {
        try {
            String[] assetList = getResources().getStringArray(R.array.list_asset);
            for (int i = 0; i < assetList.length; i++) {
                Asset asset = new Asset();
                asset.setName(assetList[i]);
                asset.setImage(iconIds[i]);
                asset.setType(assetTypes[i]);
                assets.add(asset);
            }
            assetAdapter = new AssetListAdapter(getActivity(), assets, asset -> {
                // A row with no type or with the jar type switches the host to tab 0, which
                // requires the host to be MainActivity; any other type opens the detail screen
                // with that type string.
                if (asset.getType() == null || asset.getType().equals("jarConfig")) {
                    ((MainActivity) getActivity()).selectTab(0);
                } else {
                    DetailAssetActivity.start(getActivity(), asset.getType());
                }
            });
            // Must be created before loadData, because both fetch methods call it.
            apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
            binding.assetList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.assetList.setAdapter(assetAdapter);
            binding.dashboardCard.cardTitleText.setText(getString(R.string.text_card_asset));
            binding.assetSummary.incomeLabel.setText(getActivity().getString(R.string.st_assets));
            binding.assetSummary.expenseLabel.setText(getActivity().getString(R.string.st_dept));
            binding.dashboardCard.labelText.setText(getActivity().getString(R.string.st_asset_balance));

            // The card's summary sub-layout is hidden on this screen.
            binding.dashboardCard.summaryBinding.getRoot().setVisibility(View.GONE);

            // Any broadcast with this action triggers loadData through refreshReceiver.
            refreshFilter = new IntentFilter("action.refresh.filter");

            // Volume bar chart setup
            setupBarChart();

            showUserName();

            // Register receiver for refreshing
            getActivity().registerReceiver(refreshReceiver, refreshFilter);
            setupListeners();
            updateGreeting();
            loadData();
        } catch (Exception e){
        }

    }

    /**
     * Each slice is a percentage of asset + jar + dream only; dept does not enter the sum.
     * Example: asset 600, jar 300, dream 100 gives a sum of 1000, so the slices are 60, 10 and 30.
     */
    private void updatePieChart(double asset, double jar, double dream, double dept) {
        double sum = asset + jar + dream;
        try {
            ArrayList<PieEntry> entries = new ArrayList<>();

            List<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.jar2));
            colors.add(getResources().getColor(R.color.jar3));
            colors.add(getResources().getColor(R.color.jar4));

            // Entries are added in the order assets, dreams, jars, and the colours above are
            // applied in that same order.
            entries.add(new PieEntry((float) ((asset / sum) * 100), getResources().getString(R.string.st_assets)));
            entries.add(new PieEntry((float) ((dream / sum) * 100), getResources().getString(R.string.st_dream)));
            entries.add(new PieEntry((float) ((jar / sum) * 100), getResources().getString(R.string.st_6_jar)));

            binding.pieChart.setDrawSliceText(false);
            binding.pieChart.setDrawMarkers(false);
            binding.pieChart.setDrawEntryLabels(false);
            binding.pieChart.getDescription().setEnabled(false);
            binding.pieChart.getLegend().setDrawInside(false);
            binding.pieChart.getLegend().setWordWrapEnabled(true);

            PieDataSet pieSet = new PieDataSet(entries, "");
            pieSet.setColors(colors);

            PieData pieData = new PieData(pieSet);
            pieData.setValueFormatter(new PercentFormatter());


            binding.pieChart.setData(pieData);
            pieData.setValueFormatter(new PercentFormatter());
            binding.pieChart.setData(pieData);
            binding.pieChart.setCenterText("");
            binding.pieChart.setDrawHoleEnabled(true);
            binding.pieChart.setTransparentCircleRadius(25f);
            binding.pieChart.setHoleRadius(45f);
            binding.pieChart.setHoleColor(getResources().getColor(R.color.color_2D3C49));

            binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);

            // This is the last formatter set, so it replaces the PercentFormatter above; the
            // values are already percentages, so only the suffix is added.
            pieData.setValueFormatter(new SuffixValueFormatter("%"));
            binding.pieChart.getLegend().setTextColor(getResources().getColor(R.color.white));
            Description description = new Description();
            binding.pieChart.setTouchEnabled(true);
            description.setText("");
            binding.pieChart.setDescription(description);
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.WHITE);

            binding.pieChart.animateXY(1400,1400);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the map's iteration order as the x index; with the LinkedHashMap from updateTrendChart,
     * index 0 is January and index 11 is December. Income holds assets and expense holds
     * liabilities, and both totals also fill chartSummary.
     */
    private void fillBarChart(Map<String, Chart> map) {
        try {
            double totalIncome = 0;
            double totalExpense = 0;
            List<String> labelForMonthly = new ArrayList<>();
            ArrayList<BarEntry> entryIncome = new ArrayList<>();
            ArrayList<BarEntry> entryExpense = new ArrayList<>();

            int index = 0;

            for (Map.Entry<String, Chart> entryMap : map.entrySet()) {
                labelForMonthly.add(entryMap.getValue().getName());
                entryIncome.add(new BarEntry(index, (float) entryMap.getValue().getIncome()));
                entryExpense.add(new BarEntry(index, (float) entryMap.getValue().getExpense()));

                // These sums cover all months and are shown as the yearly totals below the chart.
                totalIncome = totalIncome + entryMap.getValue().getIncome();
                totalExpense = totalExpense + entryMap.getValue().getExpense();
                index++;
            }

            String labelIncome = getResources().getString(R.string.st_assets);
            BarDataSet setIncome = new BarDataSet(entryIncome, labelIncome);
            setIncome.setColor(getResources().getColor(R.color.color_income));

            String labelExpense = getResources().getString(R.string.st_dept);
            BarDataSet setExpense = new BarDataSet(entryExpense, labelExpense);
            setExpense.setColor(getResources().getColor(R.color.color_expense));

            BarData data = new BarData(setIncome, setExpense);
            data.setValueFormatter(new CompactNumberFormatter());
            data.setValueTypeface(typeface);
            data.setValueTextColor(Color.WHITE);
            binding.barChart.setData(data);

            // Each group spans (barWidth + barSpace) × 2 + groupSpace = (0.4 + 0.05) × 2 + 0.1 =
            // 1 x unit, so each group sits under its centred label. groupBars lays the groups out
            // from x = 0.
            float groupSpace = 0.1f;
            float barSpace = 0.05f; // x2 dataset
            float barWidth = 0.4f; // x2 dataset

            data.setBarWidth(barWidth);

            XAxis xAxis = binding.barChart.getXAxis();
            // Because labels are centred, value is a group centre such as 0.5, and the cast to int
            // maps it to label 0. With more than four labels, a label longer than three characters
            // is cut to its first two. An index outside the list throws, and the catch returns an
            // empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        AppHelper.logDebug("devlog Format: ", labelForMonthly.get((int) value));
                        if (labelForMonthly.size()>4) {
                           return (labelForMonthly.get((int) value) != null && labelForMonthly.get((int) value).length() >3) ? labelForMonthly.get((int) value).substring(0,2) : labelForMonthly.get((int) value);
                        } else {
                            return labelForMonthly.get((int) value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });

            // One label per group, so each month gets exactly one label.
            xAxis.setLabelCount(labelForMonthly.size());

            // refresh
            binding.barChart.animateXY(1400, 1400);
            binding.barChart.getXAxis().setAxisMinimum(0);
            // Group width is 1.0 here, so twelve months give an axis from 0 to 12, which fits
            // every group without clipping.
            binding.barChart.getXAxis().setAxisMaximum(data.getGroupWidth(groupSpace, barSpace) * labelForMonthly.size());
            // groupBars must follow setData and setBarWidth, since it repositions the bars of the
            // data already set.
            binding.barChart.groupBars(0, groupSpace, barSpace);
            binding.barChart.invalidate();

            AppHelper.setFormattedMoney(getActivity(), binding.chartSummary.expenseText, totalExpense);
            AppHelper.setFormattedMoney(getActivity(), binding.chartSummary.incomeText, totalIncome);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a twelve-month map keyed by "year-MM" for the current year, fills it from the
     * response, and plots the net value (assets minus liabilities) for each month. The finally
     * block hands the map to fillBarChart even when an exception stops the line-chart work, so the
     * bar chart may then show zeros.
     */
    private void updateTrendChart(AssetStatSReponse reponse) {
        Map<String, Chart> map = new LinkedHashMap<>();
        try {
            binding.lineChart.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.lineChart.getDescription().setEnabled(false);

            binding.lineChart.setTouchEnabled(true);

            // set listeners
            binding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {}

                @Override
                public void onNothingSelected() {}
            });

            binding.lineChart.setDrawGridBackground(false);

            // The same marker layout is used for the bar chart in setupBarChart.
            MarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker);
            mv.setChartView(binding.lineChart);
            binding.lineChart.setMarker(mv);

            binding.lineChart.setDragEnabled(true);
            binding.lineChart.setScaleEnabled(true);

            // if disabled, scaling can be done on x- and y-axis separately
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

                binding.lineChart.getAxisRight().setEnabled(false);

                // horizontal grid lines
                yAxis.enableGridDashedLine(10f, 10f, 0f);
                yAxis.setValueFormatter(new SuffixValueFormatter(""));
                yAxis.setTextColor(getResources().getColor(R.color.white));
            }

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

            Calendar calendar = Calendar.getInstance();
            // The year comes from the device clock and must match the keys requested in
            // fetchAssetStats, or no month will match.
            int year = calendar.get(Calendar.YEAR);

            // Every month starts at zero so that fillBarChart always receives twelve groups in
            // calendar order.
            map.put(year + "-01", new Chart(getResources().getString(R.string.m1), 0, 0));
            map.put(year + "-02", new Chart(getResources().getString(R.string.m2), 0, 0));
            map.put(year + "-03", new Chart(getResources().getString(R.string.m3), 0, 0));
            map.put(year + "-04", new Chart(getResources().getString(R.string.m4), 0, 0));
            map.put(year + "-05", new Chart(getResources().getString(R.string.m5), 0, 0));
            map.put(year + "-06", new Chart(getResources().getString(R.string.m6), 0, 0));
            map.put(year + "-07", new Chart(getResources().getString(R.string.m7), 0, 0));
            map.put(year + "-08", new Chart(getResources().getString(R.string.m8), 0, 0));
            map.put(year + "-09", new Chart(getResources().getString(R.string.m9), 0, 0));
            map.put(year + "-10", new Chart(getResources().getString(R.string.m10), 0, 0));
            map.put(year + "-11", new Chart(getResources().getString(R.string.m11), 0, 0));
            map.put(year + "-12", new Chart(getResources().getString(R.string.m12), 0, 0));
            ArrayList<Entry> values = new ArrayList<>();
            // With no data, values stays empty and the line chart is left with no points, while
            // the bar chart still gets twelve zero groups.
            if (reponse.getData() != null && reponse.getData().size() > 0) {
                double netSum = 0;
                // Months 1 to 9 are matched with a zero-padded key and months 10 to 12 without
                // one. Example: i = 2 matches year-03 and i = 10 matches year-11.
                for (int i = 0; i < 12; i++) {
                    double net = 0;
                    for (AssetStatS assetStatS : reponse.getData()) {
                        if (i < 9 && assetStatS.getBalanceKey().equals(year + "-0" + (i+1))) {
                            net = assetStatS.getAsset() - assetStatS.getLiabilities();
                            // map.get cannot return null here, since the key has just matched one
                            // of the twelve keys put above.
                            map.get(assetStatS.getBalanceKey()).setIncome(assetStatS.getAsset());
                            map.get(assetStatS.getBalanceKey()).setExpense(assetStatS.getLiabilities());
                            break;
                        }
                        if (i >= 9 && assetStatS.getBalanceKey().equals(year + "-" + (i+1))) {
                            net = assetStatS.getAsset() - assetStatS.getLiabilities();
                            map.get(assetStatS.getBalanceKey()).setIncome(assetStatS.getAsset());
                            map.get(assetStatS.getBalanceKey()).setExpense(assetStatS.getLiabilities());
                            break;
                        }
                    }
                    // months without data keep the previous month's net value
                    if (net == 0) {
                        net = netSum;
                    } else {
                        netSum = net;
                    }
                    // The x value is the month index from 0 to 11, which the axis formatter turns
                    // into a label.
                    values.add(new Entry(i, (float) net));
                }
            }

            // On later loads, only the values of the existing dataset are replaced and the chart
            // is notified, so the styling below is applied just once.
            if (binding.lineChart.getData() != null &&
                    binding.lineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet)binding.lineChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.notifyDataSetChanged();
                binding.lineChart.getData().notifyDataChanged();
                binding.lineChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "");

                set1.setDrawIcons(false);

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0f);

                // line and point color
                set1.setColor(getResources().getColor(R.color.colorAccent));
                set1.setCircleColor(getResources().getColor(R.color.colorAccent));

                // line thickness and point size
                set1.setLineWidth(1f);
                set1.setCircleRadius(1f);

                // draw points as solid circles
                set1.setDrawCircleHole(false);

                // customize legend entry
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15f);

                // text size of values
                set1.setDrawValues(false);
                set1.setValueTextSize(9f);

                // draw selection line as dashed
                set1.enableDashedHighlightLine(10f, 5f, 0f);

                // set the filled area
                set1.setDrawFilled(true);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // Fills the area under the line down to the left axis minimum, so negative
                        // nets are filled as well.
                        return binding.lineChart.getAxisLeft().getAxisMinimum();
                    }
                });

                // create a data object with the data sets
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets

                LineData data = new LineData(dataSets);
                binding.lineChart.getLegend().setEnabled(false);

                // set data
                binding.lineChart.setData(data);

                XAxis xAxisRef = binding.lineChart.getXAxis();
                xAxisRef.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        try {
                            // Turns index 0 into "T1" and index 11 into "T12".
                            return "T" + ((int) value + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                });
                // xAxis is the same object as xAxisRef, since both come from binding.lineChart.getXAxis().
                // The position is set only when the dataset is first created.
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Placed in finally so the bar chart and its totals update even if the line chart
                // setup threw.
                fillBarChart(map);
            } catch (Exception e){

            }
        }
    }

    /**
     * Hours 0 to 11 select the morning text, 12 to 15 the afternoon text and 16 to 23 the evening
     * text, which covers every hour. Example: 15:59 is afternoon.
     */
    private void updateGreeting() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            binding.greetingText.setText(getResources().getString(R.string.st_morning) + "!");
        } else if (hour >= 12 && hour < 16) {
            binding.greetingText.setText(getResources().getString(R.string.st_afternoon) + "!");
        } else if (hour >= 16 && hour < 24) {
            binding.greetingText.setText(getResources().getString(R.string.st_evening) + "!");
        }

        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed as 0.
        int monthNow = cal.get(Calendar.MONTH);

        AppHelper.setPageIndicator(getActivity(), binding.monthText, monthNow, yearNow);
    }

    /**
     * Totals each of homeAsset's four lists, writes the totals to the rows at their fixed indices,
     * then derives the summary, the balance card and the pie chart. Each total starts at 0 and is
     * written again after its loop, so a null or empty list resets that row to 0.
     */
    private void updateAssetSummary() {
        try {
            double totalJar = 0;
            double totalAsset = 0;
            double totalDream = 0;
            double totalLiability = 0;
            if (homeAsset.getJars() != null && homeAsset.getJars().size() > 0) {
                for (Jar jar : homeAsset.getJars()) {
                    totalJar += jar.getAmount();
                    assets.get(2).setAmount(totalJar);
                }
            }
            assets.get(2).setAmount(totalJar);

            if (homeAsset.getAssets() != null && homeAsset.getAssets().size() > 0) {
                for (Asset asset : homeAsset.getAssets()) {
                    // Only non-cash items of type "asset" are converted, by multiplying by the
                    // exchange ratio parsed from its string; for example, amount 10 with ratio
                    // "1.5" adds 15. Every other item adds its raw amount.
                    totalAsset += (asset.getType().equals("asset") && !asset.isCash) ? asset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency()) : asset.getAmount();
                    assets.get(0).setAmount(totalAsset);
                }
            }
            assets.get(0).setAmount(totalAsset);
            if (homeAsset.getDreams() != null && homeAsset.getDreams().size() > 0) {
                for (Asset asset : homeAsset.getDreams()) {
                    totalDream += asset.getAmount();
                    assets.get(1).setAmount(totalDream);
                }
            }
            assets.get(1).setAmount(totalDream);
            if (homeAsset.getLiabilities() != null && homeAsset.getLiabilities().size() > 0) {
                for (Asset asset : homeAsset.getLiabilities()) {
                    totalLiability += asset.getAmount();
                    assets.get(3).setAmount(totalLiability);
                }
            }
            assets.get(3).setAmount(totalLiability);

            assetAdapter.notifyDataSetChanged();

            double sumAsset = 0;
            double sumLiabilities = 0;

            // Every row except the liability row counts as an asset, so assets, dreams and jars
            // are all summed here.
            for (Asset asset : assets) {
                if (asset.getType().equals("liability")) {
                    sumLiabilities += asset.getAmount();
                } else {
                    sumAsset += asset.getAmount();
                }
            }

            AppHelper.setFormattedMoney(getActivity(), binding.assetSummary.incomeText, sumAsset);
            AppHelper.setFormattedMoney(getActivity(), binding.assetSummary.expenseText, sumLiabilities);
            double bal;
            // The percent is the share of assets left after debts, clamped to 0 to 100. Example:
            // assets 1000 and liabilities 250 give a balance of 750 and 75%; liabilities of 1500
            // give -50%, which is shown as 0. When assets are 0 or less, the else branch avoids
            // dividing by zero.
            if (sumAsset > 0) {
                bal = sumAsset - sumLiabilities;
                double percent = bal/sumAsset*100;

                if (percent > 100) {
                    percent = 100;
                }
                if (percent < 0) {
                    percent = 0;
                }

                AppHelper.setFormattedMoney(getActivity(), binding.dashboardCard.amountText, bal);
                // The cast truncates, so 66.7 becomes 66 on the bar.
                binding.dashboardCard.progressBar.setValue((int) percent);
                binding.dashboardCard.percentText.setText(AppHelper.formatNoDecimals(percent) + "%");
            } else {
                AppHelper.setFormattedMoney(getActivity(), binding.dashboardCard.amountText, 0);
                 binding.dashboardCard.progressBar.setValue(0);
                binding.dashboardCard.percentText.setText("0%");

            }

            // The category totals are passed, not the row sums, so the pie shares match the rows.
            updatePieChart(totalAsset, totalJar, totalDream, totalLiability);

        } catch (Exception e) {
        }
    }

    /**
     * The two requests run in parallel and neither waits for the other. Only the home-asset reply
     * changes the state view; the stats reply only redraws the charts. When offline, no request is
     * made and the state view is updated at once.
     */
    private void loadData() {
        if(AppHelper.isNetworkConnected(getActivity())){
            noConnection = false;
            fetchHomeAssets();
            fetchAssetStats();
        } else {
            // noConnection is cleared by the retry click handler and by the next online load, so
            // the no-connection message takes precedence until then.
            loadFailed = true;
            noConnection = true;
            updateStateView();
        }
    }

    /**
     * While a pull-to-refresh is running, the variant that also stops the spinner is used.
     */
    private void updateStateView() {
        if (refreshing) {
            showContentStateAndStopRefresh();
        } else {
            showContentState();
        }
    }

    private void fetchAssetStats()  {
        // The token is sent as a Bearer value in both requests.
        String token = AppHelper.getStringPref("token",getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: <redacted>");
        Map<String, String> queryMap = new HashMap<>();
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // A comma-separated list of all twelve "year-MM" keys of the current year, in the same
            // format as the map keys in updateTrendChart.
            String balanceKey = year + "-01," + year + "-02," + year + "-03," + year + "-04," + year + "-05," + year + "-06," + year + "-07,"
                    + year + "-08," + year + "-09," + year + "-10," + year + "-11," + year + "-12";
            queryMap.put("balanceKeys", balanceKey);
        } catch (Exception e) {

        }
        DisposableSingleObserver<AssetStatSReponse> observer = new DisposableSingleObserver<AssetStatSReponse>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(AssetStatSReponse assetStatSReponse) {
                // A reply whose success flag is false is ignored in the same way.
                if (assetStatSReponse.success) {
                    updateTrendChart(assetStatSReponse);
                }
            }
        };
        // The request runs on the io scheduler and delivers on the main thread, which is needed
        // because the callbacks touch views; the observer is kept in disposables for onDestroy.
        apiService.getAllAssets("Bearer " + token, "YOUR_CLIENT_ID", "android", queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    private void fetchHomeAssets()  {
        String token = AppHelper.getStringPref("token",getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: <redacted>");
        Map<String, String> queryMap = new HashMap<>();
        try {
            queryMap.put("type", "income,expense,transfer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisposableSingleObserver<HomeAssetReponse> observer = new DisposableSingleObserver<HomeAssetReponse>() {
            @Override
            public void onError(Throwable e) {
                // Any failure, whether network, HTTP or parsing, ends in the generic error state
                // unless noConnection or noMember is still set.
                loadFailed = true;
                updateStateView();
            }

            @Override
            public void onSuccess(HomeAssetReponse homeAssetReponse) {
                onHomeAssetResponse(homeAssetReponse);
            }
        };
        apiService.getAssetHome("Bearer " + token, "YOUR_CLIENT_ID", "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }

    /**
     * A successful response without data is recorded as noMember, which the retry button clears.
     * The finally block makes every outcome, including an exception here, update the state view.
     */
    private void onHomeAssetResponse(HomeAssetReponse response) {
        try {
            if (response.success) {
                if (response.getData() != null) {
                    homeAsset = response.getData();
                    loadFailed = false;
                } else {
                    loadFailed = true;
                    // loadFailed is set as well, so the failure view is shown with the no-member
                    // message unless noConnection takes precedence.
                    noMember = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception e) {
            loadFailed = true;
        } finally {
            updateStateView();
        }
    }

    /**
     * Message priority is no connection, then no member, then the generic error. On success with
     * stored data, the summary is redrawn and the content replaces the loading view, message and
     * retry button.
     */
    private void showContentState() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                } else {
                    if (!noMemberError) {
                        binding.messageText.setText(getResources().getString(R.string.error));
                    } else {
                        binding.messageText.setText(getResources().getString(R.string.no_member));
                    }
                }
                binding.messageText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                if (homeAsset != null) {
                    updateAssetSummary();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.messageText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches showContentState except that the success path changes only the loading view and
     * swipeRefresh, and the finally block always stops the spinner and clears refreshing, even
     * when a step above throws.
     */
    private void showContentStateAndStopRefresh() {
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
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else {
                if (homeAsset != null) {
                    updateAssetSummary();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Created with the fragment so the same instance is registered in setupViews and unregistered
     * in onDestroy. A broadcast reloads without setting refreshing, so the result is shown through
     * showContentState.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void showUserName() {
        try {
            // The preference holds UserInfo as JSON; an empty string leaves the name text
            // unchanged.
            String strUserInfo = AppHelper.getStringPref("user_info",getActivity(), "code_pin");
            if ( strUserInfo.length() > 0) {
                Gson jsonConverter = new Gson();
                userInfo = jsonConverter.fromJson(strUserInfo, UserInfo.class);
                if (userInfo.getName() != null) {
                    binding.userNameText.setText(userInfo.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies only the fixed styling once; the data and axis range are set in fillBarChart.
     */
    private void setupBarChart() {
        binding.chartSummary.incomeLabel.setText(getActivity().getString(R.string.st_assets));
        binding.chartSummary.expenseLabel.setText(getActivity().getString(R.string.st_dept));
        binding.barChart.getDescription().setEnabled(false);

        // Values are drawn only while the entry count stays below this limit; twelve months of two
        // bars make 24 entries, so values are shown.
        binding.barChart.setMaxVisibleValueCount(40);
        binding.barChart.setPinchZoom(false);

        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setDrawBarShadow(false);

        binding.barChart.setDrawValueAboveBar(false);
        binding.barChart.setHighlightFullBarEnabled(false);

        binding.barChart.animateXY(1400, 1400);
        AxisBase leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setValueFormatter(new SuffixValueFormatter(""));
        // The left axis starts at 0, so bars rise from the baseline.
        leftAxis.setAxisMinimum(0f);

        binding.barChart.getAxisRight().setEnabled(false);

        // The same XAxis is set to BOTTOM further down, and that later call decides the final
        // position.
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);

        Legend cLegend = binding.barChart.getLegend();
        cLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        cLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        cLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        cLegend.setDrawInside(false);
        cLegend.setFormSize(8f);
        cLegend.setFormToTextSpace(4f);
        cLegend.setXEntrySpace(6f);

        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.white));

        xAxis.setGranularityEnabled(true);
        // Centred labels put each month name in the middle of its one-unit group, which is why the
        // formatter in fillBarChart truncates the x value.
        xAxis.setCenterAxisLabels(true);
        binding.barChart.getAxis(YAxis.AxisDependency.LEFT).setTextColor(getResources().getColor(R.color.white));
        binding.barChart.setTouchEnabled(true);

        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getAxisLeft().setDrawGridLines(true);
        binding.barChart.getAxisRight().setDrawGridLines(true);
        binding.barChart.getLegend().setTextColor(Color.WHITE);

        MarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker);
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
    }

    private void setupListeners() {
        binding.assetSummary.incomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAssetsActivity.start(getActivity());
            }
        });

        binding.assetSummary.expenseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLiabilityActivity.openIfAllowed(getActivity());
            }
        });

        binding.notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListNotifyActivity.start(getActivity());
                // Only the badge view is hidden here; no read state is changed in this class.
                binding.unreadBadge.setVisibility(View.GONE);
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before loadData so the next state update, whether from a reply or from the
                // offline branch, stops the spinner.
                refreshing = true;
                reloadPending = false;
                loadData();
            }
        });

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error flags are cleared first so the next failure chooses its message afresh.
                noMember = false;
                loadFailed = false;
                noConnection = false;
                binding.messageText.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.GONE);
                // The loading view stays visible until updateStateView hides it in either state
                // method.
                binding.loadingView.setVisibility(View.VISIBLE);
                loadData();
            }
        });
    }
}
