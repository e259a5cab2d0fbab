/*
 * Shows the user's hashtags grouped by jar, with a search box and pull-to-refresh. onCreate wires
 * two lists (a grouped list and a wrapping search-result list), then requests the hashtag overview
 * and the hashtag count. The overview result fills allHashtags and the error flags, and
 * refreshView renders them through showGroupedList, or through updateListView when a
 * pull-to-refresh set refreshing. Typing in the search box sends a delayed query whose results
 * replace the grouped list, and clearing the box brings the grouped list back. Each request
 * registers its observer in one disposable set that onDestroy disposes.
 */
package com.landeria.moneyoi.activity.hashtag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.HashTagReponse;
import com.landeria.moneyoi.model.hastag.Hashtag;
import com.landeria.moneyoi.model.hastag.ListHasTagReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import unnamed.GroupedHashtagAdapter;
import unnamed.HashtagAdapter;
import unnamed.HashtagAdapter2;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListScreenBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ScreenEvents;

public class AllHashtagActivity extends AppCompatActivity implements ScreenEvents.Listener {
    /**
     * Static, and reassigned to a fresh LinkedHashMap on each onCreate, so the latest render by
     * any instance decides its contents; the linked map keeps jars in the order they first appear
     * in the loaded list.
     */
    public static Map<Integer, List<Hashtag>> hashtagsByJarId;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the last overview response; it is cleared at the start of every response handling, so
     * a failed or empty response leaves it empty.
     */
    private ArrayList<Hashtag> allHashtags;
    private ListScreenBinding binding;
    private ArrayList<Hashtag> groupedHashtags;
    private GroupedHashtagAdapter groupedAdapter;
    private HashtagAdapter2 searchAdapter;
    private LinearLayoutManager layoutManager;
    private Handler searchHandler = new Handler();

    private int page;
    private boolean loadingMore;
    /**
     * hasError gates every render, while noConnection, noData and unauthenticated only choose the
     * message shown when it is set, with noConnection checked first.
     */
    private boolean hasError;
    private boolean noData;
    private boolean noConnection;
    private boolean unauthenticated;
    /**
     * Set by pull-to-refresh and cleared in updateListView's finally block; it decides which
     * render path refreshView takes.
     */
    private boolean refreshing;
    /**
     * True while the search box has text; search responses that arrive while it is false are
     * dropped.
     */
    private boolean searching;

    private MoneyOiApiService hashtagApi;
    private String searchQuery;

    /**
     * Also applies the slide-in transition on the calling activity, matching the slide-back
     * applied in onBackPressed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AllHashtagActivity.class));
        AppHelper.slideInTransition(activity);
    }

    /**
     * Screen events are ignored here.
     */
    @Override
    public void onEvent() {
    }

    @Override
    protected void onDestroy() {
        // Pending delayed searches are removed first so none can issue a request after the screen
        // is destroyed, then in-flight observers are disposed.
        searchHandler.removeCallbacksAndMessages(null);
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_hashtag);
        binding.headerBinding.titleText.setText(getResources().getString(R.string.st_your_hashtag));
        // Kept for the overview request only; the count and search requests build their own
        // service on each call.
        hashtagApi = ApiClient.getClient(this).create(MoneyOiApiService.class);

        groupedHashtags = new ArrayList();
        allHashtags = new ArrayList();
        // Created before any request is sent, because showGroupedList clears and fills it when
        // data arrives.
        hashtagsByJarId = new LinkedHashMap();

        groupedAdapter = new GroupedHashtagAdapter(this,
            new GroupedHashtagAdapter.OnJarClickListener() {
                @Override
                public void onJarClick(int jarId) {
                    // A jar header click opens the report screen for that jar id.
                    ReportHashTagActivity.startWithJar(AllHashtagActivity.this, jarId);
                }
            },
            new HashtagAdapter.OnHashtagClickListener() {
                @Override
                public void onHashtagClick(Hashtag hashtag) {
                    if (hashtag != null) {
                        DetailHashtagActivity.start(AllHashtagActivity.this, hashtag.getHashTag());
                    }
                }
            });

        layoutManager = new LinearLayoutManager(this);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(groupedAdapter);

        // Search results are laid out in wrapping rows instead of a single column.
        binding.historyList.setLayoutManager(new FlexboxLayoutManager(this));
        searchAdapter = new HashtagAdapter2(this, new HashtagAdapter2.OnHashtagClickListener() {
            @Override
            public void onHashtagClick(Hashtag hashtag) {
                if (hashtag != null) {
                    DetailHashtagActivity.start(AllHashtagActivity.this, hashtag.getHashTag());
                }
            }
        });
        binding.historyList.setAdapter(searchAdapter);

