/*
 * Shows the transaction history of one asset passed in the launching intent, loading it from the
 * server as pages and letting the user edit or delete each entry. loadHistory starts a first-page
 * request whose result goes through onRefreshLoaded and updateState into showListState or
 * showRefreshState. Which of the two runs depends on whether a swipe refresh set the refreshing
 * flag. Scrolling to the end makes the adapter's load-more listener put a progress footer in
 * place, and loadNextPage, onPageLoaded and updateLoadMoreFooter then swap that footer for the
 * next page. All these paths share the displayedItems and fetchedItems lists and the hasError,
 * noResults and noConnection flags, so each request clears the relevant flags before it starts.
 * Deleting an entry broadcasts a refresh action and reloads the history.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.TransactionAssetAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.HistoryAssetTranstactionReponse;
import com.landeria.moneyoi.model.TranstactionAsset;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.TransactionOptionsDialog;
import unnamed.ActivityHistoryAssetBinding;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;

/**
 * Implements the load-more callback itself, though the adapter is given a separate anonymous
 * listener in onCreate that performs the same steps.
 */
public class HistoryAssetActivity extends BaseActivity implements LoadMoreViewHolder.LoadMoreListener {
    ActivityHistoryAssetBinding binding;

    /**
     * Reloads the first page whenever an "action.refresh.filter" broadcast arrives;
     * deleteTransaction sends that action, so other screens listening for it are refreshed as
     * well.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Asset asset;

    /**
     * Number of the last page appended to the list: loadFirstPage resets it to 1, onPageLoaded
     * raises it by one after each non-empty page, and loadNextPage always asks for page + 1.
     */
    private int page = 1;
    private MoneyOiApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The list handed to the adapter; it is only cleared, added to or removed from, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    private ArrayList<TranstactionAsset> displayedItems;
    /**
     * Holds only the items of the most recent response, because both result handlers clear it
     * before filling it.
     */
    private ArrayList<TranstactionAsset> fetchedItems;
    private LinearLayoutManager layoutManager;
    private TransactionAssetAdapter adapter;

    private boolean refreshPending;
    private boolean refreshing;
    /**
     * Together with noResults and noConnection below, decides which message the state views show;
     * noConnection takes priority over noResults.
     */
    private boolean hasError;

