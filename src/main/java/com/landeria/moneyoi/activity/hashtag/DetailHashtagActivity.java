/*
 * Shows the transactions tagged with one hashtag for a chosen month, together with an
 * income-minus-expense total and a transaction count for that hashtag. onCreate builds the month
 * window and fires two independent requests. The first is loadData → loadTransactions →
 * handleHistoryResponse, which fills fetchedTransactions and sets the hasError/noData/noConnection
 * flags; renderState then turns those flags into a message, the retry button or the list. The
 * second, loadSummary, writes the totals straight into the header. Retry, swipe-to-refresh, delete
 * and the "action.refresh.filter" broadcast re-run both requests, while a month change re-runs
 * only loadData.
 */
package com.landeria.moneyoi.activity.hashtag;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.EditTransactionActivity;
import com.landeria.moneyoi.activity.FinalizedActivity;
import com.landeria.moneyoi.adapter.TransactionAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.HistoryReponse;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.hastag.ListHashTagTransactionReponse;
import com.landeria.moneyoi.model.hastag.TransactionHashtag;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.DatePickerDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityCallbacks;
import unnamed.AbstractHistoryBinding;
import es.dmoral.toasty.Toasty;
import unnamed.TransactionOptionsDialog;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;

public class DetailHashtagActivity extends AppCompatActivity implements ActivityCallbacks.Listener, TransactionAdapter.OnItemClickListener {
    /**
     * List handed to the adapter; it is cleared and refilled from fetchedTransactions on every
     * successful render, so it never mixes results from two requests.
     */
    private ArrayList<Transaction> transactions;
    /**
     * Buffer for the latest history response; handleHistoryResponse clears it before filling, and
     * the render methods read its size to choose between showing the list and showing "no data".
     */
    private ArrayList<Transaction> fetchedTransactions;
    private TransactionAdapter adapter;
    private LinearLayoutManager layoutManager;
    private AbstractHistoryBinding binding;
    private MoneyOiApiService apiService;
    /**
     * Every request observer is added here so onDestroy can dispose all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private int page = 1;
    private boolean hasError;
    /**
     * Set only by swipe-to-refresh; renderState uses it to choose showRefreshState, which resets
     * it to false in its finally block.
     */
    private boolean refreshing;
    private boolean fromSwipeRefresh;
    /**
     * Reset at the start of each loadData and set when the server succeeds but returns no items;
     * while it is true the retry button ignores taps.
     */
    private boolean noData;
    private boolean noConnection;
    private boolean unauthenticated;
    private int month;
    /**
     * startCalendar and endCalendar bound the requested window, from 00:00:00.000 on day 1 to
     * 23:59:59.999 on the last day of the month; onCreate sets the times of day once, and the
     * month picker later changes only year, month and end day.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private int year;
    /**
     * Stays 0 in this class, so loadTransactions never adds a jarId filter.
     */
    private int jarId = 0;
    /**
     * Read once in onCreate and used only by deleteTransaction; the other requests read the token
     * from preferences again on each call.
     */
    private String token = "";
    private DatePickerDialog2 monthYearDialog;

