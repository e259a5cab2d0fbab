/*
 * Lists transaction history for one month, taken from a date in the arguments, either for one
 * category or for all of them. onViewCreated sets up the list and adapter, reads the date and
 * category and calls reloadHistory, which computes the month's first and last instants and starts
 * a LoadHistoryTask. The task reads startCalendar, endCalendar and category on a background thread
 * and loads the histories for the range, reversed. A broadcast receiver for the refresh action,
 * registered in onViewCreated and unregistered in onDestroy, runs reloadHistory again.
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.AdapterUtils;
import com.landeria.moneyoi.adapter.TransactionHistoryAdapter;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.JarCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.LoadMoreViewHolder;

public class HistoryReportFragment extends Fragment {

    /**
     * A new task replaces this one on every reload.
     */
    private LoadHistoryTask loadTask;
    /**
     * Millisecond time from the type_date argument; reloadHistory keeps only its year and month.
     */
    private long typeDate;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerHistory;

    private TransactionHistoryAdapter adapter;
    /**
     * Parcelable from the data_add_transtaction argument, read by the background task.
     */
    private Category category;
    private Calendar endCalendar;
    private Calendar startCalendar;

    IntentFilter intentFilter;
    /**
     * Saved in onCreateView so onDestroy unregisters the receiver on the same activity it was
     * registered with.
     */
    private Activity activity;
    private View rootView;

    /**
     * Needs category to be set first. Example: a typeDate in February of a non-leap year gives Feb
     * 1 00:00 to Feb 28 23:59. Seconds and milliseconds are set to the start and end of the
     * minute.
     */
    private void reloadHistory() {
        startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(typeDate);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(typeDate);
        // getActualMaximum uses the month and year of typeDate itself, so a February in a leap
        // year ends on the 29th.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        loadTask = new LoadHistoryTask();
        loadTask.execute("");
    }

    private class LoadHistoryTask extends AsyncTask<String, Void, List<History>> {
        protected void onPreExecute() {

        }

        protected List<History> doInBackground(String... arrStr) {

            List<History> histories;
            // A category whose id equals JarCategory.ALL_ID.getPercent() means every category, so
            // the whole range is loaded.
            if(category.getCategoryId() == JarCategory.ALL_ID.getPercent()) {
                histories = AppHelper.getHistoriesInRange(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
            }else{
                histories = AppHelper.getHistoriesInCategory(category, startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
            }
            // Reverses the loaded list in place before handing it back.
            Collections.reverse(histories);
            return histories;
        }

        protected void onProgressUpdate(Void... Void) {
        }

        protected void onPostExecute(List<History> histories) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_report, container, false);
        ButterKnife.bind(this, rootView);
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            // Removes the receiver that onViewCreated registered, so broadcasts stop reaching this
            // fragment.
            activity.unregisterReceiver(refreshReceiver);
        }
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Exceptions from reloading are printed instead of leaving onReceive.
            try {
                reloadHistory();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here until onDestroy, each action.refresh.filter broadcast triggers a reload.
        intentFilter = new IntentFilter("action.refresh.filter");
        activity.registerReceiver(refreshReceiver, intentFilter);
        ArrayList<Transaction> transactions = new ArrayList<>();
        adapter = new TransactionHistoryAdapter(activity, new LoadMoreViewHolder.LoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        }, new TransactionHistoryListenerImpl());
        recyclerHistory.setLayoutManager(new LinearLayoutManager(activity));
        recyclerHistory.setAdapter(adapter);
        // If the arguments are missing or of the wrong type, the exception is printed and no load
        // starts.
        try {
            typeDate = getArguments().getLong("type_date");
            category = getArguments().getParcelable("data_add_transtaction");
            reloadHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class TransactionHistoryListenerImpl implements TransactionHistoryAdapter.TransactionHistoryListener {
        public void onTransactionClick(Transaction transaction) {

        }

        /**
         * When the list reports its end, this listener is passed to AdapterUtils.configure.
         */
        public void onReachedEnd() {
            AdapterUtils.configure(this);
        }
    }
}