    private boolean noResults;
    private boolean noConnection;
    private boolean unauthenticated;
    ConfirmDialog confirmDialog;
    private IntentFilter refreshFilter;
    private String token = "";
    TransactionOptionsDialog optionsDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_asset);
        try {
            // Read under the "data" key that start() uses; asset.get_id() supplies the assetId of
            // every request.
            asset = getIntent().getParcelableExtra("data");
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            displayedItems = new ArrayList<>();
            fetchedItems = new ArrayList<>();
            // Item taps open the options sheet; the second listener runs when the adapter reaches
            // its load-more row.
            adapter = new TransactionAssetAdapter(this, displayedItems, new TransactionAssetAdapter.OnTransactionClickListener() {
                @Override
                public void onItemClick(TranstactionAsset obj, int position) {
                    showItemOptions(obj);
                }
            }, new LoadMoreViewHolder.LoadMoreListener() {
                // Hàm được gọi tự động mỗi khi cuộn xuống dưới cùng (Load More trên Adapter)
                @Override
                public void onLoadMore() {
                    // Cleared first so that updateLoadMoreFooter does not act on an error left
                    // over from an earlier request.
                    hasError = false;
                    // Xóa 1 item cuối cùng hiện tại trên adapter
                    displayedItems.remove(displayedItems.size() - 1);

                    // Thông báo xóa 1 item (ví dụ từ #30 -> #29)
                    adapter.notifyItemRemoved(displayedItems.size());

                    // Thêm vào cuối cột 1 item kiểu là view loadmore (có progress)
                    TranstactionAsset item = new TranstactionAsset();
                    item.setTypeAdapter(1); // Set kiểu view footer (có progressbar)
                    displayedItems.add(item);
                    // Thông báo thêm vào cuối cột 1 item mới
                    adapter.notifyItemInserted(displayedItems.size() - 1);

                    // Gọi API để nạp trang tiếp theo
                    loadNextPage();
                }
            }, asset);

            // Bố trí dạng List cho RecyclerView
            layoutManager = new LinearLayoutManager(this);

            binding.recyclerView.setLayoutManager(layoutManager);

            binding.recyclerView.setAdapter(adapter);

            // Kept for loadNextPage; loadFirstPage and deleteTransaction read the preference again
            // each time instead.
            token = AppHelper.getStringPref("token", this, "code_pin");

            binding.swipeRefresh.setEnabled(true);
            binding.progressBar.setVisibility(View.VISIBLE);

            refreshFilter = new IntentFilter("action.refresh.filter");
            // Registered before the first load so that a refresh broadcast arriving while that
            // load is running is not lost; onDestroy unregisters it.
            this.registerReceiver(refreshReceiver, refreshFilter);
            loadHistory();
            bindListeners();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops pending observers so that a response arriving after destruction does not
        // touch the views.
        disposables.dispose();
        // unregisterReceiver throws if the receiver was never registered, for example when the try
        // block in onCreate stopped before registerReceiver.
        try {
            this.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadFirstPage() {
        // A refresh always restarts paging, so the first load-more after it asks for page 2.
        page = 1;
        String token = (String) AppHelper.getStringPref("token", this, "code_pin");
        Map map = new HashMap<>();
        try {
            // The first page asks for up to 100 items, while loadNextPage asks for 20 per page.
            map.put("limit", 100);
            map.put("page", "" + page);
            map.put("assetId", "" + asset.get_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs the request on the IO scheduler and delivers the result on the main thread, because
        // the handlers change views directly.
        Single<HistoryAssetTranstactionReponse> single = apiService.getAssetTransactionHistory("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<HistoryAssetTranstactionReponse> observer = new DisposableSingleObserver<HistoryAssetTranstactionReponse>() {
            @Override
            public void onSuccess(HistoryAssetTranstactionReponse value) {
                onRefreshLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the generic error unless noConnection or noResults is
                // already set.
                hasError = true;
                updateState();
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryAssetActivity.this.onBackPressed();
            }
        });

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the last load returned no items, noResults is set and a tap does nothing;
                // otherwise the error flags are reset, the progress bar is shown and the load is
                // repeated.
                if (!noResults) {
                    // Earlier load attempt failed, so reset error state and load again
                    hasError = false;
                    noConnection = false;
                    binding.stateText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadHistory();
                }
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //kiểm tra authen or not
                String token = (String) AppHelper.getStringPref("token", HistoryAssetActivity.this, "code_pin");
                // With no stored token the refresh gesture is disabled instead of sending an
                // unauthenticated request.
                if (token != null && token.length() > 0) {
                    // Flag refresh as in progress
                    refreshing = true;
                    refreshPending = false;
                    page = 1;
                    loadHistory();
                    binding.swipeRefresh.setEnabled(true);
                } else {
                    binding.swipeRefresh.setEnabled(false);
                }
            }
        });

        // Set a listener to be called when the RecyclerView is scrolled
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only forwards to the superclass; paging is started by the adapter's load-more
                // listener, not by this scroll listener.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void showListState() {
        try {
            // Message priority is no connection, then no results, then unauthenticated, then the
            // generic error; the list is hidden in every error case.
            if (hasError) {
                if (noConnection) {
                    binding.stateText.setText(getResources().getString(R.string.no_connection));
                } else if (noResults) {
                    binding.stateText.setText(getResources().getString(R.string.st_no_pending));
                } else if (unauthenticated) {
                    binding.stateText.setText(getResources().getString(R.string.st_unauthenticated));
                } else {
                    binding.stateText.setText(getResources().getString(R.string.error));
                }
                binding.stateText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                // Hide the list while the state message is shown
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (fetchedItems.size() > 0) {
                    // The list contents are replaced in place so the shared list stays the one the
                    // adapter holds; notifyDataSetChanged then redraws all rows.
                    displayedItems.clear();
                    displayedItems.addAll(fetchedItems);
                    adapter.notifyDataSetChanged();

                    binding.progressBar.setVisibility(View.GONE);
                    binding.stateText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.stateText.setText(getResources().getString(R.string.st_no_data));
                    binding.stateText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    private void onPageLoaded(HistoryAssetTranstactionReponse response) {
        try {
            // Cleared first so that an empty or failed page leaves nothing for
            // updateLoadMoreFooter to append.
            fetchedItems.clear();
            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    fetchedItems.addAll(response.getData().getItems());
                    // The page counter moves only when items arrive, so a failed page is requested
                    // again with the same number on the next load-more.
                    page++;
                    hasError = false;
                } else {
                    // An empty page marks the end of the list: updateLoadMoreFooter then removes
                    // the footer without adding a retry row.
                    noResults = true;
                    hasError = true;
                }
            } else {
                hasError = true;
            }
        } catch (Exception e) {
            hasError = true;
        } finally {
            // Runs even when reading the response throws, so the progress footer is always
            // replaced or removed.
            updateLoadMoreFooter();
        }
    }

    private void onRefreshLoaded(HistoryAssetTranstactionReponse response) {
        try {
            // Unlike onPageLoaded, this handler leaves page unchanged, because loadFirstPage has
            // already set it to 1.
            fetchedItems.clear();
            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    fetchedItems.addAll(response.getData().getItems());
                    hasError = false;
                } else {
                    // An empty first page is an error state, so showListState shows st_no_pending
                    // and showRefreshState shows st_no_data.
                    noResults = true;
                    hasError = true;
                }
            } else {
                hasError = true;
            }
        } catch (Exception e) {
            hasError = true;
        } finally {
            // Runs even when reading the response throws, so the state views always leave the
            // loading state.
            updateState();
        }
    }

    /**
     * Differs from showListState in that no results shows st_no_data, there is no unauthenticated
     * case, and the swipe spinner is stopped at the end.
     */
    private void showRefreshState() {
        try {
            if (hasError) {
                if (noConnection) {
                    binding.stateText.setText(getResources().getString(R.string.no_connection));
                } else if (noResults) {
                    binding.stateText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.stateText.setText(getResources().getString(R.string.error));
                }
                binding.stateText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                // Hide the list while the state message is shown
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (fetchedItems.size() > 0) {
                    displayedItems.clear();
                    displayedItems.addAll(fetchedItems);
                    adapter.notifyDataSetChanged();
                    binding.progressBar.setVisibility(View.GONE);
                    binding.stateText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.stateText.setText(getResources().getString(R.string.st_no_data));
                    binding.stateText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        } finally {
            // Done in finally so that the spinner stops and the refreshing flag clears even when
            // updating the views throws.
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    private void loadHistory() {
        // hasError is not cleared here; the success handler resets it and the retry button clears
        // it before calling this method.
        noResults = false;
        noConnection = false;
        if (AppHelper.isNetworkConnected(this)) {
            loadFirstPage();
        } else {
            // With no network no request is sent; the no-connection message is shown at once.
            hasError = true;
            noConnection = true;
            updateState();
        }
    }

    private void showDeleteConfirm(TranstactionAsset transaction) {
        // A new dialog is created and stored on every call, so the callbacks always dismiss the
        // one currently shown.
        confirmDialog = new ConfirmDialog(this, getResources().getString(R.string.st_remove_history)
                , getResources().getString(R.string.st_yes)
                , getResources().getString(R.string.st_no)
                , new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                try {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                // The delete request is sent before the dialog closes; its result arrives later on
                // the main thread.
                deleteTransaction(transaction);
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
    }

    private void showItemOptions(final TranstactionAsset transaction) {
        // A tap while the options sheet is added only closes it, so two sheets never stack.
        if (dismissOptionsIfShown()) return;
        optionsDialog = TransactionOptionsDialog.newInstance();
        optionsDialog.setListener(new TransactionOptionsDialog.Listener() {
            @Override
            public void onEdit() {
                // isCash picks the edit screen for cash or for other assets; a transaction without
                // asset info opens neither.
                if (transaction != null && transaction.getAssetInfo() != null && transaction.getAssetInfo().isCash)
                    EditAssetsTransactionActivity.start(HistoryAssetActivity.this, transaction);
                if (transaction != null && transaction.getAssetInfo() != null && !transaction.getAssetInfo().isCash) {
                    EditOtherAssetTransactionActivity.start(HistoryAssetActivity.this, transaction);
                }
            }

            @Override
            public void onDelete() {
                showDeleteConfirm(transaction);
            }
        });
        // Shown through the support fragment manager, so isAdded in dismissOptionsIfShown reports
        // whether it is on screen.
        optionsDialog.show(this.getSupportFragmentManager(), "");
    }

    /**
     * Puts the asset under the "data" key that onCreate reads with getParcelableExtra.
     */
    public static void start(Activity activity, Asset asset) {
        Intent intent = new Intent(activity, HistoryAssetActivity.class);
        intent.putExtra("data", asset);
        activity.startActivity(intent);
    }

    private boolean dismissOptionsIfShown() {
        if (optionsDialog != null && optionsDialog.isAdded()) {
            optionsDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Replaces the footer that onLoadMore added. Example: 30 rows plus the footer make 31;
     * removing it leaves 30 and notifies position 30; adding 20 items gives 50, and the inserted
     * range starts at 50 − 20 = 30 with a count of 20.
     */
    private void updateLoadMoreFooter() {
        try {
            if (!hasError) {
                if (fetchedItems.size() > 0) {
                    // Xóa 1 item cuối cùng hiện tại trên adapter
                    displayedItems.remove(displayedItems.size() - 1);

                    // Thông báo xóa 1 item (ví dụ từ #30 -> #29)
                    adapter.notifyItemRemoved(displayedItems.size());

                    // Thêm tất cả dữ liệu mới vào
                    displayedItems.addAll(fetchedItems);

                    // Thông báo đã thêm mới
                    adapter.notifyItemRangeInserted(displayedItems.size() - fetchedItems.size(), fetchedItems.size());
                }
            } else {
                // The end of the list was reached, so the footer is removed and nothing is added.
                if (noResults) {
                    // Xóa 1 item cuối cùng hiện tại trên adapter
                    displayedItems.remove(displayedItems.size() - 1);

                    // Thông báo xóa 1 item (ví dụ từ #30 -> #29)
                    adapter.notifyItemRemoved(displayedItems.size());

                } else {
                    // Xóa 1 item cuối cùng hiện tại trên adapter
                    displayedItems.remove(displayedItems.size() - 1);

                    // Thông báo xóa 1 item (ví dụ từ #30 -> #29)
                    adapter.notifyItemRemoved(displayedItems.size());

                    // Thêm vào cuối cột 1 item footer kiểu 2
                    TranstactionAsset transaction = new TranstactionAsset();
                    // Any other error leaves a type-2 footer at the end in place of the progress
                    // footer.
                    transaction.setTypeAdapter(2);
                    displayedItems.add(transaction);

                    // Thông báo thêm vào cuối cột 1 item mới
                    adapter.notifyItemInserted(displayedItems.size() - 1);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The refreshing flag is set only by the swipe gesture, so retry, broadcast and delete reloads
     * go to showListState.
     */
    private void updateState() {
        // As long as we're not in refresh state update the list state
        if (refreshing) {
            showRefreshState();
        } else {
            showListState();
        }
    }

    private void deleteTransaction(TranstactionAsset transaction) {
        // Reads the token again from preferences and sends the transaction id to the remove
        // endpoint.
        Single<CommonReponse> single = apiService.removeTransaction("Bearer " + (String) AppHelper.getStringPref("token", this, "code_pin"), transaction.get_id(), "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse value) {
                // On success this activity reloads at once, and the receiver registered in
                // onCreate listens for the same action it broadcasts.
                if (value.success) {
                    Intent intent = new Intent("action.refresh.filter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    loadHistory();
                } else {
                    Toasty.error(HistoryAssetActivity.this, getResources().getString(R.string.error)).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toasty.error(HistoryAssetActivity.this, getResources().getString(R.string.error)).show();
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Clears hasError and noResults before the request, so an earlier end-of-list or error does
     * not carry over. It uses the token field read in onCreate and the page after the current one.
     */
    private void loadNextPage() {
        hasError = false;
        noResults = false;
        Map map = new HashMap<>();
        try {
            map.put("limit", "20");
            // Example: after a refresh page is 1, so this asks for page 2; when that page has
            // items onPageLoaded sets page to 2, and the next request asks for page 3.
            map.put("page", "" + (page + 1));
            map.put("assetId", "" + asset.get_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Single<HistoryAssetTranstactionReponse> single = apiService.getAssetTransactionHistory("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<HistoryAssetTranstactionReponse> observer = new DisposableSingleObserver<HistoryAssetTranstactionReponse>() {
            @Override
            public void onSuccess(HistoryAssetTranstactionReponse value) {
                onPageLoaded(value);
            }

            @Override
            public void onError(Throwable e) {
                // The failure goes to the footer path, not to updateState, so the rows already
                // shown stay visible.
                hasError = true;
                updateLoadMoreFooter();
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    // Callback khi cuộn xuống dưới cùng của RecyclerView
    @Override
    public void onLoadMore() {
        // Nạp tiep page mới
        hasError = false;

        // Xóa 1 item cuối cùng hiện tại trên adapter
        displayedItems.remove(displayedItems.size() - 1);

        // Thông báo xóa 1 item (ví dụ từ #30 -> #29)
        adapter.notifyItemRemoved(displayedItems.size());

        // Thêm vào cuối cột 1 item kiểu là view loadmore (có progress)
        TranstactionAsset transaction = new TranstactionAsset();
        transaction.setTypeAdapter(1); // Set kiểu view footer (có progressbar)
        // This data-less item is the footer that updateLoadMoreFooter removes when the page
        // request finishes.
        displayedItems.add(transaction);

        // Thông báo thêm vào cuối cột 1 item mới
        adapter.notifyItemInserted(displayedItems.size() - 1);

        // Gọi API để nạp trang tiếp theo
        loadNextPage();

    }


}
