/*
 * Shows one category of the user's holdings (assets, liabilities or dreams, picked by the "type"
 * extra) as a list, a total and a pie chart, all fed by one server request. onCreate wires the
 * views and calls loadData, which checks the network and calls fetchAssets. The response comes
 * back on the main thread through onAssetsLoaded. updateView then picks renderContent or
 * renderSwipeContent depending on whether a pull-to-refresh started the load. On success,
 * updateTotals computes totalAmount, refills the list shared with the adapter and redraws the
 * chart. A broadcast with the refresh action reruns the same load path.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.AssetsListAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.ListAsset;
import com.landeria.moneyoi.model.ListAssetReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.SuffixValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import unnamed.DashboardBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailAssetActivity extends BaseActivity {

    /**
     * Intent extra key that start writes and onCreate reads; its value selects titles, the add
     * screen and the "type" request parameter.
     */
    public static String EXTRA_TYPE = "type";

    private DashboardBinding binding;
    private AssetsListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so updateTotals refreshes it in place with
     * clear/addAll and notifyDataSetChanged instead of replacing the reference.
     */
    private List<Asset> assets;
    private String assetType; // asset, liability, dream

    private MoneyOiApiService api;

    /**
     * refreshing is set only by the swipe listener and cleared in renderSwipeContent's finally, so
     * it routes exactly one load result to the swipe renderer.
     */
    private boolean forceReload, refreshing;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Error flags read by both renderers: noConnection takes priority over noMember, and noMember
     * over the generic error text. Only the Retry button clears all three of the set flags
     * together.
     */
    private boolean hasError, noConnection, noMember, hasOtherError;

    /**
     * Data of the last successful response; fetchAssets nulls it before each request so a failed
     * reload cannot render stale data as success.
     */
    private ListAsset assetList;

    private IntentFilter intentFilter;

    /**
     * Sum of all entries in the display currency, recomputed by updateTotals; drawPieChart divides
     * by it, so it must be filled before the chart is drawn.
     */
    double totalAmount = 0;

    /**
     * Passes the type through the intent and plays the slide-in animation after startActivity,
     * matching the slide-back played in onBackPressed.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, DetailAssetActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assetType = getIntent().getStringExtra(EXTRA_TYPE);
        intentFilter = new IntentFilter("action.refresh.filter");
        // Receives "action.refresh.filter" broadcasts for the whole activity lifetime; onDestroy
        // unregisters it.
        registerReceiver(refreshReceiver, intentFilter);
        assets = new ArrayList<>();
        api = ApiClient.getClient(this).create(MoneyOiApiService.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details_assets);
        // Tapping a row opens the child detail screen for that asset; null items are ignored.
        adapter = new AssetsListAdapter(this, assets, new AssetsListAdapter.OnAssetClickListener() {
            @Override
            public void onAssetClick(Asset asset) {
                if (asset != null) {
                    DetailAssetChirdActivity.open(DetailAssetActivity.this, asset);
                }
            }
        });

        binding.rvAssets.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAssets.setAdapter(adapter);

        binding.btnBuyAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type opens its own add screen; a null or unrecognised type makes the button
                // do nothing.
                if (assetType != null) {
                    switch (assetType) {
                        case "asset":
                            AddAssetsActivity.start(DetailAssetActivity.this);
                            break;
                        case "liability":
                            AddLiabilityActivity.openIfAllowed(DetailAssetActivity.this);
                            break;
                        case "dream":
                            AddDreamActivity.launch(DetailAssetActivity.this);
                            break;
                    }
                }
            }
        });

        // Title, add-button label and list heading follow the same three types; for any other
        // value the layout's default texts stay.
        if (assetType != null) {
            switch (assetType) {
                case "asset":
                    binding.toolbar.titleText.setText(getResources().getString(R.string.st_assets));
                    binding.tvAdd.setText(getResources().getString(R.string.st_add_assets));
                    binding.tvListTitle.setText(getResources().getString(R.string.st_list_assets));
                    break;
                case "liability":
                    binding.toolbar.titleText.setText(getResources().getString(R.string.st_dept));
                    binding.tvAdd.setText(getResources().getString(R.string.st_add_debt));
                    binding.tvListTitle.setText(getResources().getString(R.string.st_list_dept));
                    break;
                case "dream":
                    binding.toolbar.titleText.setText(getResources().getString(R.string.st_dream));
                    binding.tvAdd.setText(getResources().getString(R.string.st_add_dream));
                    binding.tvListTitle.setText(getResources().getString(R.string.st_list_dream));
                    break;
            }
        }

        // Listeners are attached before the first load so Retry and swipe work even if that load
        // fails at once.
        setupListeners();
        loadData();
    }

    private void fetchAssets() {

        // reset the total and the previous list before reloading
        totalAmount = 0;
        assetList = null;

        // The token is read from preferences on every fetch, so a changed token applies to the
        // next request without restarting the screen.
        String token = AppHelper.getStringPref("token", this, "code_pin");
        AppHelper.logDebug("devlog", "TokenHome: <hidden>");
        Map<String, Object> parrams = new HashMap<>();
        try {
            parrams.put("type", assetType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both callbacks run on the main thread because of observeOn below, which lets them touch
        // the views directly. A transport failure only sets hasError, so the generic error text is
        // shown rather than the no-connection one.
        DisposableSingleObserver<ListAssetReponse> observer = new DisposableSingleObserver<ListAssetReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;
                updateView();
            }

            @Override
            public void onSuccess(ListAssetReponse response) {
                onAssetsLoaded(response);
            }
        };
        api.getAssetList("Bearer " + token, "YOUR_API_KEY", "android", parrams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Adding the observer to the composite lets it be disposed as a group with other
        // subscriptions.
        disposables.add(observer);
    }

    private void updateView() {
        // A swipe-started load must go through renderSwipeContent so its finally block stops the
        // spinner and clears refreshing.
        if (refreshing) { // refresh view
            renderSwipeContent();
        } else {
            renderContent();
        }
    }

    /**
     * A successful response with null data counts as noMember; Retry clears it again. Any
     * exception, such as a null response, becomes a plain error. The finally always renders.
     */
    private void onAssetsLoaded(ListAssetReponse assetsResponse) {
        try {
            if (assetsResponse.success) {
                if (assetsResponse.getData() != null) {
                    // hasError is cleared only here, so a later broadcast or swipe that succeeds
                    // recovers from an earlier failure even without Retry.
                    assetList = assetsResponse.getData();
                    hasError = false;
                } else {
                    noMember = true;
                    hasError = true;
                }
            } else {
                hasError = true;
            }
        } catch (Exception e) {
            hasError = true;
        } finally {
            updateView();
        }

    }

    private void setupListeners() {
        binding.toolbar.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the slide-back animation plays as with the system
                // back key.
                DetailAssetActivity.this.onBackPressed();
            }
        });

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every error flag and shows the progress bar before reloading, so the
                // screen does not flash the old message while the request runs.
                noMember = false;
                hasError = false;
                noConnection = false;
                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });


        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String token = AppHelper.getStringPref("token", DetailAssetActivity.this, "code_pin");
                // With no stored token the spinner is stopped at once and nothing is loaded;
                // otherwise refreshing makes the result use the swipe renderer.
                if (token != null && token.length() > 0) {
                    refreshing = true;
                    forceReload = false;
                    binding.swipeRefresh.setRefreshing(true);
                    loadData();
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        // setOnClickListener holds one listener per view, so this identical Retry handler replaces
        // the one set above.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMember = false;
                hasError = false;
                noConnection = false;
                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.progress.setVisibility(View.VISIBLE);
                loadData();
            }
        });

    }

    /**
     * First-load renderer with three outcomes: error shows the message and Retry and hides the
     * content; data present runs updateTotals and shows the content; no data and no error shows
     * the no-member text with Retry.
     */
    private void renderContent() { // custom first view
        try {
            if (hasError) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_member));
                } else {
                    // hasOtherError is not set anywhere in this class, so with the default false
                    // this branch shows the generic error string.
                    if (!hasOtherError) {
                        binding.tvMessage.setText(getResources().getString(R.string.error));
                    } else {
                        binding.tvMessage.setText(getResources().getString(R.string.no_member));
                    }
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (assetList != null) {
                updateTotals();
                binding.progress.setVisibility(View.GONE);
                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.tvMessage.setText(getResources().getString(R.string.no_member));
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Unlike renderContent, the success branch leaves the message and Retry alone. A swipe is only
     * possible while the content, and so not the error views, is visible.
     */
    private void renderSwipeContent() { // refresh view
        try {
            if (hasError) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_member));
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (assetList != null) {
                updateTotals();
                binding.progress.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.tvMessage.setText(getResources().getString(R.string.no_member));
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        } finally {
            // Runs on every outcome, including exceptions, so the pull spinner never stays stuck
            // and the next load goes back to renderContent.
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Draw chart
     */
    private void drawPieChart() {
        try {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            String label = "";
            List<Integer> colors = new ArrayList<>();
            // Each slice is that entry's share of totalAmount as a percentage, converted the same
            // way updateTotals sums it so slices add to 100. Example: a non-cash asset of 100 at
            // ratio "2.5" counts 250; with totalAmount 1000 it gets 25%. A liability of 250 counts
            // as-is, also 25%.
            for (int i = 0; i < assets.size(); i++) {
                // Only non-cash entries of type "asset" are multiplied by their exchange ratio,
                // which is a string parsed with Double.valueOf; cash and other types use the raw
                // amount.
                if(assets.get(i).getType().equals("asset") && !assets.get(i).isCash){
                    double value = ((assets.get(i).getAmount() * Double.valueOf(assets.get(i).getExchangeRatioToCurrency())) / totalAmount) * 100;
                    pieEntries.add(new PieEntry((float) value, assets.get(i).getName() != null ? assets.get(i).getName() : label));
                }else {
                    float value1 = (float) (((assets.get(i).getAmount()) / totalAmount) * 100);
                    pieEntries.add(new PieEntry(value1, assets.get(i).getName() != null ? assets.get(i).getName() : label));
                }
                // Colors are positional: the first six slices use jar1 to jar6. Later slices get a
                // fresh random opaque color on every redraw, so their colors change between loads.
                switch (i) {
                    case 0:
                        colors.add(getResources().getColor(R.color.jar1));
                        break;
                    case 1:
                        colors.add(getResources().getColor(R.color.jar2));
                        break;
                    case 2:
                        colors.add(getResources().getColor(R.color.jar3));
                        break;
                    case 3:
                        colors.add(getResources().getColor(R.color.jar4));
                        break;
                    case 4:
                        colors.add(getResources().getColor(R.color.jar5));
                        break;
                    case 5:
                        colors.add(getResources().getColor(R.color.jar6));
                        break;
                    default:
                        Random rnd = new Random();
                        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                        colors.add(color);
                }
            }

            binding.pieChart.setDrawSliceText(false);
            binding.pieChart.setDrawMarkers(false);
            binding.pieChart.setDrawEntryLabels(false);
            binding.pieChart.getDescription().setEnabled(false);
            binding.pieChart.getLegend().setDrawInside(false);
            binding.pieChart.getLegend().setWordWrapEnabled(true);

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setColors(colors);


            PieData data = new PieData(pieDataSet);
            // This formatter is replaced by the SuffixValueFormatter set further down, and only
            // the last setValueFormatter call applies.
            data.setValueFormatter(new PercentFormatter());


            binding.pieChart.setData(data);
            binding.pieChart.setCenterText("");
            binding.pieChart.setDrawHoleEnabled(true);
            binding.pieChart.setTransparentCircleRadius((float) 25.0);
            binding.pieChart.setHoleRadius((float) 45.0);

            binding.pieChart.setHoleColor(getResources().getColor(R.color.color_2D3C49));
            binding.pieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
            data.setValueFormatter(new SuffixValueFormatter("%"));
            binding.pieChart.getLegend().setTextColor(getResources().getColor(R.color.white));
            Description description = new Description();
            binding.pieChart.setTouchEnabled(true);
            description.setText("");
            binding.pieChart.setDescription(description);

            data.setValueTextSize(10f);
            data.setValueTextColor(Color.WHITE);

            // The chart is redrawn by this animation after setData; any exception above is only
            // printed, leaving the previous chart shown.
            binding.pieChart.animateXY(1400, 1400);


        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private void updateTotals() {
        try {
            // Recomputes the total from scratch with the same conversion drawPieChart uses.
            // Example: a non-cash asset of 10 at ratio "3" plus a liability of 70 gives
            // totalAmount 100.
            if (assetList != null && assetList.getData() != null) {
                totalAmount = 0;
                for (Asset asset : assetList.getData()) {
                    if(asset.getType().equals("asset") && !asset.isCash){
                        totalAmount += asset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency());
                    }else {
                        totalAmount += asset.getAmount();
                    }
                }
                // The order matters: the total is set first, then the adapter list is swapped in,
                // then drawPieChart reads both the new list and the new total.
                AppHelper.setFormattedMoney(this, binding.tvTotal, totalAmount);
                assets.clear();
                assets.addAll(assetList.getData());
                adapter.notifyDataSetChanged();
                drawPieChart();
            }
        } catch (Exception ignored) {
        }
    }

    private void loadData() {
        // Offline, no request is made; the error flags are set and the current renderer shows the
        // no-connection message with Retry.
        if (AppHelper.isNetworkConnected(this)) {
            noConnection = false;
            fetchAssets();
        } else {
            hasError = true;
            noConnection = true;
            updateView();
        }
    }

    /**
     * Each matching broadcast triggers a full reload through loadData, using whichever renderer
     * refreshing selects at that moment.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The receiver registered in onCreate is removed here; a failure to unregister is only
            // printed so destruction continues.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
