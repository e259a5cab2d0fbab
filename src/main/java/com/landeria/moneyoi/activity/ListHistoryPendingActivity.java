/*
 * Shows a paged list of scheduled transactions fetched from the API service's getScheduleList,
 * twenty per request, and lets the user refresh, retry, edit or delete them. The first page goes
 * through fetchTransactions, loadFirstPage, handleFirstResponse and then updateListState, which
 * picks the refresh or the normal status view. Later pages start when the scroll listener appends
 * a loading footer, bumps page and calls loadMore; handleMoreResponse then hands off to
 * finishPageLoad, which swaps that footer for new rows, nothing, or a retry footer. All steps
 * share the same flag fields and the transactions list owned by the adapter.
 */
package com.landeria.moneyoi.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.TransactionListAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.HistoryReponse;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityHistoryPendingBinding;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;
import unnamed.TransactionOptionsDialog;

/**
 * Implements LoadMoreViewHolder.LoadMoreListener so the adapter can call back into onLoadMore to
 * retry a page whose load failed.
 */
public class ListHistoryPendingActivity extends BaseActivity implements LoadMoreViewHolder.LoadMoreListener {


    /**
     * Page number of the most recent request; reset to 1 for a first-page load and raised by one
     * for each scroll-triggered load.
     */
    private int page = 1;
    ActivityHistoryPendingBinding binding;
    private CompositeDisposable disposables = new CompositeDisposable();
    private LinearLayoutManager layoutManager;
    private MoneyOiApiService apiService;
    /**
     * The same list object is handed to the adapter in onCreate, so every change here must be
     * followed by the matching notify call.
     */
    private ArrayList<Transaction> transactions;
    /**
     * Reused buffer holding only the items of the latest response; it is cleared before each
     * response is read.
     */
    private ArrayList<Transaction> fetchedTransactions;
    /**
     * The names do not match the values: firstVisiblePosition receives the child count and
     * lastVisiblePosition receives the first visible index.
     */
    int lastVisiblePosition, firstVisiblePosition, totalItemCount;
    private TransactionListAdapter adapter;
    /**
     * Set for any unusable response, including an empty one, so readers check noPendingData and
     * noConnection to tell the cases apart.
     */
    private boolean loadFailed;
    private boolean noConnection;
    private boolean noPendingData;
    private boolean unauthenticated;
    /**
     * True from the start of loadMore until finishPageLoad, and blocks further scroll-triggered
     * loads meanwhile.
     */
    private boolean loadingMore;
    private boolean refreshing;
    /**
     * Set once a later page comes back empty; cleared by pull-to-refresh and by loadFirstPage.
     */
    private boolean endReached;
    private String token = "";
    private int jarId = 0;
    TransactionOptionsDialog actionSheet;

