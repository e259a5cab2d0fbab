/*
 * Shows the detail screen for one jar: a header styled for that jar, a four-week income/expense
 * bar chart, income and expense totals, up to three recent transactions, up to three hashtag
 * groups, a Google banner and server-supplied native ads. onCreate reads the jar id and jarOId
 * from the intent, builds the views, registers a refresh receiver and starts loadData and
 * loadHashtags. loadData calls loadHomeData and fetchAds when online. The home reply sets the
 * loadFailed, noConnection and noMember flags and homeData, and refreshView then hands off to
 * updateRefreshState during a swipe refresh or to updateViewState otherwise. Either one shows a
 * message with a retry button or calls bindHomeData, which fills the list and the chart. Rx
 * observers go into one disposable container that onDestroy disposes, and picking another jar in
 * the dialog swaps the ids and reloads everything.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.landeria.library.ads.Ads;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.hashtag.ReportHashTagActivity;
import com.landeria.moneyoi.adapter.AdsAdapter;
import com.landeria.moneyoi.adapter.TransactionHistoryAdapter;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.Chart;
import com.landeria.moneyoi.model.HomeData;
import com.landeria.moneyoi.model.HomeReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Summarie;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.hastag.ListHashTagTransaction;
import com.landeria.moneyoi.model.hastag.ListHashTagTransactionReponse;
import com.landeria.moneyoi.model.hastag.TransactionHashtag;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.CompactNumberFormatter;
import com.landeria.moneyoi.utils.MoneyOiApiService;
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
import unnamed.BaseHomeBinding;
import unnamed.ChooseJarDialog;
import unnamed.CompositeDisposable;
import unnamed.HashtagReportAdapter;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

/**
 * Its state lives in plain fields that the async callbacks change on the main thread and that the
 * view-state methods read later, so the order in which flags are set matters more than any single
 * method.
 */
public class DetailCategoryActivity extends BaseActivity {
    /**
     * Loaded once in onCreate and applied only to the value labels that bindChart draws on the
     * bars.
     */
    protected Typeface font;

    /**
     * Built in onCreate from ApiClient and shared by the home, hashtag and native-ad requests, so
     * none of them may run before onCreate has set it.
     */
    private MoneyOiApiService apiService;

    /**
     * Set by a failed or empty home reply and when offline. It is cleared by the retry button and
     * by a reply that carries data. Both view-state methods check it before homeData, so a stale
     * homeData is never shown while it is true.
     */
    private boolean loadFailed;

    /**
     * Set only by loadData when the device is offline. Every server reply, success or error, sets
     * it back to false.
     */
    private boolean noConnection;

    /**
     * Set when the server reports success but sends no data. Only the retry button clears it, so a
     * later plain failure still shows the no-member message.
     */
    private boolean noMember;

    private boolean emptyData;

    /**
     * True from the start of a swipe refresh until updateRefreshState finishes. It makes
     * refreshView choose updateRefreshState, which always sets it back to false in its finally
     * block.
     */
    private boolean refreshing;

    private boolean autoRefresh;

    /**
     * Stays -1 when the intent has no "id" extra. loadHashtags leaves it out of the request only
     * when it is 0, so -1 is still sent.
     */
    private int jarId = -1;
    /**
     * getStringExtra returns null when the extra is missing, so after onCreate this may be null,
     * not "". loadHashtags tests it with TextUtils.isEmpty, which treats null and "" the same way.
     */
    private String jarOId = "";
    /**
     * Every Rx observer and every ad-event call from this screen is added here. onDestroy disposes
     * it as a whole.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private BaseHomeBinding binding;

    /**
     * Matches only the "action.refresh.filter" action that refreshReceiver reacts to.
     */
    private IntentFilter refreshFilter;

    private int page;

    private TransactionHistoryAdapter transactionAdapter;

    /**
     * The one list the transaction adapter is given. bindHomeData clears and refills it on each
     * bind, so it never holds more than three rows.
     */
    private ArrayList<Transaction> transactions;

    private HashtagReportAdapter hashtagAdapter;

