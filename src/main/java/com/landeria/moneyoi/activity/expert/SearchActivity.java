/*
 * Search screen for financiers. Text typed into the search box is debounced by 500 ms, checked
 * against network availability and sent as a query with a limit of 50; returned items fill a
 * RecyclerView through FinancierAdapter. The response and failure paths set the flags hasError,
 * noData and noConnection, and updateView turns those flags into either a message with a retry
 * button or the result list. Each new search disposes the previous request. Tapping a result opens
 * DetailExpertActivity, and tapping outside the focused text field hides the keyboard.
 */
package com.landeria.moneyoi.activity.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.DetailExpertActivity;
import com.landeria.moneyoi.model.expert.Financier;
import com.landeria.moneyoi.model.expert.ListExpertReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ExpertSearchBinding;
import unnamed.FinancierAdapter;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SearchActivity extends AppCompatActivity {

    private FinancierAdapter adapter;
    /**
     * Latest text of the search box, read by startSearch when the debounced search or a retry
     * runs.
     */
    private String query;
    private MoneyOiApiService expertApi;
    private List<Financier> results;
    /**
     * Delays searches on the main thread; its callbacks are cleared on every keystroke, which
     * gives the debounce.
     */
    private Handler searchHandler = new Handler();
    private boolean noData;
    private boolean hasError;
    private boolean noConnection;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Observer of the most recent request, disposed when a newer search starts, the box is emptied
     * or the activity is destroyed.
     */
    private Disposable currentRequest;
    private boolean showingResults;
    private boolean hasOtherError;
    private boolean searchPending;
    private ExpertSearchBinding binding;



    /**
     * Uses renderStatusOnce while showingResults is set and renderStatus otherwise;
     * renderStatusOnce clears the flag, so any later update goes to renderStatus.
     */
    private void updateView() {
        if (showingResults) {
            renderStatusOnce();
        } else {
            renderStatus();
        }
    }

    private void search(String query) {
        // Spinner is shown before the call; every renderer path hides it again.
        binding.emptyState.loadingView.setVisibility(View.VISIBLE);
        // Reset so that an earlier response without data does not pick the no-data message for
        // this request.
        noData = false;
        String token = AppHelper.getStringPref("token", SearchActivity.this, "code_pin");
        // Logs only whether a token exists, never its value.
        AppHelper.logDebug("dev_tag", "TokenHome: " + (token != null ? "<hidden>" : null));
        Map<String, Object> hashMap = new HashMap<>();
        try {

            hashMap.put("q", query);
            hashMap.put("limit", 50);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // subscribeOn moves the network call to the io scheduler; observeOn delivers the result on
        // the main thread, where the observer updates views.
        Single<ListExpertReponse> request = expertApi
                .getFinancierList("Bearer " + token, "YOUR_APP_KEY", "android", hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListExpertReponse> observer = new DisposableSingleObserver<ListExpertReponse>() {
            @Override
            public void onSuccess(ListExpertReponse value) {

                handleResponse(value);
            }

            // Any failure of the request becomes hasError. The message shown still depends on
            // noConnection left over from earlier.
            @Override
            public void onError(Throwable e) {
                SearchActivity.this.hasError = true;
                updateView();
            }
        };
        // Disposing the older observer first keeps a slow response for "ab" from overwriting
        // results after "abc" has been sent.
        if (currentRequest != null) {
            currentRequest.dispose();
        }
        currentRequest = observer;
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The error state is checked before the list. The message is chosen in the order noConnection,
     * noData, then the generic error or no-data text depending on hasOtherError. For example,
     * startSearch while offline sets hasError and noConnection, which shows no_connection with the
     * retry button and hides the list. Any exception while rendering is swallowed.
     */
    private void renderStatus() {
        try {
            if (hasError) {
                if (this.noConnection) {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (this.noData) {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
                } else if (!this.hasOtherError) {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.error));
                } else {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
                }
                this.binding.emptyState.messageText.setVisibility(View.VISIBLE);
                this.binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                this.binding.emptyState.loadingView.setVisibility(View.GONE);
                this.binding.list.setVisibility(View.GONE);
                return;
            }
            // A successful response with an empty item list still shows the no-data message and
            // retry button, the same way an error does.
            if (this.results == null || results.size() <= 0) {

                this.binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
                this.binding.emptyState.messageText.setVisibility(View.VISIBLE);
                this.binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                this.binding.emptyState.loadingView.setVisibility(View.GONE);
                this.binding.list.setVisibility(View.GONE);
                return;
            }
            // The adapter receives the items before the list is made visible.
            showResults();
            this.binding.emptyState.loadingView.setVisibility(View.GONE);
            this.binding.emptyState.messageText.setVisibility(View.GONE);
            this.binding.emptyState.retryButton.setVisibility(View.GONE);
            this.binding.list.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * A successful response with data replaces results and clears hasError. A successful response
     * without data sets noData and hasError. An unsuccessful response sets only hasError, and on
     * every error path results keep their previous value. Any exception while reading the response
     * also sets hasError, and finally runs updateView for every outcome so the spinner is always
     * hidden.
     */
    private void handleResponse(ListExpertReponse listExpertReponse) {
        try {
            if (listExpertReponse.success) {
                if (listExpertReponse.getData() != null) {
                    results = listExpertReponse.getData().getItems();
                    hasError = false;
                } else {
                    noData = true;
                    hasError = true;
                }
            } else {
                hasError = true;
            }

        } catch (Exception e) {
            hasError = true;
        }finally {
            updateView();
        }
    }


    /**
     * Mirrors renderStatus, with two differences: the error message has no hasOtherError branch,
     * and when it shows results it leaves the visibility of the message and retry button
     * unchanged. finally resets showingResults even if rendering throws.
     */
    private void renderStatusOnce() {
        try {
            if (this.hasError) {
                if (this.noConnection) {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (this.noData) {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    this.binding.emptyState.messageText.setText(getResources().getString(R.string.error));
                }
                this.binding.emptyState.messageText.setVisibility(View.VISIBLE);
                this.binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                this.binding.emptyState.loadingView.setVisibility(View.GONE);
                this.binding.list.setVisibility(View.GONE);
                return;
            }
            if (this.results == null || results.size() <= 0) {
                this.binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
                this.binding.emptyState.messageText.setVisibility(View.VISIBLE);
                this.binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                this.binding.emptyState.loadingView.setVisibility(View.GONE);
                this.binding.list.setVisibility(View.GONE);
                return;
            }
            showResults();
            this.binding.emptyState.loadingView.setVisibility(View.GONE);
            this.binding.list.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }finally {
            this.showingResults = false;
        }
    }

    private void bindListeners() {
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SearchActivity.this.query = s.toString();
                // Cancels the pending search, so typing "a", "ab" and "abc" 200 ms apart starts a
                // single search for "abc", 500 ms after the last key.
                SearchActivity.this.searchHandler.removeCallbacksAndMessages(null);
                if (SearchActivity.this.query.length() > 0) {
                    SearchActivity.this.searchPending = true;
                    SearchActivity.this.searchHandler.postDelayed(new Runnable() {
                        public void run() {
                            SearchActivity.this.startSearch();
                        }
                    }, 500);
                    SearchActivity.this.binding.clearButton.setVisibility(View.VISIBLE);
                    return;
                }
                // An empty box cancels the request in flight and hides the list, message, retry
                // button and spinner, which leaves a blank screen.
                SearchActivity.this.searchPending = false;
                if (SearchActivity.this.currentRequest != null) {
                    SearchActivity.this.currentRequest.dispose();
                }
                SearchActivity.this.binding.list.setVisibility(View.INVISIBLE);
                SearchActivity.this.binding.emptyState.messageText.setVisibility(View.GONE);
                SearchActivity.this.binding.emptyState.retryButton.setVisibility(View.GONE);
                SearchActivity.this.binding.emptyState.loadingView.setVisibility(View.GONE);
            }

            public void afterTextChanged(Editable s) {

            }
        });
        this.binding.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty string, which takes the
                // empty-box branch above.
                SearchActivity.this.binding.searchInput.getText().clear();
            }
        });
        this.binding.title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SearchActivity.this.onBackPressed();
            }
        });

        this.binding.emptyState.retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clears noData first, so a response that arrived without data can be retried.
                SearchActivity.this.noData = false;
                if (!SearchActivity.this.noData) {
                    // Error flags are reset before startSearch, so the next outcome sets them
                    // fresh; the spinner shows until a renderer hides it.
                    SearchActivity.this.hasError = false;
                    SearchActivity.this.noConnection = false;
                    SearchActivity.this.binding.emptyState.messageText.setVisibility(View.GONE);
                    SearchActivity.this.binding.emptyState.retryButton.setVisibility(View.GONE);
                    SearchActivity.this.binding.emptyState.loadingView.setVisibility(View.VISIBLE);
                    SearchActivity.this.startSearch();
                }
            }
        });
    }

    private void showResults() {
        this.adapter.setItems(this.results);
    }

    private void startSearch() {
        // When offline, no request is made; setting hasError and noConnection makes the renderers
        // show the no_connection message.
        if (AppHelper.isNetworkConnected(this)) {
            search(this.query);
        } else {
            this.hasError = true;
            this.noConnection = true;
            updateView();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * When a touch lands outside the screen bounds of the focused EditText, focus is cleared and
     * the keyboard hidden. The event is still passed to super, so views below receive it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == 0) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates and the global visible rectangle are both measured relative to
                // the screen, so they can be compared directly.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_search_activity);
        this.expertApi = ApiClient.getClient(this).create(MoneyOiApiService.class);
        // Starts empty so that rendering before the first response takes the empty-list path
        // rather than failing on null.
        this.results = new ArrayList<>();
        this.adapter = new FinancierAdapter(this, new FinancierAdapter.OnFinancierClickListener() {
            public void onFinancierClick(Financier financier) {
                try {
                    // Opens the detail screen with the financier's user id and name; any exception
                    // is printed and swallowed.
                    DetailExpertActivity.start(SearchActivity.this,financier.getUserId(),financier.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.list.setLayoutManager(new LinearLayoutManager(this));
        this.binding.list.setAdapter(this.adapter);
        // The whole empty state stays hidden until the first search or the first empty-box event.
        this.binding.emptyState.loadingView.setVisibility(View.GONE);
        this.binding.emptyState.messageText.setVisibility(View.GONE);
        this.binding.emptyState.retryButton.setVisibility(View.GONE);
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search and disposes the current request, so neither can
        // reach the views after the activity is gone.
        searchHandler.removeCallbacksAndMessages(null);
        if (currentRequest != null) {
            currentRequest.dispose();
        }
        super.onDestroy();
    }
}
