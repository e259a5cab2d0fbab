/*
 * Drives the home dashboard screen. Once its view exists it builds adapters, charts and click
 * listeners, then fires four independent RxJava requests: jar home data, assets, unread count and
 * hashtag statistics. Each observer is kept in one CompositeDisposable that onDestroy disposes.
 * The home response goes into homeData, and refreshContent then picks an error view or binds jars,
 * the first transactions, a four-week bar chart, dashboard totals, a pending-balance map and a pie
 * chart. The assets response fills dashboard slot 1 and jar totals fill slot 0. Stored user info
 * decides whether a flow dialog, an inline flow view or a fetched ad is shown, and a broadcast
 * receiver reloads everything on request.
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.landeria.library.ads.Ads;
import com.landeria.library.ads.AdsInteface;
import com.landeria.library.ads.DialogAds;
import com.landeria.library.flow.ActiveStepInfo;
import com.landeria.library.flow.DialogFlow;
import com.landeria.library.flow.FlowInteface;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.DetailCategoryActivity;
import com.landeria.moneyoi.activity.HistoryActivity;
import com.landeria.moneyoi.activity.ListNotifyActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.ReportActivity;
import com.landeria.moneyoi.activity.hashtag.ReportHashTagActivity;
import com.landeria.moneyoi.adapter.JarListAdapter;
import com.landeria.moneyoi.adapter.JarWalletAdapter;
import com.landeria.moneyoi.adapter.TransactionHistoryAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.Chart;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.DashBoard;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.HomeAssetReponse;
import com.landeria.moneyoi.model.HomeData;
import com.landeria.moneyoi.model.HomeReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Summarie;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.UnreadCountReponse;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.model.hastag.ListHashTagTransactionReponse;
import com.landeria.moneyoi.model.hastag.TransactionHashtag;
import com.landeria.moneyoi.treemap.MapLayoutView;
import com.landeria.moneyoi.treemap.TreeMapItem;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.CompactNumberFormatter;
import com.landeria.moneyoi.utils.MyMarkerView;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import unnamed.DashboardBindingBase;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import unnamed.TreeNode;

public class HomeFragment extends Fragment {
    /**
     * Public and static, so it is shared by every instance and any class can read it. parseAdsList
     * empties it and refills it each time an ads response is parsed.
     */
    public static List<Ads> adsList = new ArrayList<>();
    /**
     * Stays null until the first bindHomeData, which replaces it with a fresh map from jar id to
     * the summed pending balance for that jar.
     */
    public static Map<Integer, Finalized> finalizedByJarId;
    private DashboardBindingBase binding;
    private Activity activity;
    private View rootView;
    private IntentFilter intentFilter;
    private com.landeria.moneyoi.utils.MoneyOiApiService apiService;
    /**
     * The swipe listener sets pageIndex to 1 and pullRefresh to false. Neither value is read
     * elsewhere in the shown methods.
     */
    private int pageIndex;
    private boolean pullRefresh;
    /**
     * True only while a swipe refresh is in flight. refreshContent then routes to
     * showRefreshState, which stops the spinner and clears this flag.
     */
    private boolean refreshing;
    private TransactionHistoryAdapter transactionAdapter;
    UserInfo userInfo = null;
    /**
     * When set, both state methods take their error branch before looking at homeData.
     * noConnection, then noMember, then serverError choose which message appears.
     */
    private boolean loadFailed;
    private boolean noMember;
    private boolean noConnection;
    private boolean serverError;
    DialogFlow flowDialog;
    DialogAds adsDialog;
    /**
     * Backing list handed to transactionAdapter. bindHomeData refills it in place and trims it to
     * at most three entries.
     */
    private ArrayList<Transaction> transactions;
    /**
     * One list instance shared by jarAdapter, each JarListAdapter and each Finalized entry. It is
     * cleared and refilled in place and never reassigned, so those holders keep seeing current
     * data.
     */
    private List<Jar> jars;
    protected Typeface typeface;
    /**
     * onCreateView fills it with exactly two placeholders. Slot 0 holds jar totals from
     * updateJarTotals and slot 1 holds net worth from applyAssets. Both use set(index), which
     * needs the two entries to exist.
     */
    List<DashBoard> dashboards;
    private AdsCallback adsListener;
    /**
     * Every request observer is added here. Disposing it in onDestroy stops late callbacks from
     * touching the binding after the fragment is gone.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();
    com.landeria.moneyoi.adapter.DashBoardAdapter dashboardAdapter;
    /**
     * The last successful home payload. A later failed load keeps it, but loadFailed is checked
     * first, so the error view still wins.
     */
    HomeData homeData;
    JarWalletAdapter jarAdapter;

    /**
     * Both branches draw the same outcome. The refresh variant also ends the swipe spinner and
     * clears the refreshing flag in its finally block.
     */
    private void refreshContent() {
        if (refreshing)
            showRefreshState();
        else
            showContentState();
    }

    /**
     * Uses a Retrofit Callback instead of Rx, so this request is not tracked by
     * compositeSubscription. On Android, Retrofit delivers the callback on the main thread.
     * Failures and non-2xx responses are ignored, and then no ad is shown.
     */
    private void fetchAds() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: ***");
        Map<String, Object> params = new HashMap();
        params.put("lang", AppHelper.getStringPref("lang_value", getActivity(), "code_pin"));
        Call<ResponseBody> wrapper = apiService.getNativeAdsConfig("Bearer " + token, "YOUR_APP_ID", "android", params);
        wrapper.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The raw body is read fully as a string and handed to the JSON parser. An
                        // IOException while reading is printed and no ad is set.
                        parseAdsList(response.body().string());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * The observer runs on the main thread, so it can touch the badge directly. An error leaves
     * the badge as it was.
     */
    private void fetchUnreadCount() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");

        Single<UnreadCountReponse> single = apiService.getUnreadNotificationCount("Bearer " + token, "YOUR_APP_ID", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<UnreadCountReponse> observer = new DisposableSingleObserver<UnreadCountReponse>() {
            @Override
            public void onSuccess(UnreadCountReponse res) {
                // A null response or a count of zero or less hides the badge. Any positive count
                // is shown as text.
                if (res != null && res.getData() > 0) {
                    binding.unreadBadge.setText(res.getData() + "");
                    binding.unreadBadge.setVisibility(View.VISIBLE);

                } else {
                    binding.unreadBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        };
        single.subscribe(observer);
        compositeSubscription.add(observer);
    }

    /**
     * Builds a treemap of hashtag totals. Items are grouped by content, keeping only the first
     * three distinct contents in the order they appear. For contents A, B, A, C, D, B the groups
     * are A(2), B(2) and C(1), and D is dropped. Each group becomes one child node sized by its
     * summed amount, labelled with net income minus expense, and coloured by the sign of that net.
     * The map view is rebuilt each time so repeated loads replace it.
     */
    private void fetchHashtagTreeMap() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");

        Map<String, Object> param = new HashMap<>();
        Single<ListHashTagTransactionReponse> single = apiService.getHashtagStats("Bearer " + token, "YOUR_APP_ID", "android", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListHashTagTransactionReponse> observer = new DisposableSingleObserver<ListHashTagTransactionReponse>() {
            @Override
            public void onSuccess(ListHashTagTransactionReponse res) {
                try {
                    // A response with null data or no items shows the empty view instead. A null
                    // response throws inside the try and is caught, so neither view changes.
                    if (res.getData() != null && res.getData().getItems().size() > 0) {
                        int count = 0;
                        List<TransactionHashtag> lists = res.getData().getItems();
                        // Group by hashtag content, keeping at most three groups
                        Map<String, List<TransactionHashtag>> hashTagByGroup = new LinkedHashMap<>();
                        for (TransactionHashtag item : lists) {
                            if (hashTagByGroup.containsKey(item.getContent())) {
                                List<TransactionHashtag> transactionHashTags = hashTagByGroup.get(item.getContent());
                                transactionHashTags.add(item);
                            } else {
                                // count only grows when a new group is created. Items whose
                                // content is already grouped are still added after the limit is
                                // reached.
                                if (count < 3) {
                                    count += 1;
                                    List<TransactionHashtag> transactionHashTags = new ArrayList<>();
                                    transactionHashTags.add(item);
                                    hashTagByGroup.put(item.getContent(), transactionHashTags);
                                }
                            }
                        }
                        // LinkedHashMap keeps first-seen order, so the child nodes are added in
                        // the order their hashtags first appeared.
                        List<String> listGroup = new ArrayList<>(hashTagByGroup.keySet());

                        double total = 0;
                        // The root starts at a total of 0. The same item object is given its real
                        // total at the end, once every group has been summed, while stm already
                        // holds it.
                        TreeMapItem item = new TreeMapItem(0, "");
                        TreeNode stm = new TreeNode(item);
                        double totalIncome = 0;
                        double totalExpense = 0;
                        double totalOut = 0;
                        long quantity = 0;


                        for (int i = 0; i < listGroup.size(); i++) {
                            // The per-group sums reset for each group. total keeps growing across
                            // groups so that it ends as the sum over all kept items.
                            totalIncome = 0;
                            totalExpense = 0;
                            totalOut = 0;
                            quantity = 0;
                            for (TransactionHashtag itemTransaction: hashTagByGroup.get(listGroup.get(i))) {
                                if (itemTransaction.getTransactionType().equals("income")) {
                                    totalIncome += itemTransaction.getTotalAmount();
                                }else if (itemTransaction.getTransactionType().equals("expense")) {
                                    totalExpense += itemTransaction.getTotalAmount();
                                }
                                // Every item's amount counts toward the node size and the grand
                                // total, including types that are neither income nor expense.
                                totalOut += itemTransaction.getTotalAmount();
                                total +=   itemTransaction.getTotalAmount();
                                quantity +=   itemTransaction.getTotalTransaction();
                            }
                            // Worked example: income 500 and expense 200 give a net of 300, so the
                            // node uses the income colour and a label formatted from 300. Income
                            // 100 and expense 400 give -300 and the expense colour. A net of
                            // exactly zero also gets the expense colour.
                            if (totalIncome - totalExpense > 0) {
                                stm.addChild(new TreeNode(new TreeMapItem(totalOut, listGroup.get(i), AppHelper.formatMoneyWithSpace(totalIncome - totalExpense, getActivity()),quantity, activity.getResources().getColor(R.color.income))));
                            } else {
                                stm.addChild(new TreeNode(new TreeMapItem(totalOut, listGroup.get(i),AppHelper.formatMoneyWithSpace(totalIncome - totalExpense, getActivity()),quantity, activity.getResources().getColor(R.color.expensive))));
                            }
                        }
                        item.setTotal(total);
                        // Existing children are removed first so that a reload does not stack a
                        // second map view in the container.
                        binding.hashtagMapContainer.removeAllViews();
                        binding.hashtagMapContainer.requestLayout();
                        binding.hashtagMapContainer.invalidate();
                        ConstraintSet constraintSet = new ConstraintSet();
                        MapLayoutView mapLayoutView = new MapLayoutView(getActivity(), stm);
                        // ConstraintSet works with view ids, so the new view needs a generated id
                        // before it can be constrained.
                        mapLayoutView.setId(View.generateViewId());
                        binding.hashtagMapContainer.addView(mapLayoutView, 0);
                        // clone copies the constraints of the container's current children. It
                        // must run after addView so the new view is part of the set.
                        constraintSet.clone(binding.hashtagMapContainer);
                        // Pin the map view's top to the container's top with a margin of 60
                        constraintSet.connect(mapLayoutView.getId(), 3, binding.hashtagMapContainer.getId(), 3, 60);
                        constraintSet.applyTo(binding.hashtagMapContainer);
                        binding.hashtagMapContainer.requestLayout();
                        binding.hashtagMapContainer.invalidate();
                        binding.hashtagMapContainer.setVisibility(View.VISIBLE);
                        binding.hashtagEmptyView.setVisibility(View.GONE);
                    }else {
                        binding.hashtagEmptyView.setVisibility(View.VISIBLE);
                        binding.hashtagMapContainer.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        };
        single.subscribe(observer);
        compositeSubscription.add(observer);
    }

    /**
     * The assets response feeds applyAssets, which rewrites dashboard slot 1. An error leaves the
     * slot with its earlier value.
     */
    private void fetchAssets() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: ***");
        Map<String, String> params = new HashMap();
        try {
            params.put("type", "income,expense,transfer");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This call takes only the auth header and app identifiers.
        Single<HomeAssetReponse> single = apiService.getAssetHome("Bearer " + token, "YOUR_APP_ID", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<HomeAssetReponse> observer = new DisposableSingleObserver<HomeAssetReponse>() {
            @Override
            public void onSuccess(HomeAssetReponse res) {
                applyAssets(res);
            }

            @Override
            public void onError(Throwable error) {
            }
        };
        single.subscribe(observer);
        compositeSubscription.add(observer);

    }

    /**
     * The home response alone decides between the content view and the error view. Success goes to
     * handleHomeResponse. Any error sets loadFailed and redraws, so the current noConnection and
     * noMember flags still choose the message.
     */
    private void fetchHome() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devlog","TokenHome: ***");
        Map<String, String> params = new HashMap();
        try {
            params.put("type", "income,expense,transfer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Single<HomeReponse> single = apiService.getJarHome("Bearer " + token, "YOUR_APP_ID", "android",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<HomeReponse> observer = new DisposableSingleObserver<HomeReponse>() {

            @Override
            public void onSuccess(HomeReponse res) {
                handleHomeResponse(res);
            }

            @Override
            public void onError(Throwable error) {
                loadFailed = true;
                refreshContent();
            }

        };
        single.subscribe(observer);
        compositeSubscription.add(observer);
    }

    /**
     * Restores the user from the JSON stored in preferences and shows the name. It then decides
     * what to promote. If the active flow step's time, compared with System.currentTimeMillis, has
     * passed, a flow dialog opens. Otherwise the previous step, if any, fills the inline flow
     * view. With no previous step, or with no flow at all, a regular ad is fetched. Any exception,
     * such as malformed JSON, is printed and nothing further happens.
     */
    private void loadUserInfo() {
        try {
            String jsonUser = AppHelper.getStringPref("user_info", activity, "code_pin");
            // A zero-length stored value skips parsing, so userInfo stays null and the code falls
            // through to fetchAds.
            if (jsonUser.length() > 0) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(jsonUser, UserInfo.class);

                if (userInfo.getName() != null) {
                    binding.userNameText.setText(userInfo.getName());
                }
            }
            if (userInfo != null && userInfo.getUserFlow() != null && userInfo.getUserFlow().getActiveStepInfo() != null) {
                // Example: a step time one minute in the past opens the dialog now. A step time
                // one hour ahead instead shows the previous step inline.
                if (userInfo.getUserFlow().getActiveStepInfo().getActiveStepAt() < System.currentTimeMillis()) {
                    showActiveStep(userInfo.getUserFlow().getActiveStepInfo());
                } else {
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Screen width in pixels, passed to the view so it can size the promotion.
                    int width = size.x;
                    String lang = AppHelper.getStringPref("lang_value", getActivity(), "code_pin");
                    if (userInfo.getUserFlow().getPreviousStepInfo() != null) {
                        binding.flowAdsView.setAds(userInfo.getUserFlow().getPreviousStepInfo(), width, getResources().getDimensionPixelOffset(R.dimen.dip32), lang);
                        // The callbacks are empty, so clicks and views on this inline flow view
                        // are neither saved nor tracked.
                        binding.flowAdsView.setOnClick(new AdsInteface() {
                            @Override
                            public void saveAdsLocal(Ads ads) {
                            }

                            @Override
                            public void trackClick(Map<String, Object> _body) {
                            }

                            @Override
                            public void trackView(Map<String, Object> _body) {
                            }
                        });
                    } else {

                        fetchAds();
                    }
                }
            } else {

                fetchAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time chart setup, done before any data exists. setupChartData later supplies the
     * datasets, labels and axis range. The left axis starts at 0, the right axis is hidden, labels
     * and legend are white, and a marker view shows values on touch.
     */
    private void setupBarChart() {
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setMaxVisibleValueCount(40);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(false);
        binding.barChart.setHighlightFullBarEnabled(false);
        // Animates both axes over 1400 ms. setupChartData runs the same animation again each time
        // data changes.
        binding.barChart.animateXY(1400, 1400);

        AxisBase leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setValueFormatter(new SuffixValueFormatter(""));
        leftAxis.setAxisMinimum(0f);
        binding.barChart.getAxisRight().setEnabled(false);

        // getXAxis returns the same axis object each time, so the later setPosition to BOTTOM is
        // the one that takes effect.
        XAxis xLabels = binding.barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.TOP);
        Legend l = binding.barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setGranularityEnabled(true);
        // Centring labels places each week name under the middle of its grouped income and expense
        // pair.
        xAxis.setCenterAxisLabels(true);
        binding.barChart.getAxis(YAxis.AxisDependency.LEFT).setTextColor(getResources().getColor(R.color.white));
        binding.barChart.setTouchEnabled(true);
        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getAxisLeft().setDrawGridLines(true);
        binding.barChart.getAxisRight().setDrawGridLines(true);
        binding.barChart.getLegend().setTextColor(Color.WHITE);
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker);
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
    }

    /**
     * Wires navigation buttons, a retry that resets all failure flags and reloads, and a swipe
     * refresh that routes its result through showRefreshState.
     */
    private void setupClickListeners() {
        binding.hashtagReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportHashTagActivity.start(getActivity());
            }
        });
        binding.notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListNotifyActivity.start(getActivity());
                // The badge is hidden at once on open. The next fetchUnreadCount shows it again if
                // the server still reports unread items.
                binding.unreadBadge.setVisibility(View.GONE);
            }
        });

        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.start(getActivity());
            }
        });
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.start(getActivity());
            }
        });
        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // noMember is set by handleHomeResponse and cleared here so this button reloads.
                noMember = false;
                loadFailed = false;
                noConnection = false;
                // Swaps the message and retry button for the loading view before the reload, so
                // the user sees progress until refreshContent redraws.
                binding.messageText.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                loadHomeData();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before loading so that whichever home callback finishes goes through
                // showRefreshState and stops the spinner.
                refreshing = true;
                pullRefresh = false;
                pageIndex = 1;
                loadHomeData();
            }
        });

    }


    /**
     * Takes no arguments. All state is built in onCreateView and onViewCreated.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * One instance is made in onCreateView and shared by the banner view and the fullscreen
     * dialog. Both click and view events send the same tracking request, bound to
     * compositeSubscription so it is cancelled on destroy.
     */
    public class AdsCallback implements AdsInteface {

        @Override
        public void saveAdsLocal(Ads ads) {
            AppHelper.saveAdClick(activity, ads);
        }

        @Override
        public void trackClick(Map<String, Object> _body) {
            AppHelper.sendTrackingRequest(getActivity(), _body, compositeSubscription);
        }

        @Override
        public void trackView(Map<String, Object> _body) {
            AppHelper.sendTrackingRequest(getActivity(), _body, compositeSubscription);
        }
    }

    /**
     * Parses the response's data array into Ads objects, replaces the static list, then shows the
     * first ad whose id is not in the comma-separated clicked list stored in preferences. Example:
     * stored "a1,a2" with ads a1 and a3 shows a3. If every id is already stored, nothing is shown.
     * Any exception, including an empty data array reaching adsList.get(0) or a data field that is
     * not an array, is swallowed silently.
     */
    private void parseAdsList(String response) {
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response);
                List<Ads> _list = new ArrayList<Ads>();
                if (obj.has("data")) {
                    // optJSONArray returns null when data is not an array, and calling toString on
                    // it throws into the catch.
                    JSONArray array = new JSONArray(obj.optJSONArray("data").toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        Ads item = new Ads(json);
                        _list.add(item);
                    }
                    adsList.clear();
                    adsList.addAll(_list);
                    String strAds = AppHelper.getStringPref("ads_click_list", activity, "code_pin");
                    // Splitting can produce empty pieces, and the length check below skips them so
                    // they never match an ad id.
                    String[] strAdsId = strAds.split(",");
                    // Show the first ad whose id is not in the clicked list
                    if (strAds.length() > 0) {
                        for (int i = 0; i < adsList.size(); i++) {
                            boolean insert = false;
                            for (int j = 0; j < strAdsId.length; j++) {
                                if (strAdsId[j] != null && strAdsId[j].length() > 0) {
                                    // Ids are compared case-insensitively.
                                    if (strAdsId[j].equalsIgnoreCase(adsList.get(i).get_id())) {
                                        insert = true;
                                    }
                                }
                            }
                            if (!insert) {
                                setAds(adsList.get(i));
                                break;
                            }
                        }
                    } else {
                        // With nothing stored as clicked, the first ad in server order is offered.
                        setAds(adsList.get(0));
                    }
                }
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Computes net worth for dashboard slot 1. It sums jar amounts, assets, dreams and
     * liabilities. A non-cash asset of type asset is converted by its exchange ratio, and every
     * other entry counts at face value. Wealth is jars plus assets plus dreams minus liabilities,
     * floored at 0. Example: jars 1,000, one non-cash asset of 2 at ratio 500 (1,000), no dreams
     * and liabilities 3,000 give income 2,000, expense 3,000 and wealth -1,000, shown as 0.
     */
    private void applyAssets(HomeAssetReponse res) {
        try {
            if (res.success) {
                if (res.getData() != null) {
                    double jarAmount = 0;
                    if (res.getData().getJars() != null && res.getData().getJars().size() > 0) {
                        for (Jar item : res.getData().getJars()) {
                            jarAmount += item.getAmount();
                        }
                    }
                    double assetsAmount = 0;
                    if (res.getData().getAssets() != null && res.getData().getAssets().size() > 0) {
                        for (Asset element : res.getData().getAssets()) {
                            if (element.getType().equals("asset") && !element.isCash) {
                                // The ratio is parsed from text with Double.valueOf. A non-numeric
                                // value throws NumberFormatException, the outer catch swallows it,
                                // and slot 1 keeps its old value.
                                assetsAmount += element.getAmount() * Double.valueOf(element.getExchangeRatioToCurrency());
                            } else {
                                assetsAmount += element.getAmount();
                            }
                        }
                    }
                    double dreamAmount = 0;
                    if (res.getData().getDreams() != null && res.getData().getDreams().size() > 0) {
                        for (Asset dream : res.getData().getDreams()) {
                            dreamAmount += dream.getAmount();

                        }
                    }
                    double liabilitieAmount = 0;
                    if (res.getData().getLiabilities() != null && res.getData().getLiabilities().size() > 0) {
                        for (Asset liabitilie : res.getData().getLiabilities()) {
                            liabilitieAmount += liabitilie.getAmount();
                        }
                    }
                    double totalIncome = jarAmount + assetsAmount + dreamAmount;
                    double totalExpense = liabilitieAmount;
                    double wealth = totalIncome - totalExpense;
                    DashBoard item = new DashBoard();
                    // Only the displayed amount is floored. Income and expense keep their raw
                    // sums, so the adapter can still show a deficit through them.
                    item.setAmount(wealth > 0 ? wealth : 0);
                    item.setExpensive(totalExpense);
                    item.setIncome(totalIncome);
                    // Replaces the placeholder in place. If the adapter does not exist yet, the
                    // value is still stored for when it binds.
                    dashboards.set(1, item);
                    if (dashboardAdapter != null) {
                        dashboardAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reacts to the broadcast registered in onCreateView. It reloads jars through MainActivity and
     * then repeats all home requests. Errors are printed so that a failed reload cannot crash the
     * receiver.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                MainActivity.loadJars(getActivity());
                loadHomeData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Error states show a message and a retry button and hide the whole scroll area. The message
     * is no-connection, then no-member, then generic error, and the serverError case falls back to
     * no-member. Success binds homeData and shows the content. No failure and no data also shows
     * the no-member message. Exceptions are swallowed, which can leave the previous views in
     * place.
     */
    private void showContentState() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } else if (!serverError) {
                    binding.messageText.setText(getResources().getString(R.string.error));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } else {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                }
                // Hiding the swipe container on any error leaves only the message, the retry
                // button and the hidden loading view.
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (homeData != null) {
                bindHomeData();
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
        } catch (Exception e) {
        }
    }

    /**
     * Maps the home response onto the flags. Success with data stores it and clears loadFailed.
     * Success with null data marks noMember and failure. An unsuccessful response, or any
     * exception such as a null response, marks failure. The finally block redraws in every case,
     * so the loading view is always replaced.
     */
    private void handleHomeResponse(HomeReponse res) {
        try {
            if (res.success) {
                if (res.getData() != null) {
                    homeData = res.getData();
                    loadFailed = false;
                } else {
                    // noMember stays set until the retry button clears it, so later redraws keep
                    // the no-member message while loadFailed is true.
                    noMember = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception e) {
            loadFailed = true;

        } finally {

            refreshContent();
        }
    }

    /**
     * Mirrors showContentState for swipe refreshes, without the serverError branch. Its finally
     * block always stops the spinner and clears refreshing, even after an exception, so the next
     * plain load uses showContentState.
     */
    private void showRefreshState() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.messageText.setText(getResources().getString(R.string.no_connection));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } else if (noMember) {
                    binding.messageText.setText(getResources().getString(R.string.no_member));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                } else {
                    binding.messageText.setText(getResources().getString(R.string.error));
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.GONE);
                }
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (homeData != null) {
                bindHomeData();
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.messageText.setText(getResources().getString(R.string.no_member));
                binding.messageText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        } finally {
            // Runs even if binding throws. Without it the spinner would keep turning and
            // refreshing would stay true.
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Builds two bar datasets, income and expense, with one entry per week index, and labels the x
     * axis with each chart's name. It then sets the axis range and groups the bars, and writes the
     * summed totals to the summary texts. With the four weeks built by bindHomeData, the axis runs
     * from 0 to 4 × 1.05 = 4.2.
     */
    private void setupChartData(List<Chart> charts) {
        try {
            double totalIncome = 0;
            double totalExpense = 0;
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
            for (int i = 0; i < charts.size(); i++) {
                // The totals are summed from the unrounded amounts, so they keep double
                // precision.
                totalIncome += charts.get(i).getIncome();
                totalExpense += charts.get(i).getExpense();
                // Amounts are cast to float only for drawing. The summary totals use the double
                // sums.
                yVals1.add(new BarEntry(i, (float) charts.get(i).getIncome()));
                yVals2.add(new BarEntry(i, (float) charts.get(i).getExpense()));
            }

            BarDataSet set1 = new BarDataSet(yVals1, getResources().getString(R.string.st_income));
            set1.setColor(getResources().getColor(R.color.color_income));
            BarDataSet set2 = new BarDataSet(yVals2, getResources().getString(R.string.st_expense));
            set2.setColor(getResources().getColor(R.color.color_expense));

            BarData data = new BarData(set1, set2);
            data.setValueFormatter(new CompactNumberFormatter());
            data.setValueTypeface(typeface);
            data.setValueTextColor(Color.WHITE);
            data.setBarWidth(0.4f);
            binding.barChart.setData(data);

            XAxis xAxisChart = binding.barChart.getXAxis();
            xAxisChart.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        // The float axis value is truncated to an index. Any value without a
                        // matching chart falls into the catch and gets an empty label.
                        return charts.get((int) value).getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
            // One label per week, so every group has a name.
            xAxisChart.setLabelCount(charts.size());
            binding.barChart.animateXY(1400, 1400);
            binding.barChart.getXAxis().setAxisMinimum(0);
            // The x range is 0 to the width of all groups. groupBars starts at 0, and each group spans
            // (0.4 bar + 0.05 space) * 2 sets + 0.15 group space = 1.05 units.
            binding.barChart.getXAxis().setAxisMaximum(data.getGroupWidth(.15f, .05f) * charts.size());
            // The group and bar spacing here, 0.15 and 0.05, must match the getGroupWidth call
            // above, or the groups would overflow or underfill the axis range.
            binding.barChart.groupBars(0f, .15f, .05f);
            binding.barChart.invalidate();
            // Totals are formatted as money and shown under the chart, expense first, then income.
            AppHelper.setFormattedMoney(activity, binding.summaryLayout.expenseText, totalExpense);
            AppHelper.setFormattedMoney(activity, binding.summaryLayout.incomeText, totalIncome);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup order matters. apiService must exist before any request. The jar, dashboard and
     * transaction adapters must exist before data arrives, because bindHomeData skips lists whose
     * adapter is null. Listeners and chart styling come before the asynchronous loadHomeData,
     * whose results arrive later on the main thread. Any exception is printed and the remaining
     * steps are skipped.
     */
    private void initViews() {
        try {
            apiService = com.landeria.moneyoi.utils.ApiClient.getClient(getActivity()).create(com.landeria.moneyoi.utils.MoneyOiApiService.class);
            AppHelper.initDefaultCategories(activity);
            jars = new ArrayList<>();
            new ArrayList<>();

            jarAdapter = new JarWalletAdapter(activity, jars, "type_detail", new JarWalletAdapter.OnJarClickListener() {
                @Override
                public void onJarClick(Jar jar) {
                    // Adapter clicks can pass null. Those are ignored instead of opening the
                    // detail screen.
                    if (jar != null) {
                        DetailCategoryActivity.launch(getActivity(), jar.getJarId(), jar.getJarOId());
                    }
                }
            });

            binding.jarList.setLayoutManager(new LinearLayoutManager(activity));
            binding.jarList.setAdapter(jarAdapter);
            // dashboards was filled with two placeholders in onCreateView, so the horizontal list
            // shows two cards from the start.
            dashboardAdapter = new com.landeria.moneyoi.adapter.DashBoardAdapter(getActivity(), dashboards);
            binding.dashboardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.dashboardList.setAdapter(dashboardAdapter);
            setupTransactionList();

            setupClickListeners();

            setupBarChart();

            binding.loadingView.setVisibility(View.VISIBLE);

            loadHomeData();

            onDataReady();

            setupGreeting();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One pie slice per jar, sized by its percent. Each slice is labelled with the jar's custom
     * name, or otherwise the string resource found for its jar key. Slice labels and the legend
     * are hidden, so the names reach the screen only through the three-column jar grid built at
     * the end. MPAndroidChart cycles the six colours when there are more slices.
     */
    private void setupPieChart() {
        try {
            ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
            for (int i = 0; i < jars.size(); i++) {
                String jarKey = AppHelper.getJarKey(jars.get(i).getJarId());
                int jarIdResourcesString = AppHelper.getStringResId(activity, jarKey);
                String jarName = getResources().getString(jarIdResourcesString);
                if (jars.get(i).getName() != null && jars.get(i).getName().length() > 0) {
                    jarName = jars.get(i).getName();
                }
                yValues.add(new PieEntry(jars.get(i).getPercent(), jarName));
            }

            PieDataSet dataSet = new PieDataSet(yValues, "");
            PieData data = new PieData(dataSet);
            // Replaced further down by SuffixValueFormatter("%"). The last formatter set on the
            // data is the one used.
            data.setValueFormatter(new PercentFormatter());
            binding.pieChart.setDrawSliceText(false);
            binding.pieChart.setDrawMarkers(false);
            binding.pieChart.setDrawEntryLabels(false);
            binding.pieChart.getDescription().setEnabled(false);
            binding.pieChart.getLegend().setEnabled(false);
            binding.pieChart.getLegend().setDrawInside(false);
            binding.pieChart.getLegend().setWordWrapEnabled(true);

            int[] COLORFUL_COLORS = new int[]{getResources().getColor(R.color.jar1), getResources().getColor(R.color.jar2), getResources().getColor(R.color.jar3),
                    getResources().getColor(R.color.jar4), getResources().getColor(R.color.jar5), getResources().getColor(R.color.jar6)
            };
            dataSet.setColors(COLORFUL_COLORS);
            binding.pieChart.setData(data);
            binding.pieChart.setCenterText("");
            binding.pieChart.setDrawHoleEnabled(true);
            binding.pieChart.setTransparentCircleRadius(25f);
            binding.pieChart.setHoleRadius(45f);
            binding.pieChart.setHoleColor(getResources().getColor(R.color.color_2D3C49));
            binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);

            binding.pieChart.getLegend().setTextColor(getResources().getColor(R.color.white));
            data.setValueFormatter(new SuffixValueFormatter("%"));
            Description description = new Description();


            binding.pieChart.setTouchEnabled(true);
            description.setText("");
            binding.pieChart.setDescription(description);
            data.setValueTextSize(10f);
            data.setValueTextColor(Color.WHITE);
            binding.pieChart.animateXY(1400, 1400);

            // A new JarListAdapter is created on each bind, wrapping the same shared jars list.
            binding.jarGrid.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.jarGrid.setAdapter(new JarListAdapter(activity, jars));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDataReady() {
    }


    /**
     * The home list shows only the trimmed recent transactions. Its load-more, end-reached and
     * click callbacks are empty, so it neither pages nor opens items.
     */
    private void setupTransactionList() {
        transactions = new ArrayList<>();

        transactionAdapter = new TransactionHistoryAdapter(getActivity(), new LoadMoreViewHolder.LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        }, new TransactionHistoryAdapter.TransactionHistoryListener() {

            @Override
            public void onReachedEnd() {

            }

            @Override
            public void onTransactionClick(Transaction data) {

            }

        });

        binding.transactionList.setLayoutManager(new LinearLayoutManager(activity));
        binding.transactionList.setAdapter(transactionAdapter);
    }

    /**
     * Totals jar income, expense and balance into dashboard slot 0. Income and expense include the
     * amounts bindHomeData added from summaries, so it must run after that step. Example: jars
     * with amounts 100 and 200 give a balance of 300. Exceptions such as a null adapter are
     * printed, and the slot may already be updated by then.
     */
    private void updateJarTotals() {
        DashBoard item = new DashBoard();
        try {

            double totalIncome = 0, totalExpense = 0, jarTotal = 0;
            for (Jar jar : jars) {
                totalIncome += jar.getIncome();
                totalExpense += jar.getExpensive();
                jarTotal += jar.getAmount();
            }
            item.setAmount(jarTotal);
            item.setExpensive(totalExpense);
            item.setIncome(totalIncome);
            dashboards.set(0, item);
            dashboardAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the greeting from the local hour and shows the current month and year. Hours 0 to 11
     * give morning, 12 to 15 afternoon, and 16 to 23 evening, so 15:59 is afternoon and 16:00 is
     * evening.
     */
    private void setupGreeting() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        if (hours >= 0 && hours < 12) {
            binding.greetingText.setText(getResources().getString(R.string.st_morning) + "!");
        } else if (hours >= 12 && hours < 16) {
            binding.greetingText.setText(getResources().getString(R.string.st_afternoon) + "!");
        } else if (hours >= 16 && hours < 24) {
            binding.greetingText.setText(getResources().getString(R.string.st_evening) + "!");
        }

        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed as 0.
        int month = date.get(Calendar.MONTH);
        AppHelper.setPageIndicator(activity, binding.monthText, month, year);


    }

    /**
     * Renders homeData. It replaces jars only when the response has some, shows at most three
     * transactions, and buckets summaries into four week groups while adding each to its jar's
     * income or expense. It then draws the chart and slot 0 totals, rebuilds the pending-balance
     * map and draws the pie. An exception part-way is printed and the later sections keep their
     * previous state.
     */
    private void bindHomeData() {
        try {
            // An empty or missing jar list leaves the previous jars on screen.
            if (homeData.getJars() != null && homeData.getJars().size() > 0) {

                if (jarAdapter != null) {
                    jars.clear();
                    jars.addAll(homeData.getJars());
                    AppHelper.sortJarsById(jars);
                    jarAdapter.notifyDataSetChanged();
                }
            }

            if (homeData.getTransactions() != null && homeData.getTransactions().size() > 0) {
                if (transactionAdapter != null) {
                    transactions.clear();
                    transactions.addAll(homeData.getTransactions());
                    // Trimming happens after AppHelper.splitTransfers, so the three kept entries
                    // come from its output.
                    AppHelper.splitTransfers(transactions, getActivity());
                    // Keep only the three most recent transactions
                    if (transactions != null && transactions.size() > 2) {
                        ArrayList<Transaction> list = new ArrayList<>();
                        // Keeps indices 0, 1 and 2. Five entries become three. Exactly three pass
                        // the size check and all are kept.
                        for (int i = 0; i < transactions.size(); i++){
                            if (i > 2){
                                break;
                            }
                            list.add(transactions.get(i));
                        }
                        transactions.clear();
                       transactions.addAll(list);
                    }
                    transactionAdapter.setTransactions(transactions);

                }
                binding.transactionEmptyView.setVisibility(View.GONE);
                binding.transactionList.setVisibility(View.VISIBLE);
            } else {
                binding.transactionEmptyView.setVisibility(View.VISIBLE);
                binding.transactionList.setVisibility(View.GONE);
            }

            List<Summarie> summaries = homeData.getSummaries();

            List<Chart> charts = new ArrayList<>();

            // Four zeroed buckets are always created, so the chart keeps four groups even with no
            // summaries.
            charts.add(new Chart(getResources().getString(R.string.st_week_one), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_two), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_three), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_four), 0, 0));
            if (summaries != null && summaries.size() > 0) {
                if (jars != null && jars.size() > 0) {
                    for (Summarie summarie : summaries) {
                        // Keys are matched by substring in the order w1 to w4, so a key containing
                        // w3 adds to bucket index 2. A key matching none is left out of the chart
                        // but still counts toward its jar below.
                        if (summarie.getPeriodKey().contains("w1")) {

                            if (summarie.getType().equalsIgnoreCase("income")) {
                                charts.get(0).setIncome(charts.get(0).getIncome() + summarie.getAmount());
                            } else if (summarie.getType().equalsIgnoreCase("expense")) {
                                charts.get(0).setExpense(charts.get(0).getExpense() + summarie.getAmount());
                            }
                        } else if (summarie.getPeriodKey().contains("w2")) {

                            if (summarie.getType().equalsIgnoreCase("income")) {
                                charts.get(1).setIncome(charts.get(1).getIncome() + summarie.getAmount());

                            } else if (summarie.getType().equalsIgnoreCase("expense")) {
                                charts.get(1).setExpense(charts.get(1).getExpense() + summarie.getAmount());

                            }
                        } else if (summarie.getPeriodKey().contains("w3")) {

                            if (summarie.getType().equalsIgnoreCase("income")) {
                                charts.get(2).setIncome(charts.get(2).getIncome() + summarie.getAmount());

                            } else if (summarie.getType().equalsIgnoreCase("expense")) {
                                charts.get(2).setExpense(charts.get(2).getExpense() + summarie.getAmount());

                            }
                        } else if (summarie.getPeriodKey().contains("w4")) {

                            if (summarie.getType().equalsIgnoreCase("income")) {
                                charts.get(3).setIncome(charts.get(3).getIncome() + summarie.getAmount());

                            } else if (summarie.getType().equalsIgnoreCase("expense")) {
                                charts.get(3).setExpense(charts.get(3).getExpense() + summarie.getAmount());

                            }
                        }
                        // Each summary is credited to its matching jar as well as to the week
                        // bucket.
                        if (summarie.getType().equalsIgnoreCase("income")) {
                            for (Jar jar : jars) {
                                if (jar.getJarId() == summarie.getJarId()) {
                                    jar.setIncome(jar.getIncome() + summarie.getAmount());
                                    break;
                                }
                            }


                        } else if (summarie.getType().equalsIgnoreCase("expense")) {
                            for (Jar jar : jars) {
                                if (jar.getJarId() == summarie.getJarId()) {
                                    jar.setExpensive(jar.getExpensive() + summarie.getAmount());

                                }
                            }
                        }
                    }
                    // Jar rows refresh first so they show the added amounts. The chart is drawn
                    // next, and updateJarTotals comes last because it reads those jar sums.
                    jarAdapter.notifyDataSetChanged();
                    setupChartData(charts);
                    updateJarTotals();
                } else {
                    // With no jars, slot 0 is set to zeros and the chart still draws the bucketed
                    // week totals.
                    updateJarTotals();
                    setupChartData(charts);
                }
            } else {
                updateJarTotals();
                setupChartData(charts);

            }
            // A new map on every bind drops pending entries from earlier loads.
            finalizedByJarId = new LinkedHashMap<>();
            if (homeData.getBalances() != null && homeData.getBalances().size() > 0) {
                for (Transaction transaction : homeData.getBalances()) {
                    // Only pending balances count, and amounts sharing a jar id are summed.
                    // Pending 50 and 30 for the same jar give one entry of 80.
                    if (transaction.getStatus().equalsIgnoreCase("pending")) {
                        if (finalizedByJarId.containsKey(transaction.getJarId())) {
                            Finalized item = finalizedByJarId.get(transaction.getJarId());
                            item.setAmount(item.getAmount() + transaction.getAmount());
                        } else {
                            Finalized item = new Finalized();
                            item.setJarId(transaction.getJarId());
                            item.setAmount(transaction.getAmount());
                            // Each entry holds the shared jars list rather than a copy.
                            item.setJarList(jars);
                            finalizedByJarId.put(item.getJarId(), item);
                        }
                    }
                }

            }
            // Drawn last because it reads the jars refreshed above.
            setupPieChart();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a flow dialog is already on screen, the call only dismisses it and returns. A second call
     * while it is showing therefore closes it instead of opening another. Otherwise it opens a
     * dialog for the step, sized to the screen width and the stored language. Only clicks are
     * reported, through trackAdEvent. Saves and views are ignored.
     */
    private void showActiveStep(ActiveStepInfo activeStep) {
        if (dismissFlowDialog()) {
            return;
        }
        if (activeStep != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            flowDialog = DialogFlow.getInstance();
            flowDialog.setAds(activeStep);
            flowDialog.setWidth(width);
            String lang = AppHelper.getStringPref("lang_value", getActivity(), "code_pin");
            flowDialog.setLang(lang);
            flowDialog.show(getActivity().getSupportFragmentManager(), "");
            flowDialog.setOnClick(new FlowInteface() {
                @Override
                public void saveAdsLocal(ActiveStepInfo ads) {
                }

                @Override
                public void trackClick(Map<String, Object> data) {
                    trackAdEvent(data);
                }

                @Override
                public void trackView(Map<String, Object> data) {
                }
            });
        }
    }

    /**
     * The four requests start together and finish in any order. Only fetchHome changes the failure
     * flags and the main state view.
     */
    private void loadHomeData() {
        if (AppHelper.isNetworkConnected(getActivity())) {
            noConnection = false;
            fetchHome();
            fetchAssets();
            fetchUnreadCount();
            fetchHashtagTreeMap();
        } else {
            // Offline skips every request and goes straight to the error view, and noConnection
            // takes priority in both state methods. The next online load clears the flag.
            loadFailed = true;
            noConnection = true;
            refreshContent();
        }
    }

    /**
     * Ignores null and inactive ads. A fullscreen ad opens a dialog and a banner fills
     * bannerAdsView at screen width. Any other type shows nothing.
     */
    public void setAds(Ads mData) {
        if (mData != null && mData.isActive()) {
            if (mData.getType().equals("fullscreen")) {
                showFullscreenAd(mData);
            } else if (mData.getType().equals("banner")) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                String lang = AppHelper.getStringPref("lang_value", getActivity(), "code_pin");
                binding.bannerAdsView.setAds(mData, width, getResources().getDimensionPixelOffset(R.dimen.dip32), lang);
                // The shared AdsCallback handles saving and tracking, so clicks and views from
                // this banner are recorded.
                binding.bannerAdsView.setOnClick(adsListener);
            }
        }
    }

    /**
     * Like the flow dialog, an ad dialog already on screen is only dismissed, and no new one is
     * shown on that call.
     */
    private void showFullscreenAd(Ads mData) {
        if (dismissAdDialog()) {
            return;
        }
        if (mData != null) {
            adsDialog = DialogAds.getInstance();
            adsDialog.setAds(mData);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            adsDialog.setWidth(width);
            String lang = AppHelper.getStringPref("lang_value", getActivity(), "code_pin");
            adsDialog.setLang(lang);
            adsDialog.show(getActivity().getSupportFragmentManager(), "");
            adsDialog.setOnClick(adsListener);
        }
    }

    /**
     * Reports a flow-step click through completeFlowStep. It uses its own client from ApiClient
     * instead of apiService. The outcome is only logged, and the observer is tracked so destroy
     * cancels it.
     */
    private void trackAdEvent(Map<String, Object> data) {
        try {

            String token = AppHelper.getStringPref("token", activity, "code_pin");
            Single<CommonReponse> single = com.landeria.moneyoi.utils.ApiClient.getClient(activity).create(com.landeria.moneyoi.utils.MoneyOiApiService.class).completeFlowStep("Bearer " + token, "YOUR_APP_ID", "android", data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse res) {
                    AppHelper.logDebug("devlog", "trackAds onSuccess: ");
                }

                @Override
                public void onError(Throwable error) {
                    AppHelper.logDebug("devlog", "trackAds onError: ");
                }
            };
            single.subscribe(observer);
            compositeSubscription.add(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when it actually dismissed a visible dialog. Callers use that as their
     * signal to stop.
     */
    private boolean dismissFlowDialog() {
        if (flowDialog != null && flowDialog.isAdded()) {
            flowDialog.dismiss();
            return true;
        }
        return false;
    }

    private boolean dismissAdDialog() {
        if (adsDialog != null && adsDialog.isAdded()) {
            adsDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }


    /**
     * Builds state only on the first call. Later calls return the cached rootView, so the receiver
     * is registered only once per fragment. dashboards gets its two placeholder slots here, before
     * initViews hands it to the dashboard adapter.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        if (rootView == null) {
            adsListener = new AdsCallback();
            dashboards = new ArrayList<>();
            dashboards.add(new DashBoard());
            dashboards.add(new DashBoard());
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Nunito-Regular.ttf");
            activity = getActivity();
            intentFilter = new IntentFilter("action.refresh.filter");
            // Registered on the activity and paired with the unregister in onDestroy.
            activity.registerReceiver(refreshReceiver, intentFilter);
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            // The binding's root replaces the view inflated just above, so every binding field
            // refers to the view returned here.
            rootView = binding.getRoot();
        }
        return rootView;
    }

    /**
     * Disposing cancels pending requests so their callbacks cannot touch views after destroy.
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which the catch absorbs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeSubscription.dispose();
        try {
            activity.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every view creation. With the cached rootView this repeats initViews, so adapters
     * are rebuilt and all requests are sent again. loadUserInfo comes second because fetchAds
     * needs the apiService that initViews creates.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadUserInfo();
    }
}
