/*
 * Shows a ranking of users for the field and time range stored in its arguments, either in a
 * swipe-to-refresh list or as an error text with a retry button. onCreateView builds the list and
 * adapter, reads the range and calls fetchData, which either sets the offline flags or calls
 * requestRanking, whose result goes through handleResponse. Every path ends in refreshView, which
 * calls showResult after a swipe refresh and showListOrError otherwise. The shared flags hasError,
 * noConnection and noMember decide which text appears, and the retry button clears them before
 * fetching again.
 */
package com.landeria.moneyoi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.RankUserListAdapter;
import com.landeria.moneyoi.model.RankingReponse;
import com.landeria.moneyoi.model.User;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadMoreViewHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FilterRankingFragment extends Fragment {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_users)
    RecyclerView recyclerView;

    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtEntry)
    Button txtEntry;
    @BindView(R.id.pgLoading)
    ProgressBar pgLoading;

    private MoneyOiApiService apiService;
    private ArrayList<User> displayedUsers;
    /**
     * Each request's observer is added here, and the whole collection is disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private View rootView;

    private RankUserListAdapter adapter;
    private LinearLayoutManager layoutManager;

    private int page;

    private boolean hasError;
    private boolean noConnection;
    private boolean refreshing;
    private ArrayList<User> fetchedUsers;
    private boolean loadingMore;

    /**
     * Bounds of the ranking range, read from the arguments in onCreateView and sent with every
     * request.
     */
    long startTime;
    long endTime;

    /**
     * Set by handleResponse when a successful response has no users; a swipe refresh does not
     * clear it, so it keeps choosing the no-member text for later errors until the retry button
     * resets it.
     */
    private boolean noMember;
    private boolean hasFailed;

    /**
     * Swipe-refresh counterpart of showListOrError: it has no hasFailed branch and does not hide
     * the error text and retry button when users are shown, and its finally block always stops the
     * swipe spinner and clears refreshing, even if a view call throws.
     */
    private void showResult() {
        try {
            if (hasError) {
                if (noConnection) {
                    txtError.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else {
                    txtError.setText(getResources().getString(R.string.error));
                }
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                // displayedUsers is cleared and refilled rather than reassigned, because that list
                // object is the one handed to the adapter in onCreateView.
                if (fetchedUsers.size() > 0) {
                    this.displayedUsers.clear();
                    this.displayedUsers.addAll(fetchedUsers);
                    adapter.notifyDataSetChanged();
                    pgLoading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    txtError.setText(getResources().getString(R.string.no_member));
                    txtError.setVisibility(View.VISIBLE);
                    txtEntry.setVisibility(View.VISIBLE);
                    pgLoading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }finally {
            mSwipeRefreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    private void fetchData(){
        // Offline means no request at all; noConnection makes the offline message win over every
        // other error text.
        if (AppHelper.isNetworkConnected(getActivity())) {
            requestRanking();
        } else {
            hasError = true;
            noConnection = true;
            refreshView();
        }
    }

    private void refreshView() {
        // refreshing is true only from a swipe in onRefresh until showResult clears it.
        if (refreshing) {
            showResult();
        } else {
            showListOrError();
        }
    }


    private void requestRanking() {
        // The stored token is sent as a Bearer authorization value together with the field and the
        // start and end times.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        DisposableSingleObserver<RankingReponse> observer = new DisposableSingleObserver<RankingReponse>() {
            @Override
            public void onSuccess(RankingReponse data) {
                handleResponse(data);
            }

            @Override
            public void onError(Throwable e) {
                // noConnection stays false here, so the text shown comes from noMember or the
                // generic error.
                hasError = true;
                refreshView();
            }
        };
        // The call runs on the IO scheduler and its callbacks arrive on the main thread, which the
        // view updates in handleResponse and refreshView need.
        apiService.getScoreRankingsInRange("Bearer " + token, getArguments().getString("field"), "", "YOUR_APP_KEY", "android", AppHelper.getAndroidId(getActivity()), startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    private void setListeners() {
        txtEntry.setOnClickListener(v -> {
            // noMember is cleared here so that retry fetches again.
            noMember = false;
            // The error flags and views are reset and the progress bar shown before fetching, so
            // the next result is judged without leftover flags.
            hasError = false;
            noConnection = false;
            txtError.setVisibility(View.GONE);
            txtEntry.setVisibility(View.GONE);
            pgLoading.setVisibility(View.VISIBLE);
            fetchData();
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe is the only place that sets refreshing, which sends the result to
                // showResult so the swipe spinner gets stopped.
                refreshing = true;
                loadingMore = false;
                page = 1;
                fetchData();
            }
        });
    }

    /**
     * Stores field, startTime and endTime under the keys onCreateView reads, so the fragment must
     * be created here to find its arguments.
     */
    public static FilterRankingFragment newInstance(String field, long startTime, long endTime) {

        Bundle args = new Bundle();
        FilterRankingFragment fragment = new FilterRankingFragment();
        args.putString("field", field);
        args.putLong("startTime", startTime);
        args.putLong("endTime", endTime);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Used for the first load and retries: the message priority is offline, then no members, then
     * hasFailed, then the generic error, and showing users also hides an error text and retry
     * button left over from an earlier failure.
     */
    private void showListOrError() {
        try {
            if (hasError) {
                if (noConnection) {
                    txtError.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    txtError.setText(getResources().getString(R.string.no_member));
                } else {
                    if (hasFailed) {
                        txtError.setText(getResources().getString(R.string.no_member));
                    } else {
                        txtError.setText(getResources().getString(R.string.error));
                    }
                }
                txtError.setVisibility(View.VISIBLE);
                txtEntry.setVisibility(View.VISIBLE);
                pgLoading.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            } else {
                if (fetchedUsers.size() > 0) {
                    this.displayedUsers.clear();
                    this.displayedUsers.addAll(fetchedUsers);
                    adapter.notifyDataSetChanged();
                    pgLoading.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);
                    txtEntry.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    txtError.setText(getResources().getString(R.string.no_member));
                    txtError.setVisibility(View.VISIBLE);
                    txtEntry.setVisibility(View.VISIBLE);
                    pgLoading.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Trace: a success with 3 users fills fetchedUsers and returns with hasError false; a success
     * with a null or empty list sets noMember and hasError; isSuccess false sets only hasError;
     * any exception sets hasError. The return still runs the finally block, so refreshView runs
     * once on every path.
     */
    private void handleResponse(RankingReponse reponse) {
        try {
            // Cleared first so that a failed or empty response leaves no users from the previous
            // one.
            fetchedUsers.clear();
            if (reponse.isSuccess()) {
                if (reponse.getData() != null && reponse.getData() != null && reponse.getData().size() > 0) {
                    fetchedUsers.addAll(reponse.getData());
                    hasError = false;
                    return;
                } else {
                    noMember = true;
                }
            }
            hasError = true;
        } catch (Exception ex) {
            hasError = true;
        } finally {
            refreshView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        ButterKnife.bind(this, rootView);
        // Must exist before fetchData at the end of this method sends the first request.
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);

        displayedUsers = new ArrayList<>();
        fetchedUsers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankUserListAdapter(getActivity(), displayedUsers, getArguments().getString("field"), new LoadMoreViewHolder.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more request clears the error flag before the loading row is shown.
                hasError = false;
                // Replace the last row with a null placeholder for the loading row
                displayedUsers.remove(displayedUsers.size() - 1);
                // With 10 rows, index 9 is removed and reported with the new size 9, then null is
                // appended and reported inserted at index 9 again; at least one row must be
                // present.
                adapter.notifyItemRemoved(displayedUsers.size());
                displayedUsers.add(null);
                adapter.notifyItemInserted(displayedUsers.size() - 1);
            }
        });
        recyclerView.setAdapter(adapter);

        setListeners();
        // Read before fetchData so the first request carries the range.
        startTime = getArguments().getLong("startTime");
        endTime = getArguments().getLong("endTime");
        AppHelper.logDebug("tester", "start: " + startTime + "endTime: " + endTime);
        pgLoading.setVisibility(View.VISIBLE);
        fetchData();

        return rootView;
    }



    @Override
    public void onDestroy() {
        // Disposes the collected request observers before the fragment itself is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
