/*
 * Shows an expert's average star rating and the list of individual ratings. onViewCreated reads
 * expertId from the arguments, builds the API service, wires up the swipe-refresh, retry and rate
 * buttons, and then calls loadData. loadData checks connectivity and starts two independent
 * requests, one for the summary and one for the ratings list. Both run on the io scheduler,
 * deliver on the main thread, and are tracked in a CompositeDisposable that is cleared in
 * onDestroyView. Only the ratings result updates the shared flags and calls refreshView, which
 * uses updateViewState after a pull-to-refresh and showFallbackState otherwise.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.FinancierReponse;
import com.landeria.moneyoi.model.expert.RatingItem;
import com.landeria.moneyoi.model.expert.RatingReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpertRatingFragment extends Fragment {

    /**
     * Kept across view recreation because onCreateView inflates only when this is null.
     */
    private FragmentRateExpertBinding binding;
    /**
     * hasError is cleared only when a ratings response arrives with non-null items. noConnection
     * is cleared when an online load starts; noData is only ever set here.
     */
    private boolean hasError;
    private boolean noConnection;
    private boolean noData;

    private boolean hasEmptyResponse;
    private boolean isRefreshing;
    private boolean forceReload;
    private MoneyOiApiService expertService;
    private String expertId;

    /**
     * The adapter is handed the same ratings list, which handleRatings refills in place.
     */
    private RatingsAdapter ratingAdapter;
    private List<RatingItem> ratings;

    // Shows the result after a pull-to-refresh and stops the refresh indicator.
    private void updateViewState() {
        // Unlike showFallbackState, this never hides the message or retry views on success and
        // ignores hasEmptyResponse.
        try {
            // Priority order is no connection, then no data, then the generic error.
            if (hasError) {
                if (noConnection) {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.error));
                }

                binding.layoutState.messageText.setVisibility(View.VISIBLE);
                binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (ratings != null && ratings.size() > 0) {
                bindRatings();
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                binding.layoutState.messageText.setVisibility(View.VISIBLE);
                binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        } finally {
            // Runs even if a view call throws, so the spinner always stops. Resetting isRefreshing
            // sends later results to showFallbackState.
            binding.swipeRefresh.setRefreshing(false);
            isRefreshing = false;
        }
    }

    private void bindRatings() {
        try {
            // An empty list is not pushed to the adapter, so it keeps showing its previous items.
            if (ratings != null && ratings.size() > 0) {
                ratingAdapter.setRatings(ratings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When online, only noConnection is reset and hasError stays as it was until the ratings
     * response arrives. For example, after an offline failure followed by a retry, hasError stays
     * true until handleRatings succeeds. When offline, no request is made and the error state
     * shows at once.
     */
    private void loadData() {
        if (AppHelper.isNetworkConnected(getActivity())) {
            noConnection = false;
            loadFinancier();
            loadRatings();
        } else {
            hasError = true;
            noConnection = true;
            refreshView();
        }
    }


    /**
     * clear, unlike dispose, leaves the container usable, so loads started after the view is
     * recreated can still be added.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * isRefreshing is set only by the swipe listener, so retry, rating and first-load results all
     * go through showFallbackState.
     */
    private void refreshView() {
        if (isRefreshing) {
            updateViewState();
        } else {
            showFallbackState();
        }
    }

    private void loadFinancier() {
        // The token is read from preferences and sent with a "Bearer " prefix.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devuser", "TokenHome: ***");
        Map<String, String> categoriesFavVal = new HashMap<String, String>();
        try {
            categoriesFavVal.put("type", "income,expense,transfer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The network call runs on the io thread, and the result is delivered on the main thread
        // so bindFinancier can touch the views.
        Single<FinancierReponse> request = expertService
                .getFinancierInfo("Bearer " + token, "YOUR_APP_KEY", "android", expertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver<FinancierReponse> subscriberInfo = new DisposableSingleObserver<FinancierReponse>() {

            @Override
            public void onSuccess(FinancierReponse response) {
                bindFinancier(response);
            }

            // Failures are dropped: the star row and summary keep their earlier content, and the
            // shown state depends only on the ratings request.
            @Override
            public void onError(Throwable e) {

            }

        };
        request.subscribe(subscriberInfo);
        // Added so that onDestroyView can dispose the request while it is still pending.
        disposables.add(subscriberInfo);
    }

    private void loadRatings() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("devuser", "TokenHome: ***");
        Single<RatingReponse> request = expertService
                .getFinancierRating("Bearer " + token, "YOUR_APP_KEY", "android", expertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableSingleObserver<RatingReponse> subscriber = new DisposableSingleObserver<RatingReponse>() {

            @Override
            public void onError(Throwable e) {
                // noData keeps its earlier value, so the message is the generic error unless it
                // was set before.
                hasError = true;
                refreshView();
            }

            @Override
            public void onSuccess(RatingReponse response) {
                handleRatings(response);
            }
        };
        // Subscribing starts the request. The observer is then tracked the same way as the summary
        // request.
        request.subscribe(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a recreated view, the kept binding is returned and onViewCreated reconfigures its
        // lists again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_expert, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests first stops their callbacks from updating a view that is
        // being torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list on each view creation. handleRatings fills it, and the view-state methods
        // read it.
        ratings = new ArrayList<>();
        binding.rvStars.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The star row starts with a count of 5. bindFinancier replaces this adapter once the
        // summary arrives.
        binding.rvStars.setAdapter(new StarsAdapter(getActivity(), 5));
        binding.rvRatings.setLayoutManager(new LinearLayoutManager(getActivity()));
        ratingAdapter = new RatingsAdapter(getActivity());
        binding.rvRatings.setAdapter(ratingAdapter);
        try {
            // If there are no arguments, the NullPointerException is caught and expertId stays
            // null for both requests.
            expertId = getArguments().getString("expertId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before loadData, because both requests go through expertService.
        expertService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);

        setupListeners();
        loadData();
    }

    /**
     * Kept so that a second tap on the rate button can find and dismiss the sheet.
     */
    RateExpertBottomSheet ratingDialog;

    private void setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Routes this load's result to updateViewState, which also stops the spinner.
                isRefreshing = true;
                forceReload = false;
                loadData();
            }
        });
        binding.layoutState.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRefreshing is untouched here, so the result is shown through
                // showFallbackState.
                loadData();
            }
        });
        binding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });
    }

    private void showRatingDialog() {
        // Acts as a toggle: if the sheet is showing, the tap closes it instead of opening a second
        // one.
        if (dismissRatingDialog()) {
            return;
        }

        ratingDialog = RateExpertBottomSheet.newInstance(expertId);
        ratingDialog.show(getChildFragmentManager(), "");
        ratingDialog.setListener(new RateExpertBottomSheet.RatingListener() {
            @Override
            public void onRated() {
                // setPackage limits the broadcast to this app. The following loadData fetches the
                // summary and the list again so the new rating appears.
                Intent finIntent = new Intent("action.refresh.star");
                finIntent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(finIntent);
                loadData();
            }
        });
    }

    private boolean dismissRatingDialog() {
        if (ratingDialog != null && ratingDialog.isAdded()) {
            ratingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * expertId goes into the arguments so it survives fragment recreation. onViewCreated reads it
     * back.
     */
    public static ExpertRatingFragment newInstance(String expertId) {
        ExpertRatingFragment fragment = new ExpertRatingFragment();
        Bundle args = new Bundle();
        args.putString("expertId", expertId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also hides the message and retry views when ratings exist, and leaves the refresh indicator
     * alone. Any exception thrown here is swallowed.
     */
    private void showFallbackState() {
        try {
            if (hasError) {
                if (noConnection) {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                } else if (!hasEmptyResponse) {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.error));
                } else {
                    binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                }

                binding.layoutState.messageText.setVisibility(View.VISIBLE);
                binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            } else if (ratings != null && ratings.size() > 0) {
                bindRatings();
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.layoutState.messageText.setVisibility(View.GONE);
                binding.layoutState.retryButton.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                binding.layoutState.messageText.setVisibility(View.VISIBLE);
                binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void bindFinancier(FinancierReponse response) {
        try {
            if (response != null && response.getData() != null) {
                binding.rvStars.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                // The star count is the average truncated by intValue, while the summary shows the
                // formatted average, "5" as the maximum and the rating count. For example, an
                // average of 4.7 gives 4 stars and shows 4.7 in the text. A parse failure is
                // caught and leaves the text unchanged.
                binding.rvStars.setAdapter(new StarsAdapter(getActivity(), Double.valueOf(response.getData().getAvgRating()).intValue()));
                binding.tvRatingSummary.setText(String.format(getResources().getString(R.string.st_count_star),
                        AppHelper.formatAmount(Double.valueOf(response.getData().getAvgRating()), getActivity()),
                        "5", response.getData().getNumRating()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outcomes: success with items replaces the list and sets hasError false. Success with null
     * items sets noData and hasError true. A failed response sets hasError true. Any exception,
     * such as null data, sets hasError true. An empty item list counts as success and leads to the
     * no-data branch. The finally block calls refreshView on every path, including the early
     * return.
     */
    private void handleRatings(RatingReponse response) {
        try {
            if (response.success) {
                if (response.getData().getItems() != null) {
                    // The list is refilled in place rather than replaced, because the adapter is
                    // handed this same instance.
                    ratings.clear();
                    ratings.addAll(response.getData().getItems());
                    hasError = false;
                    return;
                }
                noData = true;
            }
            hasError = true;
        } catch (Exception e) {
            hasError = true;
        } finally {
            refreshView();
        }
    }
}