    /**
     * Expects the last row to be the footer added before the request, and removes it first in each
     * branch. Success appends the fetched rows after it, an empty page marks the end, and any
     * other failure puts a type 2 footer in its place.
     */
    private void finishPageLoad() {
        try {
            if (!loadFailed) {
                if (fetchedTransactions.size() > 0) {
                    transactions.remove(transactions.size() - 1);
                    adapter.notifyItemRemoved(transactions.size());
                    transactions.addAll(fetchedTransactions);
                    // Insert range starts after the old rows: with 20 rows shown and 20 fetched,
                    // the list grows to 40 and the range begins at 20.
                    adapter.notifyItemRangeInserted(transactions.size() - fetchedTransactions.size(), fetchedTransactions.size());
                }
            } else if (noPendingData) {
                // An empty later page ends pagination, so the scroll listener stops asking for
                // more.
                endReached = true;
                transactions.remove(transactions.size() - 1);
                adapter.notifyItemRemoved(transactions.size());
            } else {
                transactions.remove(transactions.size() - 1);
                adapter.notifyItemRemoved(transactions.size());
                // footer row of type 2 replaces the loading row after a failed page
                Transaction transaction = new Transaction();
                transaction.setTypeAdapter(2);
                transactions.add(transaction);
                adapter.notifyItemInserted(transactions.size() - 1);
            }
            // Cleared only after the list is updated, so a scroll event in between cannot start a
            // second load.
            loadingMore = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * refreshing is set only by the swipe listener; every other first-page load uses the normal
     * status view.
     */
    private void updateListState(){
        if (refreshing){
            showRefreshStatus();
        } else {
            showListStatus();
        }
    }

    /**
     * Sends the delete request on the io scheduler and handles the result on the main thread. On
     * success it reloads the first page, which replaces the whole list; on a server refusal or an
     * error it only shows a toast.
     */
    private void deleteTransaction(Transaction item) {
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable throwable) {
                Toasty.error(ListHistoryPendingActivity.this, getResources().getString(R.string.error)).show();
            }

            @Override
            public void onSuccess(CommonReponse res) {
                if (res.success){
                    // setPackage limits the broadcast to receivers inside this app, so other
                    // screens listening for this action can reload their own data.
                    Intent intent = new Intent("action.refresh.filter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    fetchTransactions();
                } else {
                    Toasty.error(ListHistoryPendingActivity.this, getResources().getString(R.string.error)).show();
                }
            }
        };
        apiService.removeSchedule("Bearer " + token, item.get_id(), "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Kept in the composite so onDestroy can cancel the request if it is still running.
        disposables.add(observer);

    }

    /**
     * Requests the page currently in the page field and does not change it. The scroll listener
     * raises page before calling this, while onLoadMore calls it unchanged, so a failed page is
     * asked for again.
     */
    private void loadMore() {
        loadingMore = true;
        loadFailed = false;
        noPendingData = false;
        Map<String, String> map = new HashMap<>();
        try {
            map.put("limit", "20");
            map.put("page", page + "");
            // The jarId filter is sent only when it is nonzero.
            if (jarId != 0){
                map.put("jarId", jarId + "");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        DisposableSingleObserver<HistoryReponse> observer = new DisposableSingleObserver<HistoryReponse>() {
            @Override
            public void onError(Throwable throwable) {
                // A network error takes the same path as a bad response and ends in the type 2
                // retry footer.
                loadFailed = true;
                finishPageLoad();
            }

            @Override
            public void onSuccess(HistoryReponse res) {
                handleMoreResponse(res);
            }
        };
        apiService.getScheduleList("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);

    }

    /**
     * Resets paging to page 1 and clears endReached before the request, so a reload always starts
     * over from the top.
     */
    private void loadFirstPage() {
        // Reads the token from preferences into a local that shadows the field; the field is the
        // one loadMore and deleteTransaction use.
        String token = AppHelper.getStringPref("token", ListHistoryPendingActivity.this, "code_pin");
        Map<String, String> map = new HashMap<>();
        page = 1;
        endReached = false;
        try {
            map.put("limit", "20");
            map.put("page", page + "");
            if (jarId != 0){
                map.put("jarId", jarId + "");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        DisposableSingleObserver<HistoryReponse> observer = new DisposableSingleObserver<HistoryReponse>() {
            @Override
            public void onError(Throwable throwable) {
                // noConnection stays false here, so the status view shows the generic error text.
                loadFailed = true;
                updateListState();
            }

            @Override
            public void onSuccess(HistoryReponse res) {
                handleFirstResponse(res);
            }
        };
        apiService.getScheduleList("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Wires the back button, retry button, pull-to-refresh and the scroll listener that drives
     * pagination.
     */
    private void setupListeners() {
        binding.header.backButton.setOnClickListener(view -> onBackPressed());
        binding.btnRetry.setOnClickListener(view -> {
            // Retry does nothing while the last result was an empty list; otherwise it clears the
            // error state and shows the spinner before reloading.
            if (!noPendingData) {
                loadFailed = false;
                noConnection = false;
                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                fetchTransactions();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(() -> {
            String token1 = AppHelper.getStringPref("token", ListHistoryPendingActivity.this, "code_pin");
            // A missing or empty token disables pull-to-refresh instead of sending a request.
            if (token1 != null && token1.length() > 0) {
                refreshing = true;
                endReached = false;
                page = 1;
                fetchTransactions();
                binding.swipeRefresh.setEnabled(true);
            } else {
                binding.swipeRefresh.setEnabled(false);
            }
        });
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only while the first row is fully on screen, so a
                // downward swipe in mid-list scrolls instead of refreshing.
                binding.swipeRefresh.setEnabled((layoutManager.findFirstCompletelyVisibleItemPosition() == 0));
                firstVisiblePosition = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (!loadFailed){
                    // Fires when the visible children plus the first visible index reach the item
                    // count. For example, with 20 items, 6 children shown and the first at index
                    // 14, 6 + 14 = 20 and the next page is requested.
                    if ((firstVisiblePosition + lastVisiblePosition) >= totalItemCount && !loadingMore && !endReached) {
                        // footer row of type 1 shows the loading indicator
                        Transaction transaction = new Transaction();
                        transaction.setTypeAdapter(1);
                        // The footer goes in before page++ and loadMore so that finishPageLoad has
                        // a row to remove; it is posted so the adapter is not changed from inside
                        // a scroll callback, which RecyclerView may run during its layout.
                        recyclerView.post(() -> {
                            transactions.add(transaction);
                            adapter.notifyItemInserted(transactions.size() - 1);
                        });
                        // Raised before loadMore so the request asks for the next page; after a
                        // failure onLoadMore repeats this number.
                        page++;
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * On failure it picks a message by checking noConnection, then noPendingData, then
     * unauthenticated. On success it replaces the whole list with the first page, and on an empty
     * result it shows the no-data text with the retry button.
     */
    private void showListStatus() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noPendingData){
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_pending));
                } else if (unauthenticated) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_unauthenticated));
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (fetchedTransactions.size() > 0) {
                    transactions.clear();
                    transactions.addAll(fetchedTransactions);
                    adapter.notifyDataSetChanged();
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Sorts a later page into success, empty or failure through loadFailed and noPendingData. The
     * finally block makes finishPageLoad run in every case, so the footer is always resolved and
     * loadingMore cleared.
     */
    private void handleMoreResponse(HistoryReponse res) {
        try {
            fetchedTransactions.clear();
            if (res.isSuccess()) {
                // A null data object, a null item list and zero items all count as an empty page,
                // not as an error.
                if (res.getData() != null && res.getData().getItems() != null && res.getData().getItems().size() > 0) {
                    fetchedTransactions.addAll(res.getData().getItems());
                    loadFailed = false;
                } else {
                    noPendingData = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception ignored) {
            loadFailed = true;
        } finally {
            finishPageLoad();
        }
    }

    /**
     * Classifies the first page the same way as handleMoreResponse, but finishes through
     * updateListState so the whole screen state is redrawn.
     */
    private void handleFirstResponse(HistoryReponse res) {
        try {
            fetchedTransactions.clear();
            if (res.isSuccess()) {
                if (res.getData() != null && res.getData().getItems() != null && res.getData().getItems().size() > 0) {
                    fetchedTransactions.addAll(res.getData().getItems());
                    loadFailed = false;
                } else {
                    // An empty first page sets loadFailed as well, so the status views take their
                    // message branch instead of showing an empty list.
                    noPendingData = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception ignored) {
            loadFailed = true;
        } finally {
            updateListState();
        }
    }

    /**
     * Like showListStatus, but an empty result shows st_no_data and there is no unauthenticated
     * branch. The finally block always stops the swipe spinner and clears refreshing, so the next
     * load uses the normal view even if this one throws.
     */
    private void showRefreshStatus() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noPendingData){
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }
                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (fetchedTransactions.size() > 0) {
                    transactions.clear();
                    transactions.addAll(fetchedTransactions);
                    adapter.notifyDataSetChanged();
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Entry point for every first-page load; the flags are cleared first so stale no-connection or
     * empty states do not carry over.
     */
    private void fetchTransactions() {
        noPendingData = false;
        noConnection = false;
        if (AppHelper.isNetworkConnected(this)) {
            loadFirstPage();
        } else {
            // Offline is handled without a request, and the status views show the no-connection
            // message.
            loadFailed = true;
            noConnection = true;
            updateListState();
        }
    }

    /**
     * A tap while the sheet is open only closes it, so two sheets are never stacked.
     */
    private void showActionSheet(Transaction transaction) {
        if (dismissActionSheetIfShown()) {
            return;
        }
        actionSheet = TransactionOptionsDialog.newInstance();
        actionSheet.setListener(new TransactionOptionsDialog.Listener() {
            @Override
            public void onEdit() {
                EditTransactionActivity.start(ListHistoryPendingActivity.this, transaction, 2);
            }

            @Override
            public void onDelete() {
                deleteTransaction(transaction);
            }
        });
        actionSheet.show(getSupportFragmentManager(), "");
    }

    private boolean dismissActionSheetIfShown() {
        if (actionSheet != null && actionSheet.isAdded()) {
            actionSheet.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    /**
     * The adapter is built on the transactions list before fetchTransactions runs, and the token
     * field is read before any load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_pending);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_history_pending);
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            apiService = ApiClient.getClient(this)
                    .create(MoneyOiApiService.class);
            transactions = new ArrayList<>();
            fetchedTransactions = new ArrayList<>();
            adapter = new TransactionListAdapter(this, transactions, this, new TransactionListAdapter.TransactionClickListener() {
                @Override
                public void onTransactionClick(Transaction item) {
                    showActionSheet(item);
                }
            });
            layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            // Stored for later loadMore and delete calls; loadFirstPage reads its own copy.
            token = AppHelper.getStringPref("token", this, "code_pin");
            binding.swipeRefresh.setEnabled(true);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.header.titleText.setText(getString(R.string.st_transaction_dinhky));
            binding.header.backButton.setVisibility(View.VISIBLE);
            fetchTransactions();
            setupListeners();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the adapter's footer: it swaps the last row for a type 1 loading footer and asks
     * again for the same page number.
     */
    @Override
    public void onLoadMore() {
        loadFailed = false;
        transactions.remove(transactions.size() - 1);
        adapter.notifyItemRemoved(transactions.size());
        Transaction transaction = new Transaction();
        transaction.setTypeAdapter(1);
        transactions.add(transaction);
        adapter.notifyItemInserted(transactions.size() - 1);
        loadMore();
    }

    /**
     * Disposing all subscriptions here stops any pending callback from touching the views after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
