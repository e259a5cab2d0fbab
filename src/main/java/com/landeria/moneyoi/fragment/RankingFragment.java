/*
 * Shows a ranking of users for the field in its arguments, with no time range, either in a
 * swipe-to-refresh list or as an error text with a retry button. onCreateView sets up the list and
 * calls fetchData, which marks the fragment offline or calls requestRanking, and handleResponse
 * turns the response into flags and a user list. Each path ends in refreshView, which calls
 * showResult after a swipe and showListOrError otherwise. hasError, noConnection and noMember are
 * shared between these methods to choose the message, and the retry button resets them.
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

public class RankingFragment extends Fragment {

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
     * Each request's observer is collected here and disposed together with the others in
     * onDestroy.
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
     * Set when a successful response has no users; only the retry button resets it, so until then
     * it also picks the text for other errors.
     */
    private boolean noMember;
    private boolean hasFailed;

    /**
     * Runs after a swipe refresh; unlike showListOrError it skips the hasFailed check and leaves
     * the error views alone when users are shown, and its finally block always stops the swipe
     * spinner and clears refreshing.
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
                // The list passed to the adapter is emptied and refilled in place, then
                // notifyDataSetChanged redraws every row.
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
        // With no connection, no request is sent and the offline message is shown instead.
        if (AppHelper.isNetworkConnected(getActivity())) {
            requestRanking();
        } else {
            hasError = true;
            noConnection = true;
            refreshView();
        }
    }

    private void refreshView() {
        // Only onRefresh sets refreshing, and showResult clears it again.
        if (refreshing) {
            showResult();
        } else {
            showListOrError();
        }
    }


    private void requestRanking() {
        // The saved token is sent as a Bearer value together with the field argument.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        DisposableSingleObserver<RankingReponse> observer = new DisposableSingleObserver<RankingReponse>() {
            @Override
            public void onSuccess(RankingReponse data) {
                handleResponse(data);
            }

            @Override
            public void onError(Throwable e) {
                // noConnection is left false, so noMember or the generic error decides the text.
                hasError = true;
                refreshView();
            }
        };
        // Subscribes on the IO scheduler and observes on the main thread, so handleResponse and
        // refreshView can change views.
        apiService.getScoreRankings("Bearer " + token, getArguments().getString("field"), "", "YOUR_APP_KEY", "android", AppHelper.getAndroidId(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added so that onDestroy disposes it together with earlier observers.
        disposables.add(observer);
    }

    private void setListeners() {
        txtEntry.setOnClickListener(v -> {
            // noMember is cleared here so that retry fetches again.
            noMember = false;
            // The error flags and views are reset and the progress bar is shown, so the next
            // response is judged on its own.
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
                // Routes the coming result to showResult, which turns the swipe spinner off.
                refreshing = true;
                loadingMore = false;
                page = 1;
                fetchData();
            }
        });
    }

    /**
     * Stores field under the key onCreateView reads, so the fragment must be created here.
     */
    public static RankingFragment newInstance(String field) {

        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        args.putString("field", field);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Used for the first load and retries: offline wins, then no members, then hasFailed, then the
     * generic error; showing users also hides the error text and retry button from an earlier
     * failure.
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
     * Trace: a success with 5 users fills fetchedUsers and returns with hasError false; a success
     * with no users sets noMember and hasError; a failed response or an exception sets hasError.
     * The finally block runs after the return too, so refreshView is called once per response.
     */
    private void handleResponse(RankingReponse reponse) {
        try {
            // Emptied first so that a failed or empty response leaves no users from the last one.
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
        // Created before fetchData below sends the first request.
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);

        displayedUsers = new ArrayList<>();
        fetchedUsers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankUserListAdapter(getActivity(), displayedUsers, getArguments().getString("field"), new LoadMoreViewHolder.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Clears the error flag before the loading row appears.
                hasError = false;
                // Replace the last row with a null placeholder for the loading row
                displayedUsers.remove(displayedUsers.size() - 1);
                // With 4 rows, index 3 is removed and reported with the new size 3, then null is
                // appended and reported inserted at index 3; the list must hold at least one row.
                adapter.notifyItemRemoved(displayedUsers.size());
                displayedUsers.add(null);
                adapter.notifyItemInserted(displayedUsers.size() - 1);
            }
        });
        recyclerView.setAdapter(adapter);

        setListeners();
        pgLoading.setVisibility(View.VISIBLE);
        fetchData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Disposes the collected request observers before the fragment is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