    private void showMonthYearPicker() {
        // Acts as a toggle: if the picker is already showing, this tap closes it instead of
        // stacking a second dialog.
        if (dismissMonthYearPicker()) return;
        monthYearDialog = DatePickerDialog2.newInstance(year, month);
        monthYearDialog.setListener(new DatePickerDialog2.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int newMonth, int newYear) {
                try {
                    month = newMonth;
                    year = newYear;
                    startCalendar.set(Calendar.YEAR, year);
                    // newMonth goes straight into Calendar.MONTH, so it is treated as zero-based,
                    // as Calendar expects.
                    startCalendar.set(Calendar.MONTH, month);

                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, month);
                    // The last day is taken from startCalendar because it sits on day 1 and cannot
                    // roll into the next month; picking February therefore gives day 28 or 29 for
                    // endCalendar.
                    endCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                    AppHelper.setMonthYearText(DetailHashtagActivity.this, binding.tvMonth, month, year);
                    // Only the list is reloaded here; loadSummary sends just the hashtag, so the
                    // totals do not depend on the chosen month.
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        monthYearDialog.show(getSupportFragmentManager(), "dialog_event_poll");
    }

    private boolean dismissMonthYearPicker() {
        if (monthYearDialog != null && monthYearDialog.isAdded()) {
            monthYearDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Returns true when it closed a visible options dialog, letting showTransactionOptions treat a
     * second tap as "close" rather than "open again".
     */
    private boolean dismissOptionsDialog() {
        if (optionsDialog != null && optionsDialog.isAdded()) {
            optionsDialog.dismiss();
            return true;
        }

        return false;
    }


    /**
     * Single entry point for turning the state flags into UI; the swipe path must go through
     * showRefreshState so that the spinner stops and the refreshing flag is cleared.
     */
    private void renderState() {
        if (refreshing) {
            showRefreshState();
        } else {
            showContentState();
        }
    }

    /**
     * Registered in onCreate for "action.refresh.filter" and reloads both the list and the totals
     * whenever that action arrives.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadData();
                loadSummary();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void deleteTransaction(Transaction transaction) {
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable e) {
                Toasty.error(DetailHashtagActivity.this, getResources().getString(R.string.error)).show();
            }

            @Override
            public void onSuccess(CommonReponse response) {
                // Success broadcasts "action.refresh.filter" limited to this app's package so
                // other listeners refresh too, then reloads this screen; a false success flag
                // shows the same error toast as a failed request.
                if (response.success) {
                    Intent intent = new Intent("action.refresh.filter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    loadData();
                    loadSummary();
                } else {
                    Toasty.error(DetailHashtagActivity.this, getResources().getString(R.string.error)).show();
                }
            }
        };
        apiService.removeTransaction("Bearer " + token, transaction.get_id(), "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Adding the observer lets onDestroy dispose an in-flight delete, so its callbacks do not
        // run after the screen is gone.
        disposables.add(observer);
    }


    /**
     * Static, so the listener callbacks below can reach the same dialog; both callbacks set it
     * back to null after dismissing.
     */
    public static ConfirmDialog confirmDialog;

    /**
     * shown instead of the edit options while HomeFragment.finalizedByJarId holds entries; confirming opens
     * FinalizedActivity with the values of that map
     */
    public static void showConfirmFineDialog(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, activity.getResources().getString(R.string.st_confirm_fine),
                activity.getResources().getString(R.string.st_yes), activity.getResources().getString(R.string.st_no),
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }

                    @Override
                    public void onConfirm() {
                        try {
                            // The map's values are copied into a list in iteration order; when the
                            // map is null, the dialog is simply dismissed without opening
                            // FinalizedActivity.
                            if (com.landeria.moneyoi.fragment.HomeFragment.finalizedByJarId != null) {
                                List<Finalized> dataFinalized = new ArrayList<>();
                                for (Map.Entry<Integer, Finalized> entry : com.landeria.moneyoi.fragment.HomeFragment.finalizedByJarId.entrySet()) {
                                    dataFinalized.add(entry.getValue());
                                }
                                FinalizedActivity.start(activity, dataFinalized);
                            }
                            confirmDialog.dismiss();
                            confirmDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        confirmDialog.show();
    }

    private void showTransactionOptions(final Transaction trans) {
        // any entry in HomeFragment.finalizedByJarId blocks editing and deleting until the user handles it
        if (com.landeria.moneyoi.fragment.HomeFragment.finalizedByJarId != null && com.landeria.moneyoi.fragment.HomeFragment.finalizedByJarId.size() > 0) {
            showConfirmFineDialog(this);
        } else {
            Calendar endMonthCalendar = Calendar.getInstance();
            // The transaction time is in epoch milliseconds; only its month and year are compared
            // with the device's current month and year below.
            endMonthCalendar.setTimeInMillis(trans.getTransactionTime());

            Calendar currentMonthCalendar = Calendar.getInstance();
            // only transactions of the current month can be edited or deleted
            if (endMonthCalendar.get(Calendar.MONTH) == currentMonthCalendar.get(Calendar.MONTH)
                    && endMonthCalendar.get(Calendar.YEAR) == currentMonthCalendar.get(Calendar.YEAR)) {
                // Transfer rows get no options, so a tap on one does nothing.
                if (!trans.isTranfer()) {
                    // A tap while the options dialog is open only closes it.
                    if (dismissOptionsDialog()) return;
                    optionsDialog = TransactionOptionsDialog.newInstance();
                    optionsDialog.setListener(new TransactionOptionsDialog.Listener() {
                        @Override
                        public void onEdit() {
                            EditTransactionActivity.start(DetailHashtagActivity.this, trans, 1);
                        }

                        @Override
                        public void onDelete() {
                            showDeleteConfirm(trans);
                        }
                    });
                    optionsDialog.show(getSupportFragmentManager(), "");
                }

            }
        }
    }

    private String hashtag = "";

    /**
     * The only way this class receives its hashtag; onCreate reads the "hashtag" extra set here.
     */
    public static void start(Activity activity, String hashtag) {
        Intent intent = new Intent(activity, DetailHashtagActivity.class);
        intent.putExtra("hashtag", hashtag);
        activity.startActivity(intent);
    }

    private void setupListeners() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMonthYearPicker();
            }
        });

        // Retry clears the error flags and shows the progress bar before reloading, so the next
        // render starts from a clean state; when the last result was "no data", taps are ignored.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!noData) {
                    hasError = false;
                    noConnection = false;
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadData();
                    loadSummary();
                }
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token is read fresh from preferences; without one the spinner is stopped at
                // once and no request is sent.
                String token = AppHelper.getStringPref("token", DetailHashtagActivity.this, "code_pin");
                if (token != null && token.length() > 0) {
                    // Setting refreshing makes the coming render go through showRefreshState,
                    // which stops this spinner; page is reset, although loadTransactions also
                    // forces it to 1.
                    refreshing = true;
                    fromSwipeRefresh = false;
                    page = 1;
                    binding.swipeRefresh.setRefreshing(true);
                    loadData();
                    loadSummary();
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // pull-to-refresh only while the list is at its top
                binding.swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });

    }

    /*
     handle state
     */
    private void showContentState() {
        try {
            // Message priority is no connection, then no data, then unauthenticated, then a
            // generic error; each error case hides the list at the end of the method.
            if (hasError) {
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
            } else {
                // AppHelper.splitTransfers works on fetchedTransactions in place, before the copy,
                // so the adapter receives the processed rows.
                if (fetchedTransactions.size() > 0) {
                    transactions.clear();
                    AppHelper.splitTransfers(fetchedTransactions, this);
                    transactions.addAll(fetchedTransactions);
                    adapter.setData(transactions);

                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvMessage.setVisibility(View.GONE);
                    binding.btnRetry.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    // Returns early so the final line that hides the list is skipped on success.
                    return;
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            binding.recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            // Any exception while rendering leaves the views as they were.
            return;
        }
    }

    /**
     * Same decisions as showContentState without the unauthenticated case; the finally block
     * always stops the swipe spinner and clears refreshing, even if rendering throws.
     */
    private void showRefreshState() {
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
            } else {
                if (fetchedTransactions.size() > 0) {
                    transactions.clear();
                    AppHelper.splitTransfers(fetchedTransactions, this);
                    transactions.addAll(fetchedTransactions);
                    adapter.setData(transactions);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.tvMessage.setText(getResources().getString(R.string.st_no_data));
                    binding.tvMessage.setVisibility(View.VISIBLE);
                    binding.btnRetry.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            binding.recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
        } finally {
            binding.swipeRefresh.setRefreshing(false);
            refreshing = false;
        }
    }

    private void handleHistoryResponse(HistoryReponse response) {
        try {
            // Cleared first so a failed or empty response leaves no stale rows to render.
            fetchedTransactions.clear();
            if (response.isSuccess()) {
                // A success with items clears hasError and returns; the finally block still runs
                // renderState, so every path renders exactly once.
                if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() > 0) {
                    fetchedTransactions.addAll(response.getData().getItems());
                    hasError = false;
                    return;
                } else {
                    // An empty but successful result falls through to hasError = true with noData
                    // set, which the render methods show as the "no data" message; a failed result
                    // leaves noData false and shows the generic error.
                    noData = true;
                }
            }

            hasError = true;
        } catch (Exception e) {
            hasError = true;
        } finally {
            renderState();
        }

    }

    private void loadTransactions() {
        // Always requests page 1 with a limit of 20; the map values are sent as strings and the
        // times as epoch milliseconds.
        page = 1;
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("limit", "20");
            map.put("page", "" + page);
            // jarId 0 means no jar filter, so the key is left out.
            if (jarId != 0) {
                map.put("jarId", "" + jarId);
            }
            map.put("startTime", "" + startCalendar.getTimeInMillis());
            map.put("endTime", "" + endCalendar.getTimeInMillis());
            map.put("type_date", "" + endCalendar.getTimeInMillis());
            map.put("type", "income,expense,transfer");
            map.put("hashtag", hashtag);

            AppHelper.logDebug("devuser: ", "startTime: " + startCalendar.getTimeInMillis() + "endTime: " + endCalendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisposableSingleObserver<HistoryReponse> observer = new DisposableSingleObserver<HistoryReponse>() {
            @Override
            public void onError(Throwable e) {
                // Network or parsing failures only set hasError; with noConnection and noData
                // unchanged, the screen shows the generic error message.
                hasError = true;
                renderState();
            }

            @Override
            public void onSuccess(HistoryReponse s) {
                handleHistoryResponse(s);
            }
        };
        apiService.getTransactionHistory("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    private void loadSummary() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        Map<String, Object> map = new HashMap<>();
        // The stats request sends only the hashtag as "q", with no time window.
        map.put("q", hashtag);
        DisposableSingleObserver<ListHashTagTransactionReponse> observer = new DisposableSingleObserver<ListHashTagTransactionReponse>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(ListHashTagTransactionReponse response) {
                try {
                    long totalTransaction = 0;
                    double totalIncome = 0;
                    double totalExpense = 0;
                    // Each item holds one transaction type's total; income adds and expense
                    // subtracts, while every type, including any others, adds to the transaction
                    // count.
                    for (TransactionHashtag hashtag : response.getData().getItems()) {
                        if (hashtag.getTransactionType().equals("income")) {
                            totalIncome += hashtag.getTotalAmount();
                        } else if (hashtag.getTransactionType().equals("expense")) {
                            totalExpense += hashtag.getTotalAmount();
                        }
                        totalTransaction += hashtag.getTotalTransaction();
                    }
                    double amount = totalIncome-totalExpense;
                    // Zero also takes the "-" prefix; for example, income 500 and expense 800 give
                    // amount -300, which is passed with "-".
                    if(amount > 0) {
                        AppHelper.setMoneyText(DetailHashtagActivity.this, binding.tvTotalAmount, amount, "+");
                    }else{
                        AppHelper.setMoneyText(DetailHashtagActivity.this, binding.tvTotalAmount, amount, "-");
                    }

                    binding.tvTotalTransaction.setText(totalTransaction + " " + getResources().getString(R.string.st_transaction_single));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        apiService.getHashtagStats("Bearer " + token, "YOUR_APP_KEY", "android", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Resets noData so an earlier empty result does not block retry; when offline, no request is
     * sent and the offline message is rendered straight away.
     */
    private void loadData() {
        noData = false;
        if (AppHelper.isNetworkConnected(this)) {
            loadTransactions();
        } else {
            hasError = true;
            noConnection = true;
            renderState();
        }
    }

    /**
     * Kept in a field so dismissOptionsDialog can tell whether it is still showing.
     */
    TransactionOptionsDialog optionsDialog;

    /**
     * Kept in a field so the confirm and cancel callbacks can dismiss the dialog they belong to.
     */
    private ConfirmDialog removeDialog;

    private void showDeleteConfirm(final Transaction transaction) {
        removeDialog = new ConfirmDialog(this, getResources().getString(R.string.st_remove_history),
                getResources().getString(R.string.st_yes),
                getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                try {
                    if (removeDialog != null) {
                        removeDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                // The delete request starts before the dialog closes; its result arrives later
                // through deleteTransaction's observer.
                deleteTransaction(transaction);
                if (removeDialog != null) removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }


    @Override
    public void onTransactionClick(Transaction transaction) {
        showTransactionOptions(transaction);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-back transition applies to the finishing
        // activity.
        AppHelper.slideBackTransition(this);
    }

    private IntentFilter refreshFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_hashtag);


        token = AppHelper.getStringPref("token", this, "code_pin");
        // The title and both requests use this value as passed through start().
        hashtag = getIntent().getStringExtra("hashtag");
        binding.toolbar.titleText.setText("#"+ hashtag);

        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

        transactions = new ArrayList<>();
        fetchedTransactions = new ArrayList<>();

        adapter = new TransactionAdapter(this, this, this);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // year and month are read before startCalendar is moved to day 1 at midnight, so both
        // reflect the device's current month.
        year = (startCalendar = Calendar.getInstance()).get(Calendar.YEAR);
        month = startCalendar.get(Calendar.MONTH);
        AppHelper.setMonthYearText(this, binding.tvMonth, month, year);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        endCalendar = Calendar.getInstance();
        // endCalendar is still in the current month here, so its own actual maximum gives the
        // month's last day.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);

        Drawable drawable = AppHelper.tintDrawable(getResources().getDrawable(R.drawable.bg_dark_income_overview), R.color.colorProgresJar, this);
        if (drawable != null) {
            binding.layoutOverview.setBackground(drawable);
        }
        // Both requests are sent before the listeners and the receiver are set up; their results
        // arrive asynchronously on the main thread.
        loadData();
        loadSummary();

        setupListeners();
        refreshFilter = new IntentFilter("action.refresh.filter");
        // Registered last; onDestroy unregisters it.
        registerReceiver(refreshReceiver, refreshFilter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending requests from rendering into a destroyed screen.
        disposables.dispose();
        try {
            // Wrapped in try because unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onActionStarted and onActionFinished are required by ActivityCallbacks.Listener and do
     * nothing in this screen.
     */
    @Override
    public void onActionStarted() {

    }

    @Override
    public void onActionFinished() {

    }
}
