/*
 * Shows one month of transactions as a paged list, optionally narrowed to a jar and to hashtags,
 * and lets the user edit or delete recent ones. onViewCreated builds the views and the month
 * bounds, then reloadHistory fetches page 1 through fetchHistory; handleHistoryResponse fills the
 * shared transactions list, and updateListView or updateRefreshingView draws it. Reaching the end
 * of the list raises page, and fetchNextPage appends through handleNextPageResponse and
 * updateTransactionList. The boolean flags, page, the two calendars, the filter fields and the
 * transactions list are the state these steps pass to each other. Every request goes into one
 * CompositeDisposable that onDestroy disposes, and a broadcast receiver reloads the list on
 * "action.refresh.filter".
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.EditTransactionActivity;
import com.landeria.moneyoi.activity.FinalizedActivity;
import com.landeria.moneyoi.activity.hashtag.AllHashtagActivity;
import com.landeria.moneyoi.adapter.TransactionHistoryAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.HistoryReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.expert.HashTagReponse;
import com.landeria.moneyoi.model.hastag.Hashtag;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.DatePickerDialog2;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.ChooseJarDialog;
import unnamed.CompositeDisposable;
import unnamed.HashtagFilterAdapter;
import unnamed.HomeScreenBinding2;
import com.google.android.gms.ads.initialization.InitializationStatus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.LoadMoreViewHolder;
import es.dmoral.toasty.Toasty;
import unnamed.TransactionOptionsDialog;

public class HistoryFragment extends Fragment implements LoadMoreViewHolder.LoadMoreListener, TransactionHistoryAdapter.TransactionHistoryListener {
    private HomeScreenBinding2 binding;
    private Activity activity;
    /**
     * Static, so showConfirmFineDialog can be called without an instance; it holds the open dialog
     * and is set back to null when that dialog is confirmed or cancelled.
     */
    public static ConfirmDialog confirmFineDialog;
    private LinearLayoutManager layoutManager;
    private IntentFilter filter;
    /**
     * Status flags shared by the fetch, response and render steps. loadFailed and noData are set
     * by the response handlers, and noConnection by reloadHistory. loadingMore and reachedEnd stop
     * extra page requests. refreshing makes updateView pick the swipe-refresh branch.
     */
    private boolean loadFailed, loadingMore, reachedEnd, noData, noConnection, refreshing, unauthenticated;
    /**
     * Page number sent to the server, starting at 1; it is reset to 1 on each full reload and
     * raised by one before each next-page request.
     */
    private int page = 1;
    /**
     * Layout metrics refreshed on each scroll event and compared to decide when the last row has
     * come into view.
     */
    int firstVisiblePosition, totalCount, visibleCount;
    private MoneyOiApiService apiService;
    private TransactionHistoryAdapter transactionAdapter;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Token used by fetchNextPage and deleteTransaction; it is read once in onViewCreated, while
     * fetchHistory and fetchHashtags read the preference again on each call.
     */
    private String token = "";
    /**
     * Bounds of the selected month, sent as startTime and endTime in milliseconds; start is the
     * first day at 00:00:00.000 and end is the last day at 23:59:59.999.
     */
    private Calendar startCalendar, endCalendar;
    private DatePickerDialog2 monthPickerDialog;
    private int selectedMonth, selectedYear;
    /**
     * One list reused for every response: each handler clears it and then fills it before the view
     * is updated.
     */
    private ArrayList<Transaction> transactions;
    /**
     * Kept apart from the composite so fetchHistory can dispose a page request that is still
     * running before it resets paging.
     */
    private DisposableSingleObserver<HistoryReponse> nextPageObserver;
    private ChooseJarDialog jarPickerDialog;

    /**
     * Jar filter; 0 sends no jarId, so the request is not narrowed by jar id.
     */
    private int jarId = 0;
    private String jarOId = "";
    /**
     * Hashtag filter: empty sends no tag option, any case of "notag" asks for untagged items, and
     * anything else is a comma-joined list of tags.
     */
    private String hashTag = "";
    private ConfirmDialog deleteDialog;
    TransactionOptionsDialog actionDialog;
    private HashtagFilterAdapter hashtagAdapter;


    /**
     * Takes the jar filter as fragment arguments; initViews reads them back, and a jarId of -1
     * leaves the field at 0.
     */
    public static HistoryFragment newInstance(int jarId, String jarOId) {
        HistoryFragment f = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt("jarId", jarId);
        args.putString("jarOId", jarOId);
        f.setArguments(args);
        return f;
    }


    /**
     * Works as a toggle: a tap while the picker is showing only closes it.
     */
    private void showMonthPicker() {
        if (dismissMonthPicker()) return;
        monthPickerDialog = DatePickerDialog2.newInstance(selectedYear, selectedMonth);
        monthPickerDialog.setListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int selectedMonth, int selectedYear) {
                // Changing the month changes only the year and month of both calendars, so the
                // time of day set in initViews is kept.
                try {
                    HistoryFragment.this.selectedMonth = selectedMonth;
                    HistoryFragment.this.selectedYear = selectedYear;
                    startCalendar.set(Calendar.YEAR, HistoryFragment.this.selectedYear);
                    startCalendar.set(Calendar.MONTH, HistoryFragment.this.selectedMonth);
                    endCalendar.set(Calendar.YEAR, HistoryFragment.this.selectedYear);
                    endCalendar.set(Calendar.MONTH, HistoryFragment.this.selectedMonth);
                    // The last day comes from startCalendar, whose day was fixed to 1 in
                    // initViews, so getActualMaximum gives the length of the chosen month, for
                    // example 29 for February in a leap year or 30 for April.
                    endCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    AppHelper.setPageIndicator(activity, binding.subtitleText, HistoryFragment.this.selectedMonth, HistoryFragment.this.selectedYear);
                    reloadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        monthPickerDialog.show(getChildFragmentManager(), "dialog_event_poll");
    }

    /**
     * Returns true only if the dialog was showing and has now been dismissed; the show methods use
     * this to act as toggles.
     */
    private boolean dismissMonthPicker() {
        if (null != monthPickerDialog && monthPickerDialog.isAdded()) {
            monthPickerDialog.dismiss();
            return true;
        }
        return false;
    }

    private boolean dismissJarPicker() {
        if (null != jarPickerDialog && jarPickerDialog.isAdded()) {
            jarPickerDialog.dismiss();
            return true;
        }
        return false;
    }

    private boolean dismissActionDialog() {
        if (null != actionDialog && actionDialog.isAdded()) {
            actionDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Applies a next-page result. The adapter changes are posted to the RecyclerView so they run
     * after the current callback instead of inside the scroll callback that started the load.
     */
    private void updateTransactionList() {
        try {
            if (loadFailed) {
                // An empty page sets reachedEnd, so no further page is requested until a reload
                // clears it. After other failures, loadFailed stays true and blocks paging until a
                // successful reload or a retry resets it.
                if (noData) {
                    reachedEnd = true;
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            // In both failure cases the loading row added when paging began is
                            // removed.
                            transactionAdapter.removeLoadingItem();
                        }
                    });
                } else {
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.removeLoadingItem();
                        }
                    });
                }
            } else {
                if (transactions.size() > 0) {
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.removeLoadingItem();
                        }
                    });
                    // Transfers are split before the posted append runs; the runnable reads the
                    // transactions field when it runs.
                    AppHelper.splitTransfers(transactions, getActivity());
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.appendTransactions(transactions);
                        }
                    });
                }
            }
            loadingMore = false;
        } catch (Exception e) {

        }
    }

    /**
     * Routes a first-page result to the swipe-refresh renderer while a pull-to-refresh is in
     * progress, and to the plain list renderer otherwise.
     */
    private void updateView() {
        if (refreshing) {
            updateRefreshingView();
        } else {
            updateListView();
        }
    }

    /**
     * Deletes on the server using the token field. On success, a package-scoped
     * "action.refresh.filter" broadcast is sent, which refreshReceiver in this fragment also
     * receives, and the list is reloaded here as well.
     */
    private void deleteTransaction(final Transaction transaction) {
        String tokenKey = "Bearer " + token;
        disposables.add(apiService.removeTransaction(tokenKey, transaction.get_id(), "YOUR_API_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CommonReponse>() {
                    @Override
                    public void onSuccess(CommonReponse response) {
                        if (response.success) {
                            Intent iRefresh = new Intent("action.refresh.filter");
                            iRefresh.setPackage(getActivity().getPackageName());
                            getActivity().sendBroadcast(iRefresh);
                            reloadHistory();
                        } else {
                            // Both a response with success false and a failed request show the
                            // same generic error toast.
                            Toasty.error(getActivity(), getResources().getString(R.string.error)).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toasty.error(getActivity(), getResources().getString(R.string.error)).show();
                    }
                }));
    }

    /**
     * Loads the user's hashtags into the horizontal filter row. It creates its own service
     * instance rather than using the field.
     */
    private void fetchHashtags() {
        String tokenKey = AppHelper.getStringPref("token", getActivity(), "code_pin");
        MoneyOiApiService apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        disposables.add(apiService.getMyHashtags("Bearer " + tokenKey, "YOUR_API_KEY", "android", new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HashTagReponse>() {
                    @Override
                    public void onSuccess(HashTagReponse response) {
                        try {
                            List<String> hashtags = response.getData();
                            // The filter card is shown only for a successful, non-empty result; on
                            // a request error nothing changes, so the card keeps its current
                            // visibility.
                            if (response.success && hashtags != null && hashtags.size() > 0) {
                                List<Hashtag> hList = new ArrayList<>();
                                for (String s : hashtags) {
                                    hList.add(new Hashtag(s));
                                }
                                // A "Notag" entry is put first, ahead of the server's tags, so the
                                // user can filter for untagged items.
                                hList.add(0, new Hashtag("Notag"));
                                hashtagAdapter.setHashtags(hList);
                                binding.fourthCard.setVisibility(View.VISIBLE);
                            } else {
                                binding.fourthCard.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                })
        );

    }

    /**
     * Requests the page already stored in page with the same filters as fetchHistory. Callers add
     * a loading row and raise page before calling it, and updateTransactionList always runs on the
     * result.
     */
    private void fetchNextPage() {
        // loadFailed is cleared here because callers only reach this point when it is already
        // false, and the response handler sets it again.
        loadingMore = true;
        loadFailed = false;
        noData = false;

        String key = "notag";
        Map<String, Object> options = new HashMap<>();
        try {
            options.put("limit", "20");
            options.put("page", page + "");
            if (jarId != 0)
                options.put("jarId", jarId + "");

            if (!TextUtils.isEmpty(jarOId)) {
                options.put("jarOId", jarOId + "");
            }

            options.put("startTime", startCalendar.getTimeInMillis() + "");
            options.put("endTime", endCalendar.getTimeInMillis() + "");
            options.put("type", "income,expense,transfer");
            // Tag filter example: hashTag "food,travel" sends hashtag=food,travel, while "NoTag"
            // sends notag with the string "true" (fetchHistory puts Boolean true for the same
            // case).
            if (hashTag != null && hashTag.length() > 0) {
                Object hashttag = hashTag;
                if (hashTag.equalsIgnoreCase("notag")) {
                    key = "notag";
                    hashttag = "true";

                } else {
                    key = "hashtag";
                }
                options.put(key, hashttag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The observer is stored before being added to the composite so that the next fetchHistory
        // can dispose it alone.
        nextPageObserver = apiService.getTransactionHistory("Bearer " + token, "YOUR_API_KEY", "android", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HistoryReponse>() {
                    @Override
                    public void onSuccess(HistoryReponse response) {
                        handleNextPageResponse(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadFailed = true;
                        updateTransactionList();
                    }
                });
        disposables.add(nextPageObserver);
    }

    /**
     * Starts a fresh first-page load: it cancels any page request still running so an old page is
     * not appended later, and resets paging before building the same query.
     */
    private void fetchHistory() {
        String key = "notag";
        if (nextPageObserver != null) nextPageObserver.dispose();
        loadingMore = false;
        page = 1;
        reachedEnd = false;
        binding.progressBar.setVisibility(View.VISIBLE);
        String tokenKey = AppHelper.getStringPref("token", getActivity(), "code_pin");
        Map<String, Object> options = new HashMap<>();
        try {
            options.put("limit", "20");
            options.put("page", page + "");
            if (jarId != 0)
                options.put("jarId", jarId + "");

            if (!TextUtils.isEmpty(jarOId)) {
                options.put("jarOId", jarOId + "");
            }

            options.put("startTime", startCalendar.getTimeInMillis() + "");
            options.put("endTime", endCalendar.getTimeInMillis() + "");
            // type_date is sent only with the first page and carries the end of the month, the
            // same value as endTime.
            options.put("type_date", endCalendar.getTimeInMillis() + "");
            options.put("type", "income,expense,transfer");
            if (hashTag != null && hashTag.length() > 0) {
                Object hashttag = hashTag;
                if (hashTag.equalsIgnoreCase("notag")) {
                    key = "notag";
                    hashttag = true;

                } else {
                    key = "hashtag";
                }
                options.put(key, hashttag);
            }
            AppHelper.logDebug("jdoe: ", "startTime: " + startCalendar.getTimeInMillis() + "endTime: " + endCalendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The response goes to handleHistoryResponse; a failed request sets loadFailed without
        // noConnection, so updateView shows the generic error text.
        disposables.add(apiService.getTransactionHistory("Bearer " + tokenKey, "YOUR_API_KEY", "android", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<HistoryReponse>() {
                    @Override
                    public void onSuccess(HistoryReponse response) {
                        handleHistoryResponse(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        loadFailed = true;
                        updateView();
                    }
                }));
    }

    /**
     * The banner request is made only after MobileAds initialization completes, and the ad
     * lifecycle is reported through AppHelper.sendAdEvent using the fragment's disposables.
     */
    private void initAds() {
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    binding.adView.loadAd(adRequest);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("request", "Start Rquest");
                    AppHelper.sendAdEvent(getActivity(), "android_google_banner", disposables, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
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
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The banner is hidden on failure, and the error text is parsed as JSON for the
                // report; a parse failure is caught here.
                super.onAdFailedToLoad(loadAdError);
                try {
                    binding.adView.setVisibility(View.GONE);
                    AppHelper.sendAdEvent(getActivity(), "android_google_banner", disposables, new JSONObject(loadAdError.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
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
                    // A loaded banner is shown only when both static flags on
                    // SettingProfileFragment are false, and is hidden otherwise.
                    if (!SettingProfileFragment.hasPurchase && !SettingProfileFragment.isVipActive) {
                        binding.adView.setVisibility(View.VISIBLE);
                    } else {
                        binding.adView.setVisibility(View.GONE);
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("request", "onAdLoaded");
                    AppHelper.sendAdEvent(getActivity(), "android_google_banner", disposables, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdOpened() {

            }
        });
    }

    /**
     * Binds every control; it runs after the first reloadHistory in onViewCreated, so the first
     * load does not depend on these listeners.
     */
    private void setupListeners() {
        binding.summaryBinding.backButton.setVisibility(View.VISIBLE);
        binding.summaryBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // Tapping the date text opens the full hashtag screen rather than a date picker; the month
        // picker is opened from subtitleText.
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllHashtagActivity.start(getActivity());
            }
        });

        binding.secondCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJarPicker();
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonthPicker();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry does nothing after a result with no data. noData is reset on each reload
                // and when a next page is fetched.
                if (!noData) {
                    loadFailed = false;
                    noConnection = false;
                    binding.headingText.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    reloadHistory();
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs only with a stored non-empty token; without one the spinner
                // is stopped at once and nothing is requested.
                String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
                if (token != null && token.length() > 0) {
                    // Setting refreshing makes updateView use updateRefreshingView, which stops
                    // the spinner when the result arrives.
                    refreshing = true;
                    reachedEnd = false;
                    page = 1;
                    binding.swipeRefresh.setRefreshing(true);
                    reloadHistory();
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        binding.bottomList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first row is fully visible, so
                // scrolling up in the middle of the list does not start a refresh.
                binding.swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                visibleCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is reached
                if (!loadFailed && (visibleCount + firstVisiblePosition) >= totalCount && !loadingMore && !reachedEnd) {
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.addLoadingItem();
                        }
                    });
                    // page is raised before the request because fetchNextPage sends the current
                    // value.
                    page = page + 1;
                    fetchNextPage();

                }
            }
        });
    }

    /**
     * Draws a first-page result. On failure, the message priority is no connection, then no data,
     * then unauthenticated, then a generic error, and the retry button is shown in place of the
     * list.
     */
    private void updateListView() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.headingText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {

                    binding.headingText.setText(getResources().getString(R.string.st_no_data));
                } else if (unauthenticated) {
                    binding.headingText.setText(getResources().getString(R.string.st_unauthenticated));
                } else {
                    binding.headingText.setText(getResources().getString(R.string.error));
                }
                binding.headingText.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);

                binding.progressBar.setVisibility(View.GONE);
                binding.bottomList.setVisibility(View.GONE);
            } else {

                if (transactions.size() > 0) {
                    // The adapter's list is replaced through a posted runnable, while the progress
                    // bar, message and button are switched at once.
                    AppHelper.splitTransfers(transactions, getActivity());
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.setTransactions(transactions);
                        }
                    });
                    binding.progressBar.setVisibility(View.GONE);
                    binding.headingText.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.bottomList.setVisibility(View.VISIBLE);
                } else {
                    binding.headingText.setText(getResources().getString(R.string.st_no_data));
                    binding.headingText.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.bottomList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Turns a page response into flags and rows. A successful but empty page counts as a failure
     * with noData, which updateTransactionList reads as the end of the list.
     */
    private void handleNextPageResponse(HistoryReponse reponse) {
        try {
            transactions.clear();
            if (reponse.isSuccess()) {
                if (reponse.getData() != null && reponse.getData().getItems() != null && reponse.getData().getItems().size() > 0) {
                    transactions.addAll(reponse.getData().getItems());
                    loadFailed = false;
                } else {
                    noData = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception e) {
            // Any exception while reading the response, such as a null data field, counts as a
            // failed load, and the finally block still updates the list.
            loadFailed = true;
        } finally {
            updateTransactionList();
        }
    }

    /**
     * Same rules as handleNextPageResponse, but the result replaces the whole list through
     * updateView instead of being appended.
     */
    private void handleHistoryResponse(HistoryReponse response) {
        try {
            transactions.clear();
            if (response.isSuccess()) {
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    transactions.addAll(response.getData().getItems());
                    loadFailed = false;
                } else {
                    // An empty month is shown as the no-data message, and the retry button then
                    // stays inactive until another reload clears noData.
                    noData = true;
                    loadFailed = true;
                }
            } else {
                loadFailed = true;
            }
        } catch (Exception e) {
            loadFailed = true;
        } finally {
            updateView();
        }
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Same drawing as updateListView, without the unauthenticated message. The finally block
     * always stops the spinner and clears refreshing, even after an exception, so the next result
     * goes through updateListView.
     */
    private void updateRefreshingView() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.headingText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.headingText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.headingText.setText(getResources().getString(R.string.error));
                }
                binding.headingText.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);

                binding.progressBar.setVisibility(View.GONE);
                binding.bottomList.setVisibility(View.GONE);
            } else {
                if (transactions.size() > 0) {
                    AppHelper.splitTransfers(transactions, getActivity());
                    binding.bottomList.post(new Runnable() {
                        @Override
                        public void run() {
                            transactionAdapter.setTransactions(transactions);
                        }
                    });
                    binding.progressBar.setVisibility(View.GONE);
                    binding.headingText.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.GONE);
                    binding.bottomList.setVisibility(View.VISIBLE);
                } else {
                    binding.headingText.setText(getResources().getString(R.string.st_no_data));
                    binding.headingText.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.bottomList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Must run before any fetch: it creates the service, the shared list and the adapter, and sets
     * the month bounds that every request reads.
     */
    private void initViews() {
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        transactions = new ArrayList<>();
        transactionAdapter = new TransactionHistoryAdapter(getActivity(), this, this);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.bottomList.setLayoutManager(layoutManager);
        binding.bottomList.setAdapter(transactionAdapter);
        binding.summaryBinding.titleText.setText(getString(R.string.st_history));
        // Both calendars start from the current time. For a date in the middle of a 31-day month,
        // start becomes day 1 at 00:00:00.000 and end becomes day 31 at 23:59:59.999, in the
        // device's time zone.
        startCalendar = Calendar.getInstance();
        selectedYear = startCalendar.get(Calendar.YEAR);
        selectedMonth = startCalendar.get(Calendar.MONTH);
        AppHelper.setPageIndicator(activity, binding.subtitleText, selectedMonth, selectedYear);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        int jarId = getArguments().getInt("jarId");
        // A jarId argument of -1 leaves the field at 0, so no jarId option is sent.
        if (jarId != -1) {
            this.jarId = jarId;
        }
        loadJarHeader(this.jarId);
        jarOId = getArguments().getString("jarOId");
        filter = new IntentFilter("action.refresh.filter");
        // Registered against the activity and unregistered in onDestroy, so the receiver lives as
        // long as the fragment rather than its view.
        activity.registerReceiver(refreshReceiver, filter);

        binding.topList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        hashtagAdapter = new HashtagFilterAdapter(getActivity(), new HashtagFilterAdapter.Listener() {
            @Override
            public void onHashtagToggled(Hashtag hashTag) {
                if (hashTag.isCheck()) {
                    HistoryFragment.this.hashTag = "notag";
                } else {
                    HistoryFragment.this.hashTag = "";
                }
                reloadHistory();
            }

            @Override
            public void onFilterChanged() {
                // Joins every checked tag with commas and drops the trailing comma, for example
                // checked "food" and "travel" give "food,travel"; with nothing checked the filter
                // is cleared.
                StringBuilder stringBuilder = new StringBuilder();
                if (hashtagAdapter.getHashtags() != null) {
                    for (Hashtag hashtag : hashtagAdapter.getHashtags()) {
                        if (hashtag.isCheck()) {
                            stringBuilder.append(hashtag.getHashTag() + ",");
                        }
                    }
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    hashTag = stringBuilder.toString();
                } else {
                    hashTag = "";
                }
                reloadHistory();
            }


        });
        binding.topList.setAdapter(hashtagAdapter);
        initAds();
    }


    /**
     * Sets the jar card's name and background. It reads the jarId field rather than the parameter,
     * so callers set the field before calling; the parameter only picks the branch.
     */
    private void loadJarHeader(int jarId) {
        if (jarId > 0) {
            AppHelper.setJarNameById(activity, this.jarId, binding.balanceText);
            AppHelper.setJarBackground(this.jarId, getActivity(), binding.firstCard);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_dark_jar_0);
            binding.firstCard.setBackground(drawable);
            binding.balanceText.setText(getString(R.string.jar0));
        }
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        // Disposing ends every request added to the composite, so no callback touches the view
        // after the fragment is destroyed.
        disposables.dispose();
        try {
            // unregisterReceiver throws if the receiver was never registered, as happens when
            // initViews did not run; the exception is caught and logged.
            activity.unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The activity is stored here because initViews, loadJarHeader and onDestroy use it
            // without calling getActivity again.
            activity = getActivity();
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The token is read after initViews, and the first reloadHistory below does not need it
        // because fetchHistory reads the preference itself.
        token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        binding.swipeRefresh.setEnabled(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        reloadHistory();
        setupListeners();
        fetchHashtags();
    }

    /**
     * Entry point for every full reload. It clears noData, then either requests page 1 or, when
     * offline, marks a connection failure and draws it without a request.
     */
    private void reloadHistory() {
        noData = false;
        if (AppHelper.isNetworkConnected(getActivity())) {
            noConnection = false;
            fetchHistory();
        } else {
            // loadFailed is not cleared on the online path; only a successful response or the
            // retry button sets it back to false.
            loadFailed = true;
            noConnection = true;
            updateView();
        }
    }

    /**
     * Toggles like the month picker; choosing a jar replaces both jar filters, redraws the card
     * and reloads page 1.
     */
    private void showJarPicker() {
        if (dismissJarPicker()) return;
        jarPickerDialog = ChooseJarDialog.newInstance(true);
        jarPickerDialog.setListener(new ChooseJarDialog.OnJarPickedListener() {
            @Override
            public void onJarPicked(Jar jar) {
                try {
                    jarId = jar.getJarId();
                    jarOId = jar.getJarOId();
                    loadJarHeader(jarId);
                    reloadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        jarPickerDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Asks for confirmation; on confirm the delete request starts and the dialog is dismissed
     * right away, without waiting for the result.
     */
    private void confirmDelete(final Transaction transaction) {
        deleteDialog = new ConfirmDialog(activity, activity.getResources().getString(R.string.st_remove_history), activity.getResources().getString(R.string.st_yes), activity.getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteTransaction(transaction);
                if (deleteDialog != null) deleteDialog.dismiss();
            }

            @Override
            public void onCancel() {
                try {
                    if (deleteDialog != null) deleteDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        deleteDialog.show();
    }

    private void openTransactionOptions(final Transaction transaction) {
        // While HomeFragment.finalizedByJarId has entries, tapping a transaction opens the
        // finalize prompt instead of the edit and delete options.
        if (null != HomeFragment.finalizedByJarId && HomeFragment.finalizedByJarId.size() > 0) {
            showConfirmFineDialog(activity);
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(transaction.getTransactionTime());
        Calendar calNow = Calendar.getInstance();

        // Counts calendar months between now and the transaction. For example, month 0 of year Y
        // now and month 11 of year Y-1 gives 1 * 12 + 0 - 11 = 1, so the options open; future
        // transactions give a negative value and nothing opens.
        int monthsAgo = (calNow.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + calNow.get(Calendar.MONTH) - cal.get(Calendar.MONTH);
        // Only transactions from this month or the previous one that are not transfers can be
        // edited or deleted; other taps do nothing.
        if ((monthsAgo == 0 || monthsAgo == 1) && !transaction.isTranfer()) {
            if (dismissActionDialog()) return;
            actionDialog = TransactionOptionsDialog.newInstance();
            actionDialog.setListener(new TransactionOptionsDialog.Listener() {
                @Override
                public void onEdit() {
                    // Passes 1 as the last argument to EditTransactionActivity.start.
                    EditTransactionActivity.start(getActivity(), transaction, 1);
                }

                @Override
                public void onDelete() {
                    confirmDelete(transaction);
                }
            });
            actionDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Static so it can be called with any activity. The dialog is kept in the static field so its
     * own callbacks can dismiss it and set it back to null.
     */
    public static void showConfirmFineDialog(final Activity activity) {
        confirmFineDialog = new ConfirmDialog(activity, activity.getResources().getString(R.string.st_confirm_fine), activity.getResources().getString(R.string.st_yes), activity.getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    // Collects every finalized entry, in the map's iteration order, and passes
                    // them all to FinalizedActivity, then closes this dialog.
                    if (null != HomeFragment.finalizedByJarId) {
                        List<Finalized> finalizedList = new ArrayList<>();
                        Iterator it = HomeFragment.finalizedByJarId.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Integer, Finalized> pair = (Map.Entry<Integer, Finalized>) it.next();
                            finalizedList.add(pair.getValue());
                        }
                        FinalizedActivity.start(activity, finalizedList);
                    }
                    confirmFineDialog.dismiss();
                    confirmFineDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                confirmFineDialog.dismiss();
                confirmFineDialog = null;
            }
        });
        confirmFineDialog.show();
    }

    @Override
    public void onReachedEnd() {
        // Adapter callback for reaching the end, with the same guards as the scroll listener, so
        // only one page request runs at a time.
        if (loadFailed || loadingMore || reachedEnd) return;
        binding.bottomList.post(new Runnable() {
            @Override
            public void run() {
                transactionAdapter.addLoadingItem();
            }
        });
        page = page + 1;
        fetchNextPage();
    }

    /**
     * Reloads the list and refetches the hashtags whenever "action.refresh.filter" is received,
     * including the broadcast that deleteTransaction sends.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                reloadHistory();
                fetchHashtags();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onTransactionClick(Transaction transaction) {
        // Each row tap goes through openTransactionOptions, which applies the finalize check and
        // the age check.
        openTransactionOptions(transaction);
    }
}
