/*
 * Fetches notifications from the API with a bearer token read from preferences and shows them in a
 * paged list with pull-to-refresh, retry and loading of more pages on scroll. The first page goes
 * requestNotifications, then handleNotificationResponse, then updateList, which picks
 * showFirstPage or showRefreshedPage by the refreshing flag and replaces notifies with
 * fetchedNotifies. Later pages go requestNotificationsPage, then handleMoreResponse, then
 * finishLoadMore, which appends to notifies instead. The boolean flags are state shared between
 * request callbacks, display methods and listeners, and loadData and requestNotificationsPage
 * reset the ones they depend on before starting. All requests live in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.NotifyAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.NotificationReponse;
import com.landeria.moneyoi.model.Notify;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.HistoryBindingBase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.LoadMoreViewHolder;

public class ListNotifyActivity extends BaseActivity implements NotifyAdapter.NotifyClickListener, LoadMoreViewHolder.LoadMoreListener {
    HistoryBindingBase binding;
    private NotifyAdapter adapter;
    /**
     * The list the adapter displays, including placeholder rows; fetchedNotifies holds only the
     * last page received, and its size decides whether scrolling asks for more.
     */
    private ArrayList<Notify> notifies;
    private ArrayList<Notify> fetchedNotifies;
    private LinearLayoutManager layoutManager;

    // Bi mướn check hiện nội dung từ cục dữ liệu
    private boolean hasError     = false;
    private boolean noConnection = false;
    private boolean noData       = false;
    private boolean unauthenticated = false;
    private boolean refreshing   = false;
    private boolean noMoreData   = false;
    private boolean loadingMore  = false;

    int firstVisibleItem, visibleItemCount, totalItemCount;

    // Api
    private MoneyOiApiService apiService;
    /**
     * Page number sent to the API, starting at 1 and reset to 1 by a refresh.
     */
    private int page = 1;
    private final int limit = 20;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String accessToken = "";

    //region SETUP
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view reached later through binding comes from this call, so initView must run
        // after it.
        binding = (HistoryBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_list_notify);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests so their callbacks, which touch views and lists, do
        // not run after the activity is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    private void initView() {
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            notifies = new ArrayList<>();
            fetchedNotifies = new ArrayList<>();
            // The adapter holds this notifies instance, so the code mutates the list in place and
            // then notifies the adapter rather than replacing it.
            adapter = new NotifyAdapter(this, notifies, this, this);

            layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);

            // Read once here and reused by requestNotificationsPage; the first-page request and
            // the refresh listener read the preference again themselves.
            accessToken = AppHelper.getStringPref("token", this, "code_pin");

            binding.swipeRefresh.setEnabled(true);
            binding.progressBar.setVisibility(View.VISIBLE);

            loadData();

            setListeners();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        binding.backButton.setOnClickListener(view -> {onBackPressed(); AppHelper.slideBackTransition(ListNotifyActivity.this);});

        // Retry does nothing while noData is set; otherwise it clears the error flags and restores
        // the spinner before loading again.
        binding.btnRetry.setOnClickListener(view -> {
            if (!noData) {
                hasError = false;
                noConnection = false;

                binding.tvMessage.setVisibility(View.GONE);
                binding.btnRetry.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                loadData();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(
                () -> {
                    // A refresh only proceeds with a non-empty stored token; otherwise the spinner
                    // stops at once and nothing is requested.
                    String accessToken = AppHelper.getStringPref("token", ListNotifyActivity.this, "code_pin");

                    if (accessToken != null && accessToken.length() > 0) {
                        refreshing = true;
                        noMoreData = false;
                        page = 1;
                        // An in-flight page request is cancelled so its callback cannot edit the
                        // list the refresh is about to replace; clear() disposes every pending
                        // request but keeps the container usable.
                        if (loadingMore) {
                            disposables.clear();
                            loadingMore = false;
                        }
                        binding.swipeRefresh.setRefreshing(true);
                        loadData();
                    } else {
                        binding.swipeRefresh.setRefreshing(false);
                    }
                }
        );

        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pull-to-refresh is allowed only while the top row is fully visible, so a
                // downward drag in mid-list scrolls instead of refreshing.
                binding.swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!hasError) {
                    // True once the last row is on screen: with 20 rows, firstVisibleItem 14 and 6
                    // visible children, 14 + 6 = 20 >= 20. loadingMore stops repeated scroll
                    // events from starting a second request.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && !loadingMore) {
                        // More is requested only if the previous fetch returned exactly limit
                        // items; a page of 13 stops paging. The hasError check above leaves
                        // retrying a failed page to onLoadMore.
                        if (fetchedNotifies.size() == limit && !noMoreData) {
                            // Appends a typeAdapter 1 row before the request; finishLoadMore
                            // relies on it being the last element and removes it.
                            Notify notify = new Notify();
                            notify.setTypeAdapter(1);
                            notifies.add(notify);
                            adapter.notifyItemInserted(notifies.size() - 1);

                            // page advances before the request, so after the first page the next
                            // query asks for page 2.
                            page++;

                            requestNotificationsPage();
                        }
                    }
                }
            }
        });
    }
    //endregion

    @Override
    public void onLoadMore() {
        // Called through the LoadMoreListener passed to the adapter. It swaps the last row, the
        // typeAdapter 2 row left by a failed page, for a typeAdapter 1 row and requests the same
        // page again, since page is unchanged after a failure.
        hasError = false;
        notifies.remove(notifies.size() - 1);
        adapter.notifyItemRemoved(notifies.size());

        Notify loading = new Notify();
        loading.setTypeAdapter(1);
        notifies.add(loading);

        adapter.notifyItemInserted(notifies.size() - 1);

        requestNotificationsPage();
    }

    //region API
    private void requestNotifications() {
        // Reads the token on each call, unlike requestNotificationsPage, which uses the
        // accessToken field.
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, String> queries = new HashMap<>();
        try {
            queries.put("limit", String.valueOf(limit));
            queries.put("page", page + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A failure only sets hasError; since loadData reset noConnection and noData, updateList
        // then shows the generic error text.
        DisposableSingleObserver<NotificationReponse> observer = new DisposableSingleObserver<NotificationReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;

                updateList();
            }

            @Override
            public void onSuccess(NotificationReponse response) {
                handleNotificationResponse(response);
            }
        };
        // Subscribing on io and observing on the main thread lets the callbacks change views and
        // the adapter's list directly.
        apiService.getNotifications("Bearer " + token, "YOUR_APP_ID", "android", queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Fired alongside the first-page request; both callbacks are empty, so its outcome never
     * changes the screen.
     */
    private void markAllAsRead() {
        String token = AppHelper.getStringPref("token", this, "code_pin");

        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable e) {}

            @Override
            public void onSuccess(CommonReponse response) {}
        };
        apiService.markAllNotificationsSeen("Bearer " + token, "YOUR_APP_ID", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    private void requestNotificationsPage() {
        // loadingMore is cleared only in finishLoadMore, which keeps the scroll listener from
        // starting a parallel page. noData is reset so finishLoadMore can tell an empty page from
        // a failure.
        loadingMore = true;
        hasError = false;
        noData = false;

        Map<String, String> queries = new HashMap<>();
        try {
            queries.put("limit", String.valueOf(limit));
            queries.put("page", page + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        DisposableSingleObserver<NotificationReponse> observer = new DisposableSingleObserver<NotificationReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;

                finishLoadMore();
            }

            @Override
            public void onSuccess(NotificationReponse response) {
                handleMoreResponse(response);
            }
        };
        apiService.getNotifications("Bearer " + accessToken, "YOUR_APP_ID", "android", queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }
    //endregion

    //region END API
    private void handleNotificationResponse(NotificationReponse response) {
        try {
            // Cleared first so that after any failure fetchedNotifies is empty rather than still
            // holding the previous page.
            fetchedNotifies.clear();

            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().getItems() != null
                        && response.getData().getItems().size() > 0) {
                    fetchedNotifies.addAll(response.getData().getItems());

                    hasError = false;

                    // The return still runs the finally block, so updateList is called on every
                    // path: items, empty result, unsuccessful response or exception.
                    return;
                } else {
                    // An empty but successful result counts as an error with noData set, so the
                    // no-data text and retry button appear instead of an empty list.
                    noData = true;
                }
            }

            hasError = true;
        } catch (Exception ex) {
            hasError = true;
        } finally {
            updateList();
        }
    }

    private void handleMoreResponse(NotificationReponse response) {
        try {
            // Same classification as handleNotificationResponse, but the outcome goes to
            // finishLoadMore, which appends rows instead of replacing the list.
            fetchedNotifies.clear();

            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().getItems() != null
                        && response.getData().getItems().size() > 0) {
                    fetchedNotifies.addAll(response.getData().getItems());

                    hasError = false;

                    return;
                } else {
                    // Here noData together with hasError marks the end of the list: finishLoadMore
                    // sets noMoreData and adds no error row.
                    noData = true;
                }
            }

            hasError = true;
        } catch (Exception ex) {
            hasError = true;
        } finally {
            finishLoadMore();
        }
    }
    //endregion

    //region UPDATE DATA
    private void loadData() {
        // hasError is not reset here; the response handler or the offline branch sets it for this
        // load.
        noData = false;
        noConnection = false;
        // Offline, no request is made and updateList runs at once with noConnection set, showing
        // the no-connection text and retry button.
        if (AppHelper.isNetworkConnected(this)) {
            requestNotifications();
            markAllAsRead();
        } else {
            hasError = true;
            noConnection = true;

            updateList();
        }
    }

    private void updateList() {
        // showRefreshedPage also stops the swipe spinner and clears refreshing; showFirstPage
        // leaves the swipe layout alone.
        if (refreshing) {
            showRefreshedPage();
        } else {
            showFirstPage();
        }
    }

    private void showFirstPage() {
        try {
            if (hasError) {
                // Message priority is no connection, then no data, then unauthenticated, then a
                // generic error; the list itself is hidden.
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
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
                // The displayed list is replaced by the fetched page, dropping rows from earlier
                // pages.
                if (fetchedNotifies.size() > 0) {
                    notifies.clear();
                    notifies.addAll(fetchedNotifies);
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
        } catch (Exception e) {
        }
    }

    // Bấm refesh
    private void showRefreshedPage() {
        // Same choices as showFirstPage minus the unauthenticated message; the finally block ends
        // the refresh even if building the view throws.
        try {
            if (hasError) {
                if (noConnection) {
                    binding.tvMessage.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.error));
                }

                binding.tvMessage.setVisibility(View.VISIBLE);
                binding.btnRetry.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (fetchedNotifies.size() > 0) {
                    notifies.clear();
                    notifies.addAll(fetchedNotifies);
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
        } catch (Exception e) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    // End load trong Adapter
    private void finishLoadMore() {
        // Every branch that changes rows first removes the last element, the placeholder added
        // before the request. An empty page sets noMoreData, so scrolling stops asking for more.
        // Any other failure leaves a typeAdapter 2 row for onLoadMore.
        try {
            if (hasError) {
                if (noData) {
                    noMoreData = true;

                    notifies.remove(notifies.size() - 1);
                    adapter.notifyItemRemoved(notifies.size());
                } else {
                    notifies.remove(notifies.size() - 1);
                    adapter.notifyItemRemoved(notifies.size());

                    Notify error = new Notify();
                    error.setTypeAdapter(2);
                    notifies.add(error);

                    adapter.notifyItemInserted(notifies.size() - 1);
                }
            } else {
                if (fetchedNotifies.size() > 0) {
                    notifies.remove(notifies.size() - 1);
                    adapter.notifyItemRemoved(notifies.size());

                    // start is the position of the first new row after the placeholder is removed:
                    // 20 rows plus the placeholder leave 20, and 20 new items go in at positions
                    // 20 to 39.
                    int start = notifies.size();
                    notifies.addAll(fetchedNotifies);
                    adapter.notifyItemRangeInserted(start, fetchedNotifies.size());
                }
            }

            // Cleared once the rows are updated so the scroll listener can ask again, unless
            // noMoreData was just set.
            loadingMore = false;
        } catch (Exception e) {
        }
    }
    //endregion

    //region INTENT
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ListNotifyActivity.class);
        activity.startActivity(intent);
    }
    //endregion
}