        // Offline, loadHashtags renders synchronously, which needs the binding and adapters
        // created above; listeners are attached afterwards.
        loadHashtags();
        setupListeners();
        loadHashtagCount();
    }

    private void loadHashtags() {
        // Offline, no request is made and the error render happens at once; noConnection is
        // cleared again only by the retry button.
        if (AppHelper.isNetworkConnected(this)) {
            fetchHashtags();
        } else {
            hasError = true;
            noConnection = true;
            refreshView();
        }
    }

    // A pull-to-refresh reload updates the flat list; otherwise hashtags are grouped by jar
    private void refreshView() {
        if (refreshing) {
            updateListView();
        } else {
            showGroupedList();
        }
    }

    /**
     * The count is the size of the data list returned by getMyHashtags, so 12 returned strings
     * give "12 " followed by the st_hashtag text. An empty, unsuccessful or failed response leaves
     * countText unchanged.
     */
    private void loadHashtagCount() {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        MoneyOiApiService service = ApiClient.getClient(this).create(MoneyOiApiService.class);

        DisposableSingleObserver<HashTagReponse> listener = new DisposableSingleObserver<HashTagReponse>() {
            @Override
            public void onSuccess(HashTagReponse reponse) {
                try {
                    List<String> data = reponse.getData();
                    if (reponse.success && data != null && data.size() > 0) {
                        binding.countText.setText(data.size() + " " + getResources().getString(R.string.st_hashtag));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };

        // Same endpoint as the search, sent with no query parameters.
        service.getMyHashtags("Bearer " + token, "YOUR_APP_ID", "android", new HashMap<>())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener);
        disposables.add(listener);
    }

    private void searchHashtags(String query) {
        String token = AppHelper.getStringPref("token", this, "code_pin");
        MoneyOiApiService service = ApiClient.getClient(this).create(MoneyOiApiService.class);
        Map<String, String> params = new HashMap<>();
        // The typed text goes to the server as the "q" parameter.
        params.put("q", query);

        DisposableSingleObserver<HashTagReponse> listener = new DisposableSingleObserver<HashTagReponse>() {
            @Override
            public void onSuccess(HashTagReponse reponse) {
                try {
                    // Drops the result when the box was cleared after the request was sent, so
                    // stale results cannot hide the grouped list again.
                    if (!searching) {
                        return;
                    }
                    List<String> data = reponse.getData();
                    // Each returned string is wrapped in a Hashtag. A non-empty result shows the
                    // search list and hides the grouped list, while an empty or unsuccessful one
                    // falls back to the grouped list.
                    if (reponse.success && data != null && data.size() > 0) {
                        List<Hashtag> list = new ArrayList<>();
                        for (String s : data) {
                            list.add(new Hashtag(s));
                        }
                        searchAdapter.setHashtags(list);
                        binding.historyList.setVisibility(View.VISIBLE);
                        binding.itemList.setVisibility(View.GONE);
                    } else {
                        binding.historyList.setVisibility(View.GONE);
                        binding.itemList.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        };

        service.getMyHashtags("Bearer " + token, "YOUR_APP_ID", "android", params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener);
        disposables.add(listener);
    }

    private void fetchHashtags() {
        String token = AppHelper.getStringPref("token", this, "code_pin");

        DisposableSingleObserver<ListHasTagReponse> listener = new DisposableSingleObserver<ListHasTagReponse>() {
            @Override
            public void onSuccess(ListHasTagReponse reponse) {
                onHashtagsLoaded(reponse);
            }
            @Override
            public void onError(Throwable e) {
                // Only hasError is set, so the message comes from whatever noConnection and noData
                // already hold, or the generic error text.
                hasError = true;
                refreshView();
            }
        };

        hashtagApi.getHashtagOverview("Bearer " + token, "YOUR_APP_ID", "android")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener);
        this.disposables.add(listener);
    }

    private void onHashtagsLoaded(ListHasTagReponse response) {
        try {
            allHashtags.clear();
            // allHashtags was cleared before this check, so an unsuccessful response renders with
            // an empty list.
            if (response.isSuccess()) {
                List<Hashtag> data = response.getData();
                if (data != null && response.getData() != null && response.getData().size() > 0) {
                    allHashtags.addAll(response.getData());
                    this.hasError = false;
                    this.noData = false;

                } else {
                    // An empty successful response counts as an error with noData, so the no-data
                    // text is shown and the retry button's click does nothing until a later load
                    // clears noData.
                    this.noData = true;
                    this.hasError = true;
                }
            } else {
                this.hasError = true;
            }
        } catch (Exception e) {
            this.hasError = true;
        } finally {
            // Rendering runs after every outcome, including an exception while reading the
            // response.
            refreshView();
        }
    }

    /**
     * Render path for pull-to-refresh results; unlike showGroupedList it does not check
     * unauthenticated.
     */
    private void updateListView() {
        try {
            if (hasError) {
                if (noConnection) {
                    binding.titleText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.titleText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.titleText.setText(getResources().getString(R.string.error));
                }

                binding.titleText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);

            } else {

                // The success path delegates to showGroupedList, which rebuilds the jar groups and
                // hides the message and retry button.
                if (allHashtags.size() > 0) {
                    // This refills the adapter's flat list and notifies it, then rebuilds
                    // hashtagsByJarId through the grouped render.
                    groupedHashtags.clear();
                    groupedHashtags.addAll(allHashtags);
                    groupedAdapter.notifyDataSetChanged();
                    showGroupedList();
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.VISIBLE);

                } else {
                    binding.titleText.setText(getResources().getString(R.string.st_no_data));
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        } finally {
            // Always stops the refresh spinner and clears refreshing, even if rendering threw, so
            // the next result goes through the grouped path.
            binding.refreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Default render path; exceptions are swallowed, leaving the views as they were.
     */
    private void showGroupedList() {
        try {
            if (hasError) {
                if (noConnection) {
                    binding.titleText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.titleText.setText(getResources().getString(R.string.st_no_data));
                } else if (unauthenticated) {
                    binding.titleText.setText(getResources().getString(R.string.st_unauthenticated));
                } else {
                    binding.titleText.setText(getResources().getString(R.string.error));
                }

                binding.titleText.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.loadingIndicator.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);

            } else {

                if (allHashtags.size() > 0) {
                    groupedHashtags.clear();
                    groupedHashtags.addAll(allHashtags);

                    hashtagsByJarId.clear();
                    // Groups by getJarId in list order; for hashtags a, b, c with jar ids 3, 1, 3
                    // the map becomes {3: [a, c], 1: [b]}.
                    for (Hashtag hashtag : groupedHashtags) {
                        if (hashtagsByJarId.containsKey(hashtag.getJarId())) {
                            hashtagsByJarId.get(hashtag.getJarId()).add(hashtag);
                        } else {
                            List<Hashtag> list = new ArrayList<>();
                            list.add(hashtag);
                            hashtagsByJarId.put(hashtag.getJarId(), list);
                        }
                    }

                    // The adapter is given the static map object itself.
                    groupedAdapter.setGroups(hashtagsByJarId);
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.VISIBLE);

                } else {
                    binding.titleText.setText(getResources().getString(R.string.st_no_data));
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.retryButton.setVisibility(View.VISIBLE);
                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    private void setupListeners() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Stored in a field so the delayed runnable reads the latest text when it runs,
                // not the text at posting time.
                searchQuery = charSequence.toString();
                // Each keystroke cancels the pending search, so only the last 500 ms pause sends a
                // request.
                searchHandler.removeCallbacksAndMessages(null);
                if (searchQuery.length() > 0) {
                    searching = true;
                    // Debounce: search only after typing pauses
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            searchHashtags(searchQuery);
                        }
                    }, 500);
                    binding.backButton.setVisibility(View.VISIBLE);


                } else {
                    // Empty text restores the grouped list at once without a request, and clearing
                    // searching makes any in-flight response be dropped.
                    searching = false;
                    binding.itemList.setVisibility(View.VISIBLE);
                    binding.historyList.setVisibility(View.GONE);

                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field fires onTextChanged with empty text, which runs the reset
                // branch above.
                binding.searchInput.getText().clear();
            }
        });
        binding.headerBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With noData set, the retry click is ignored.
                if (!noData) {
                    hasError = false;
                    noConnection = false;

                    binding.titleText.setVisibility(View.GONE);
                    binding.retryButton.setVisibility(View.GONE);
                    binding.loadingIndicator.setVisibility(View.VISIBLE);
                    // refreshing is false here, so the result renders through showGroupedList.
                    loadHashtags();
                }
            }
        });
        this.binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                String token = AppHelper.getStringPref("token", AllHashtagActivity.this, "code_pin");
                // Without a stored token the spinner is stopped and no reload is made.
                if (token == null || token.length() <= 0) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                // Routes the result through updateListView, which clears this flag when it
                // finishes.
                refreshing = true;
                loadingMore = false;
                page = 1;
                binding.refreshLayout.setRefreshing(true);
                loadHashtags();
            }
        });
    }

}
