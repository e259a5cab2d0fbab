/*
 * Fragment that lists advisory packages fetched over the network, filtered by a country code and a
 * field code. onCreateView reads the codes and builds the API service, and onViewCreated wires
 * pull-to-refresh and starts loadData. loadData checks connectivity and then calls
 * fetchFromNetwork, whose reply passes through handleResponse into the packages list and the
 * status flags. render reads those shared flags and picks showRefreshState during a pull, else
 * showListState; both toggle the message, retry, loading and list views. Tapping an item that has
 * a link opens it in WebviewActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.model.expert.DocsFinancier;
import com.landeria.moneyoi.model.expert.ListPackageReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ListPackageFragment extends Fragment {

    /**
     * Inflated only once and then reused when onCreateView runs again.
     */
    private FragmentListPackageBinding binding;
    private MoneyOiApiService apiService;
    private PackageAdvisoryAdapter adapter;
    /**
     * Set by the offline path, by onError and by handleResponse, and read by both renderers; only
     * a successful reply with items sets it back to false.
     */
    private boolean hasError;
    private boolean noConnection;
    private boolean loadFailed;
    private boolean noData;
    /**
     * True from a pull until showRefreshState clears it in its finally block.
     */
    private boolean refreshing;
    private boolean pullRefresh;
    private String countryCode;
    private String categoryCode;
    /**
     * Holds the in-flight request, so it can be disposed before a new fetch and when the view is
     * destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The same list instance goes to the adapter; a new reply replaces its contents in place.
     */
    private List<DocsFinancier> packages = new ArrayList<>();

    /**
     * Offline, it renders the connection error without a request; online, it clears noConnection
     * first so an old offline message does not come back.
     */
    private void loadData() {
        if (AppHelper.isNetworkConnected(getActivity())) {
            this.noConnection = false;
            fetchFromNetwork();
        } else {
            this.hasError = true;
            this.noConnection = true;
            render();
        }
    }

    private void render() {
        if (this.refreshing) {
            showRefreshState();
        } else {
            showListState();
        }
    }

    private void fetchFromNetwork() {
        try {
            // The token is read from preferences, and the log line masks it.
            String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
            AppHelper.logDebug("devlog", "TokenHome: " + (token != null ? "***" : "null"));
            // A null or empty code adds no filter, so both mean "all"; the page size is always 50.
            Map<String, Object> options = new HashMap<>();
            try {
                if (countryCode != null && countryCode.length() > 0) {
                    options.put("countryCode", countryCode);
                }
                if (categoryCode != null && categoryCode.length() > 0) {
                    options.put("field", categoryCode);
                }
                options.put("limit", 50);
                // Work runs on the io scheduler and the result arrives on the main thread, so the
                // callbacks can touch views.
                Single<ListPackageReponse> request = this.apiService.getAdvisoryPackages("Bearer " + token, "YOUR_API_KEY", "android", options).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<ListPackageReponse> observer = new DisposableSingleObserver<ListPackageReponse>() {
                    // A failure sets hasError only, so the message shown depends on noConnection
                    // and noData as earlier calls left them.
                    @Override
                    public void onError(Throwable e) {
                        hasError = true;
                        render();
                    }

                    @Override
                    public void onSuccess(ListPackageReponse reponse) {
                        handleResponse(reponse);
                    }
                };
                // Clearing disposes any earlier request, so only the newest reply reaches
                // handleResponse.
                disposables.clear();
                request.subscribe(observer);
                disposables.add(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setupRefresh() {
        this.binding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Setting refreshing routes the next render to showRefreshState, which
                        // stops the spinner.
                        refreshing = true;
                        pullRefresh = false;
                        loadData();
                    }
                }
        );
    }

    /**
     * The codes are stored in the arguments Bundle, which onCreateView reads; a fragment created
     * without this method has null arguments there.
     */
    public static ListPackageFragment newInstance(String countryCode, String categoryCode) {
        ListPackageFragment mNewFragment = new ListPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        bundle.putString("categoryCode", categoryCode);
        mNewFragment.setArguments(bundle);
        return mNewFragment;
    }

    /**
     * Example: hasError true, noConnection false and noData true show st_no_data with a retry
     * button and hide the list. With no error and 3 packages, the adapter gets the list and only
     * the list is visible.
     */
    private void showListState() {
        try {
            if (this.hasError) {
                if (this.noConnection) {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (this.noData) {
                    this.binding.layoutState.messageText.setText(this.getResources().getString(R.string.st_no_data));
                } else if (this.loadFailed) {
                    this.binding.layoutState.messageText.setText(this.getResources().getString(R.string.st_no_data));
                } else {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.error));
                }

                this.binding.layoutState.messageText.setVisibility(View.VISIBLE);
                this.binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                this.binding.layoutState.loadingView.setVisibility(View.GONE);
                this.binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (packages != null && packages.size() > 0) {
                    updateAdapter();
                    this.binding.layoutState.loadingView.setVisibility(View.GONE);
                    this.binding.layoutState.messageText.setVisibility(View.GONE);
                    this.binding.layoutState.retryButton.setVisibility(View.GONE);
                    this.binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                    this.binding.layoutState.messageText.setVisibility(View.VISIBLE);
                    this.binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                    this.binding.layoutState.loadingView.setVisibility(View.GONE);
                    this.binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * success with items replaces the list and clears hasError. success with null items sets
     * noData and hasError, and success false sets hasError. An exception, such as a null
     * getData(), also sets hasError. finally renders in every case.
     */
    private void handleResponse(ListPackageReponse reponse) {
        try {
            if (reponse.success) {
                if (reponse.getData().getItems() != null) {
                    packages.clear();
                    packages.addAll(reponse.getData().getItems());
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
        } finally {
            render();
        }
    }

    /**
     * Chooses the same views as showListState, but picks its message from noConnection and noData
     * only.
     */
    private void showRefreshState() {
        try {
            if (this.hasError) {
                if (this.noConnection) {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                } else {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.error));
                }

                this.binding.layoutState.messageText.setVisibility(View.VISIBLE);
                this.binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                this.binding.layoutState.loadingView.setVisibility(View.GONE);
                this.binding.recyclerView.setVisibility(View.GONE);
            } else {
                if (packages != null && packages.size() > 0) {
                    updateAdapter();
                    this.binding.layoutState.loadingView.setVisibility(View.GONE);
                    this.binding.layoutState.messageText.setVisibility(View.GONE);
                    this.binding.layoutState.retryButton.setVisibility(View.GONE);
                    this.binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    this.binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                    this.binding.layoutState.messageText.setVisibility(View.VISIBLE);
                    this.binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                    this.binding.layoutState.loadingView.setVisibility(View.GONE);
                    this.binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        } finally {
            // In finally, so the spinner stops and refreshing resets even when view updates throw.
            this.binding.swipeRefreshLayout.setRefreshing(false);
            this.refreshing = false;
        }
    }

    /**
     * Item clicks open the item's link with an empty second argument; a null item or an item
     * without a link does nothing.
     */
    private void setupList() {
        adapter = new PackageAdvisoryAdapter(getActivity(), new PackageAdvisoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocsFinancier docs) {
                if (docs != null) {
                    if (docs.getLink() != null) {
                        WebviewActivity.start(docs.getLink(), "", getActivity());
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void onInit() {

    }

    /**
     * An empty list is not pushed, so the adapter keeps its earlier items while the caller hides
     * the list.
     */
    private void updateAdapter() {
        try {
            if (packages != null && packages.size() > 0) {
                adapter.setItems(packages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check keeps the existing binding, and its views, across recreation of the view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_package, container, false);
        }
        // Reading the arguments here overwrites any codes set by setCodes before the view was
        // created.
        countryCode = getArguments().getString("countryCode");
        categoryCode = getArguments().getString("categoryCode");
        this.apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before the first load. The network reply is posted to the main
        // thread after this method returns, so the adapter exists by the time handleResponse uses
        // it.
        setupRefresh();
        loadData();
        setupList();
        onInit();
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending request stops a late reply from rendering into a destroyed view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Only stores the codes; they take effect on the next loadData.
     */
    public void setCodes(String countryCode, String categoryCode) {
        this.countryCode = countryCode;
        this.categoryCode = categoryCode;
    }

    /**
     * Takes the country and field chosen on the experts tab and loads the packages again.
     */
    public void updateFilters(String countryCode, String categoryCode) {
        // refreshing is not set, so the result is shown through showListState.
        setCodes(countryCode, categoryCode);
        loadData();
    }
}