    /**
     * Set in onCreate to the first day of the current month at 00:00. The seconds and milliseconds
     * keep their current values.
     */
    private Calendar calendar;

    /**
     * Kept so that a second tap on the jar button dismisses the open dialog instead of stacking
     * another one.
     */
    ChooseJarDialog jarDialog;

    /**
     * Any broadcast with the refresh action reloads home data, ads and hashtags. Exceptions are
     * only printed, so a failing reload cannot crash the receiver.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadData();
                loadHashtags();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        font = Typeface.createFromAsset(this.getAssets(), "fonts/Nunito-Regular.ttf");

        // The binding has to exist before setupChart, the adapters and the click listeners below,
        // because all of them reach their views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_category);
        ButterKnife.bind(this);

        apiService = ApiClient.getClient(this)
                .create(MoneyOiApiService.class);

        // Styling is applied once here. bindChart later only swaps the data and the axis range.
        setupChart();

        // Starts with no groups. loadHashtags supplies them once its request returns.
        hashtagAdapter = new HashtagReportAdapter(this, new HashtagReportAdapter.HashtagListener() {
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvHashtag.setLayoutManager(mLayoutManager);
        binding.rvHashtag.setAdapter(hashtagAdapter);

        setupClickListeners();

        // If reading the intent or styling the header throws, registering the receiver is skipped
        // as well. Ads, the list and the first loads below still run, and onDestroy's catch
        // absorbs the failed unregister.
        try {
            // Falls back to the current jarId, -1, when the extra is absent.
            jarId = getIntent().getIntExtra("id", jarId);
            jarOId = getIntent().getStringExtra("jarOId");
            String jarNo = AppHelper.getJarKey(jarId);
            AppHelper.setJarNameById(this, jarId, binding.tvJarName);
            binding.layoutHeader.setBackgroundResource(AppHelper.getColorId(this, jarNo));

            calendar = Calendar.getInstance();
            calendar.get(Calendar.YEAR);
            calendar.get(Calendar.MONTH);

            // Only the day, hour and minute are reset. The year and month stay at their current
            // values.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);

            // Registered here and unregistered in onDestroy, so a refresh broadcast reaches this
            // screen only while it exists.
            refreshFilter = new IntentFilter("action.refresh.filter");
            registerReceiver(refreshReceiver, refreshFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // setupTransactionList must run before any load, because bindHomeData uses the
        // transactions list and the adapter without creating them.
        initAds();
        setupTransactionList();
        loadData();
        loadHashtags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is removed after disposing. The unregister call is wrapped because
        // unregisterReceiver throws IllegalArgumentException when onCreate's try block failed
        // before registering.
        disposables.dispose();
        try {
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the language, jarId and jarOId with the stored token. Only a successful reply's body
     * reaches showAds. Error replies and network failures are ignored, so rvAds keeps its current
     * state.
     */
    private void fetchAds() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> params = new HashMap<>();
        params.put("lang", AppHelper.getStringPref("lang_value", this, "code_pin"));
        params.put("jarId", jarId);
        params.put("jarOId", jarOId);
        AppHelper.logDebug("jdoe", "TokenHome: " + token);
        apiService.getNativeAdsConfig("Bearer " + token, "YOUR_API_KEY", "android", params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // Reads the whole body as one string. An IOException while reading is
                        // caught below and no ads are shown.
                        String responseString = response.body().string();
                        showAds(responseString);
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
     * jarId is left out of the request when it is 0, and jarOId when it is null or empty. Errors
     * are ignored, so the last groups and the empty-state view stay as they were.
     */
    private void loadHashtags() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> params = new HashMap<>();
        if (jarId != 0) {
            params.put("jarId", jarId);
        }
        if (!TextUtils.isEmpty(jarOId)) {
            params.put("jarOId", jarOId);
        }

        DisposableSingleObserver<ListHashTagTransactionReponse> observer = new DisposableSingleObserver<ListHashTagTransactionReponse>() {
            @Override
            public void onSuccess(ListHashTagTransactionReponse response) {
                try {
                    ListHashTagTransaction listHashTagTransaction = response.getData();
                    int countHash = 0;
                    // Null data or an empty item list shows the empty layout. A null item list
                    // throws here, and the catch leaves the views unchanged.
                    if (listHashTagTransaction != null && response.getData().getItems().size() > 0) {
                        List<TransactionHashtag> transactionHashtags = response.getData().getItems();

                        // keep at most three hashtag groups, in order of first appearance
                        Map<String, List<TransactionHashtag>> groups = new LinkedHashMap<>();
                        // Example with contents A, B, A, C, D, B: A, B and C open groups and raise
                        // countHash to 3, D is skipped, and the second A and B join their groups.
                        // The result is A with 2 items, B with 2 and C with 1.
                        for (TransactionHashtag item : transactionHashtags) {
                            if (groups.containsKey(item.getContent())) {
                                List<TransactionHashtag> hashGroup = groups.get(item.getContent());
                                hashGroup.add(item);
                            } else {
                                // Once three groups exist, new contents are dropped, but items for
                                // the groups already open keep being added.
                                if (countHash >= 3) {
                                    continue;
                                } else {
                                    List<TransactionHashtag> hashGroup = new ArrayList<>();
                                    hashGroup.add(item);
                                    groups.put(item.getContent(), hashGroup);
                                    countHash = countHash + 1;
                                }
                            }
                        }

                        // LinkedHashMap keeps the order in which each content first appeared, and
                        // the adapter receives the groups in that order.
                        hashtagAdapter.setGroups(groups);
                        binding.layoutEmptyHashtag.setVisibility(View.GONE);
                    } else {
                        binding.layoutEmptyHashtag.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        };
        // The request runs on the io scheduler and the reply is delivered on the main thread,
        // because onSuccess changes views.
        apiService.getHashtagStats("Bearer " + token, "YOUR_API_KEY", "android", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added so that onDestroy can dispose it while the request is still pending.
        disposables.add(observer);
    }


    /**
     * jarId, jarOId and the three transaction types are always sent, unlike loadHashtags, which
     * leaves out empty ids. A success is handed to handleHomeResponse. An error keeps the previous
     * homeData.
     */
    private void loadHomeData() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        AppHelper.logDebug("jdoe", "TokenHome: " + token);
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("jarId", jarId);
            params.put("jarOId", jarOId);
            params.put("type", "income,expense,transfer");
        } catch (Exception e){
            e.printStackTrace();
        }
        DisposableSingleObserver<HomeReponse> observer = new DisposableSingleObserver<HomeReponse>() {
            @Override
            public void onSuccess(HomeReponse response) {
                handleHomeResponse(response);
            }

            @Override
            public void onError(Throwable t) {
                loadFailed = true;
                noConnection = false;
                refreshView();
            }
        };
        // Requests income, expense and transfer types. A failure marks the load as failed and
        // clears noConnection, because the device was online when it was sent.
        apiService.getHomeData("Bearer " + token, "YOUR_API_KEY", "android", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The banner is requested only after the Mobile Ads SDK reports that it is initialized. The
     * listener below is attached at once, so it is in place before any load result arrives.
     */
    private void initAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    binding.adView.loadAd(adRequest);
                    JSONObject logRequest = new JSONObject();
                    // Logs the request start for the banner. Any JSON or helper failure is only
                    // printed.
                    logRequest.put("request", "Start Rquest");
                    AppHelper.sendAdEvent(DetailCategoryActivity.this, "android_google_banner", disposables, logRequest);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                try {
                    // A banner that fails to load is hidden, and the error from error.toString() is
                    // reported.
                    binding.adView.setVisibility(View.GONE);
                    // Visibility is set before the error string is parsed, so if new JSONObject
                    // fails on a non-JSON string the banner still stays hidden and only the event
                    // is lost.
                    AppHelper.sendAdEvent(DetailCategoryActivity.this, "android_google_banner", disposables, new JSONObject(error.toString()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Once loaded, the banner is still hidden for users with a purchase or an
                    // active VIP.
                    if (SettingProfileFragment.hasPurchase || SettingProfileFragment.isVipActive) {
                        binding.adView.setVisibility(View.GONE);
                    } else {
                        binding.adView.setVisibility(View.VISIBLE);
                    }
                    JSONObject logRequest = new JSONObject();
                    logRequest.put("request", "onAdLoaded");
                    AppHelper.sendAdEvent(DetailCategoryActivity.this, "android_google_banner", disposables, logRequest);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Applied once from onCreate. It sets the styling only, and the data comes later from
     * bindChart.
     */
    private void setupChart() {
        // Chart Style
        binding.barChart.getDescription().setEnabled(false);

        // MPAndroidChart draws value labels only while fewer than this many entries are visible.
        // Four groups of two bars make 8, well under 40.
        binding.barChart.setMaxVisibleValueCount(40);

        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false);

        binding.barChart.setDrawGridBackground(false);

        binding.barChart.setDrawBarShadow(false);

        binding.barChart.setDrawValueAboveBar(false);

        binding.barChart.setHighlightFullBarEnabled(false);

        binding.barChart.animateXY(1400, 1400);

        YAxis leftAxis = binding.barChart.getAxisLeft();

        // Left-axis labels use SuffixValueFormatter with an empty suffix.
        leftAxis.setValueFormatter(new SuffixValueFormatter(""));

        leftAxis.setAxisMinimum(0f);

        binding.barChart.getAxisRight().setEnabled(false);

        XAxis xLabels = binding.barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.TOP);

        Legend legend = binding.barChart.getLegend();
        // modify the legend ...
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setFormToTextSpace(4f);
        legend.setXEntrySpace(6f);

        // Returns the same XAxis object as xLabels above, so this later call decides the position:
        // BOTTOM.
        XAxis xLabel = binding.barChart.getXAxis();
        xLabel.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabel.setTextColor(getResources().getColor(R.color.white));
        xLabel.setGranularityEnabled(true);
        // Granularity keeps labels on whole steps, and centring puts each label in the middle of
        // its bar group. bindChart's formatter casts that position to an index into its chart
        // list.
        xLabel.setCenterAxisLabels(true);

        binding.barChart.getAxis(YAxis.AxisDependency.LEFT)
                .setTextColor(getResources().getColor(R.color.white));

        binding.barChart.setTouchEnabled(true);
        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getAxisLeft().setDrawGridLines(true);
        binding.barChart.getAxisRight().setDrawGridLines(true);

        binding.barChart.getLegend().setTextColor(Color.WHITE);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker);
        mv.setChartView(binding.barChart); // For bounds control
        binding.barChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Each lambda reads jarId and jarOId when it is clicked, not when it is created, so after a
     * jar switch the buttons act on the new jar.
     */
    private void setupClickListeners() {
        binding.btnChooseJar.setOnClickListener(v -> showJarPicker());

        // The income button passes 1 and the expense button 2 as the type argument, together with
        // the current jar ids.
        binding.layoutSummary.incomeButton.setOnClickListener(v -> AddTransactionActivity.startWithJar(this, 1, jarId, jarOId));

        binding.layoutSummary.expenseButton.setOnClickListener(v -> AddTransactionActivity.startWithJar(this, 2, jarId, jarOId));

        binding.btnHistory.setOnClickListener(v -> {
            HistoryActivity.startWithJar(this, jarId, jarOId);
        });

        binding.btnReport.setOnClickListener(v -> {
            ReportActivity.startWithId(this, jarId, jarOId);
        });

        binding.btnReportHashtag.setOnClickListener(v -> {
            // Only jarId is passed here. The other screens also receive jarOId.
            ReportHashTagActivity.startWithJar(this, jarId);
        });

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Resets all three flags and shows the progress bar before reloading. refreshing is left
        // as it is, so the reply goes to updateViewState unless a swipe refresh is still running.
        // Hashtags are not reloaded.
        binding.btnRetry.setOnClickListener(v -> {
            loadFailed = false;
            noConnection = false;
            noMember = false;
            binding.tvMessage.setVisibility(View.GONE);
            binding.btnRetry.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            loadData();
        });

        // Setting refreshing routes the reply to updateRefreshState, which stops the spinner. If
        // loadData finds no network, that happens straight away, inside this call.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                autoRefresh = false;
                page = 1;
                loadData();
            }
        });
    }

    /**
     * Builds one Ads object per element of the "data" array. Any parse error is swallowed, but the
     * finally block still shows what was parsed before the error: with three entries and a bad
     * third one, two ads appear. With none, rvAds is hidden.
     */
    private void showAds(String response) {
        List<Ads> ads = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.has("data")) {
                // optJSONArray returns null when "data" is not an array, so toString throws, the
                // catch swallows it and the list stays empty.
                JSONArray jsonObj = new JSONArray(jObj.optJSONArray("data").toString());
                for (int i = 0; i < jsonObj.length(); i++) {
                    JSONObject ad = jsonObj.getJSONObject(i);
                    Ads ads1 = new Ads(ad);
                    ads.add(ads1);
                }
            }
        } catch (Exception ex) {
        } finally {
            if (ads.size() > 0) {
                AdsAdapter adsAdapter = new AdsAdapter(this, new AdsAdapter.OnAdClickListener() {
                    @Override
                    public void onAdClicked(Ads ads1) {
                        try {
                            String url = "";
                            // Only "URL" and "FACEBOOK" content types produce an address, compared
                            // without regard to case. Any other type leaves url empty, and
                            // tracking is sent only if startActivity returns without throwing.
                            if (ads1.getContentType().equalsIgnoreCase("URL")) {
                                url = ads1.getContent();
                            } else if (ads1.getContentType().equalsIgnoreCase("FACEBOOK")) {
                                url = "https://www.facebook.com/" + ads1.getContent();
                            }
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                            // The tracking request goes out after the browser intent has started,
                            // using the same disposables container.
                            AppHelper.sendTrackingRequest(DetailCategoryActivity.this, Ads.getAdsTrack(DetailCategoryActivity.this, ads1, true), disposables);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                adsAdapter.setAds(ads);
                // A fresh adapter and horizontal layout manager replace the old ones on every
                // successful fetch.
                binding.rvAds.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                binding.rvAds.setAdapter(adsAdapter);
                binding.rvAds.setVisibility(View.VISIBLE);
            } else {
                binding.rvAds.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used outside swipe refresh. loadFailed comes first, and its message prefers noConnection,
     * then noMember, then a generic error. Loaded data is bound and every message view hidden, and
     * with neither the no-member message is shown. Exceptions leave the views as they were.
     */
    private void updateViewState() {
        try {
            if (loadFailed) {
                String message = "";
                if (noConnection) {
                    message = getResources().getString(R.string.no_connection);
                } else if (noMember) {
                    message = getResources().getString(R.string.no_member);
                } else if (!emptyData) {
                    message = getResources().getString(R.string.error);
                } else {
                    message = getResources().getString(R.string.no_member);
                }
                binding.tvMessage.setText(message);
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (homeData != null) {
                bindHomeData();
                binding.progressBar.setVisibility(View.GONE);
                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.tvMessage.setText(getResources().getString(R.string.no_member));
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Holds the last payload that carried data. A failed reply keeps it, and a later retry that
     * succeeds replaces it.
     */
    HomeData homeData;

    /**
     * A successful response with null data counts as "no member" until the next retry.
     * refreshView always runs from the finally block. On failure, homeData from an earlier load is
     * kept, but loadFailed is checked before it when the view is updated.
     */
    private void handleHomeResponse(HomeReponse response) {
        try {
            // Any reply means the request reached the server, so the offline flag is cleared
            // before the outcome is checked.
            noConnection = false;
            if (response.success) {
                if (response.getData() != null) {
                    homeData = response.getData();
                    loadFailed = false;
                } else {
                    noMember = true;
                    loadFailed = true;
                }
            } else {
                // noMember is not touched here, so after an earlier empty reply a plain failure
                // still shows the no-member message.
                loadFailed = true;
            }
        } catch (Exception ex) {
            loadFailed = true;
        } finally {
            refreshView();
        }
    }

    /**
     * Works like updateViewState, except that a successful bind here leaves tvMessage and btnRetry
     * as they were. The finally block always stops the spinner and clears refreshing, even when
     * binding throws.
     */
    private void updateRefreshState() {
        try {
            if (loadFailed) {
                String message = "";
                if (noConnection) {
                    message = getResources().getString(R.string.no_connection);
                } else if (noMember) {
                    message = getResources().getString(R.string.no_member);
                } else {
                    message = getResources().getString(R.string.error);
                }
                binding.tvMessage.setText(message);
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (homeData != null) {
                bindHomeData();
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.tvMessage.setText(getResources().getString(R.string.no_member));
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Each Chart at index i becomes an income bar and an expense bar at x = i. The two series are
     * summed as it goes and written to the chart summary at the end.
     */
    private void bindChart(List<Chart> charts) {
        try {
            ArrayList<BarEntry> valuesIn = new ArrayList<>();
            ArrayList<BarEntry> valuesOut = new ArrayList<>();
            double totalIncome = 0;
            double totalExpensive = 0;
            for (int i = 0; i < charts.size(); i++) {
                totalIncome = totalIncome + charts.get(i).getIncome();
                totalExpensive = totalExpensive + charts.get(i).getExpense();

                valuesIn.add(new BarEntry(i, (float) (charts.get(i).getIncome())));
                valuesOut.add(new BarEntry(i, (float) (charts.get(i).getExpense())));
            }

            BarDataSet setIn = new BarDataSet(valuesIn, getResources().getString(R.string.st_income));
            setIn.setColor(getResources().getColor(R.color.color_income));

            BarDataSet setOut = new BarDataSet(valuesOut, getResources().getString(R.string.st_expense));
            setOut.setColor(getResources().getColor(R.color.color_expense));


            BarData data = new BarData(setIn, setOut);

            data.setValueFormatter(new CompactNumberFormatter());
            data.setValueTypeface(font);
            data.setValueTextColor(Color.WHITE);

            // specify the width each bar should have
            data.setBarWidth(0.40f);


            binding.barChart.setData(data);

            XAxis xLabels = binding.barChart.getXAxis();
            xLabels.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    try {
                        // The x position is truncated to a list index. Positions outside 0 to
                        // size-1 throw, which is caught, and the label is left blank.
                        return charts.get((int) value).getName();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return "";
                }
            });
            // One label per Chart, which is four when called from bindHomeData.
            xLabels.setLabelCount(charts.size());

            binding.barChart.animateXY(1400, 1400);

            binding.barChart.getXAxis().setAxisMinimum(0);
            // The axis runs from 0 to the total width of the groups that groupBars lays out from
            // x = 0.
            binding.barChart.getXAxis().setAxisMaximum(data.getGroupWidth(0.15f, 0.05f) * charts.size());

            // Worked numbers: getGroupWidth gives 2 × (0.40 + 0.05) + 0.15 = 1.05, so four groups
            // start at 0, 1.05, 2.10 and 3.15, and the axis maximum set above is 4.2. groupBars
            // must run after setData, because it moves the entries of the data set now on the
            // chart.
            binding.barChart.groupBars(0f, 0.15f, 0.05f);
            binding.barChart.invalidate();

            // These totals count only summaries placed in a week bucket. The layoutSummary totals
            // in bindHomeData count every income or expense summary, so the two can differ.
            AppHelper.setFormattedMoney(this, binding.layoutChartSummary.expenseText, totalExpensive);
            AppHelper.setFormattedMoney(this, binding.layoutChartSummary.incomeText, totalIncome);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the shared transactions list and attaches the adapter. The load-more, end-reached
     * and click callbacks do nothing.
     */
    private void setupTransactionList() {
        transactions = new ArrayList<>();
        transactionAdapter = new TransactionHistoryAdapter(this, new LoadMoreViewHolder.LoadMoreListener() {

            @Override
            public void onLoadMore() {
            }
        }, new TransactionHistoryAdapter.TransactionHistoryListener() {
            @Override
            public void onReachedEnd() {

            }

            @Override
            public void onTransactionClick(Transaction transaction) {

            }
        });

        binding.rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTransaction.setAdapter(transactionAdapter);
    }

    /**
     * Reset to zero at the start of each bindHomeData so that repeated binds do not add up.
     */
    double totalIncome = 0;
    double totalExpense = 0;

    /**
     * Fills, in order, the jar balance and trend, the three-row transaction list, the four week
     * buckets for the chart and the summary totals. An exception anywhere stops the rest of the
     * bind without any message.
     */
    private void bindHomeData() {
        try {
            totalIncome = 0;
            totalExpense = 0;
            if (homeData.getJarInfo() != null) {
                AppHelper.setFormattedMoney(this, binding.tvJarAmount, homeData.getJarInfo().getAmount());

                try {
                    if (homeData.getLastBalance() != null && homeData.getLastBalance().size() > 0) {
                        // Compares the jar amount with the first lastBalance entry. From 300 to
                        // 400: value 100, 100 / 300 × 100 = 33.3, shown as "+33%" because the int
                        // cast truncates. Equal amounts give the up icon and "+0%".
                        if (homeData.getJarInfo().getAmount() >= homeData.getLastBalance().get(0).amount) {
                            binding.ivTrend.setImageResource(R.drawable.ic_dark_up);
                            binding.tvPercent.setTextColor(getResources().getColor(R.color.income));
                            double value = (homeData.getJarInfo().getAmount() - homeData.getLastBalance().get(0).amount);
                            double percent = 0;
                            // A previous amount of 0 or below skips the division, so any rise from
                            // it shows "+0%".
                            if (value > 0 && homeData.getLastBalance().get(0).amount > 0) {
                                percent = value / homeData.getLastBalance().get(0).amount * 100;
                            }
                            binding.tvPercent.setText("+" + (int) percent + "%");
                        } else {
                            binding.ivTrend.setImageResource(R.drawable.ic_dark_down);
                            binding.tvPercent.setTextColor(getResources().getColor(R.color.expensive));
                            // From 200 down to 150: value 50, 50 / 200 × 100 = 25, shown as
                            // "-25%". A previous amount of 0 or below would give "-0%".
                            double value = (homeData.getLastBalance().get(0).amount - homeData.getJarInfo().getAmount());
                            double percent = 0;
                            if (homeData.getLastBalance().get(0).amount > 0) {
                                percent = value / homeData.getLastBalance().get(0).amount * 100;
                            }
                            binding.tvPercent.setText("-" + (int) percent + "%");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (homeData.getTransactions() != null && homeData.getTransactions().size() > 0) {
                if (transactionAdapter != null) {
                    transactions.clear();
                    transactions.addAll(homeData.getTransactions());
                    // The three-row limit below applies to the list as AppHelper.splitTransfers
                    // leaves it, not to the raw server list.
                    AppHelper.splitTransfers(transactions, this);
                    if (transactions != null) {
                        // show only the first three transactions
                        if (transactions.size() > 2) {
                            ArrayList<Transaction> transactionsLimit = new ArrayList<>();
                            for (int i = 0; i < transactions.size(); i++) {
                                // Keeps indices 0, 1 and 2. Five rows become three, and lists of
                                // two or fewer skip this block because of the size check above.
                                if (i <= 2) {
                                    transactionsLimit.add(transactions.get(i));
                                } else {
                                    break;
                                }
                            }
                            transactions.clear();
                            transactions.addAll(transactionsLimit);
                        }
                    }
                    transactionAdapter.setTransactions(transactions);
                }
                binding.layoutEmptyTransaction.setVisibility(View.GONE);
            } else {
                // With no transactions, the shared list is emptied and the adapter is told to
                // redraw, so rows from an earlier bind disappear.
                transactions.clear();
                transactionAdapter.notifyDataSetChanged();

                binding.layoutEmptyTransaction.setVisibility(View.VISIBLE);
            }

            // Each summary is put into one of four week buckets by a substring test on its period
            // key, checked in the order "w1" to "w4", so the first match wins. Example: two "w2"
            // income summaries of 100 and 50 give week two an income of 150.
            List<Summarie> summaries = homeData.getSummaries();
            List<Chart> charts = new ArrayList<>();

            // All four buckets are always created, so the chart always has four groups, even when
            // every amount is zero.
            charts.add(new Chart(getResources().getString(R.string.st_week_one), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_two), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_three), 0, 0));
            charts.add(new Chart(getResources().getString(R.string.st_week_four), 0, 0));

            if (summaries != null && summaries.size() > 0) {
                for (Summarie summarie : summaries) {
                    if (summarie.getPeriodKey().contains("w1")) {
                        if (summarie.getType().equalsIgnoreCase("income")) {
                            charts.get(0).setIncome((charts.get(0).getIncome() + summarie.getAmount()));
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

                    // Counted for every summary whose type is income or expense, including ones
                    // whose key matched no week.
                    if (summarie.getType().equalsIgnoreCase("income")) {
                        totalIncome = totalIncome + summarie.getAmount();
                    } else if (summarie.getType().equalsIgnoreCase("expense")) {
                        totalExpense = totalExpense + summarie.getAmount();
                    }
                }
            } else {
                // Clears the current chart. bindChart below still sets four all-zero groups, so
                // the chart ends up showing empty weeks.
                binding.barChart.invalidate();
                binding.barChart.clear();
            }
            bindChart(charts);

            // Written to the top summary, separate from the chart summary that bindChart fills.
            AppHelper.setFormattedMoney(this, binding.layoutSummary.expenseText, totalExpense);
            AppHelper.setFormattedMoney(this, binding.layoutSummary.incomeText, totalIncome);
        } catch (Exception e) {
        }
    }

    /**
     * Online, it starts the home request and the ads fetch, and hashtags are left to the callers.
     * Offline, it marks the load failed for lack of a connection and updates the views at once,
     * within this call.
     */
    private void loadData() {
        if (AppHelper.isNetworkConnected(this)) {
            loadHomeData();
            fetchAds();
        } else {
            loadFailed = true;
            noConnection = true;
            refreshView();
        }
    }

    /**
     * Passes the jar's numeric id as "id" and its jarOId string. onCreate reads both under these
     * keys.
     */
    public static void launch(Activity activity, int id, String jarOId) {
        Intent intent = new Intent(activity, DetailCategoryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("jarOId", jarOId);
        activity.startActivity(intent);
    }

    private void showJarPicker() {
        // A tap while the dialog is showing only closes it.
        if (dismissJarPicker()) {return;}

        // The flag is passed as false to newInstance.
        jarDialog = ChooseJarDialog.newInstance(false);
        jarDialog.setListener(new ChooseJarDialog.OnJarPickedListener() {
            @Override
            public void onJarPicked(Jar jar) {
                try {
                    // Switches jars in place: the header is restyled and home data, ads and
                    // hashtags are reloaded for the new jar.
                    jarId = jar.getJarId();
                    jarOId = jar.getJarOId();
                    String jarNo = AppHelper.getJarKey(jarId);
                    AppHelper.setJarName(DetailCategoryActivity.this, jar, binding.tvJarName);
                    binding.layoutHeader.setBackgroundResource(AppHelper.getColorId(DetailCategoryActivity.this, jarNo));
                    loadData();
                    loadHashtags();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Shown with an empty tag. dismissJarPicker finds it again through the jarDialog field.
        jarDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Returns true only when a dialog exists and is currently added, after dismissing it.
     */
    private boolean dismissJarPicker() {
        if (jarDialog != null && jarDialog.isAdded()) {
            jarDialog.dismiss();
            return true;
        }

        return false;
    }

    /**
     * The refreshing flag decides which updater runs, and the one used during a swipe refresh also
     * ends the refresh.
     */
    private void refreshView() {
        if (refreshing) {
            updateRefreshState();
        } else {
            updateViewState();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the slide-back transition applies to the finishing activity.
        AppHelper.slideBackTransition(this);
    }
}
