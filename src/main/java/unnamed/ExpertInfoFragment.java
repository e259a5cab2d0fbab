/*
 * Loads a list of experts from the API and shows it, or a state message, in a swipe-to-refresh
 * list. The country and field codes come from the arguments bundle. onViewCreated, each swipe and
 * each updateFilters call run loadData, which either marks the offline state or sends one request
 * whose reply sets the three flags and the experts list. render turns those flags and the list
 * into one visible state. The disposables container holds at most the current request, so
 * onDestroyView can drop it.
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
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * First page of the experts tab: up to 50 experts for the country and field codes, or a message
 * when offline, failed or empty. Tapping an expert opens DetailExpertActivity.
 */
public class ExpertInfoFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }

    private FragmentListExpertBinding binding;
    private MoneyOiApiService apiService;
    private FinancierAdapter adapter;
    /**
     * Together these flags pick the message in render: noConnection wins over noData, and hasError
     * with neither shows the generic error. Only a swipe or updateFilters resets them.
     */
    private boolean hasError;
    private boolean noConnection;
    private boolean noData;
    /**
     * Set by the swipe listener and cleared in render, so the spinner stops after that load.
     */
    private boolean refreshing;
    private String countryCode;
    private String fieldId;
    /**
     * It is cleared before every new request and when the view is destroyed, so it holds at most
     * one pending request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The fragment's own copy of the last successful item list. It outlives view re-creation, as
     * the binding does.
     */
    private List<Financier> experts = new ArrayList<>();

    /**
     * The codes travel in the arguments bundle, which survives fragment re-creation.
     */
    public static ExpertInfoFragment newInstance(String countryCode, String fieldId) {
        ExpertInfoFragment fragment = new ExpertInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        bundle.putString("fieldId", fieldId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the new codes in the arguments too, so a re-created view reads them back. The list is
     * reloaded only once the view exists; before that onViewCreated loads it.
     */
    public void updateFilters(String countryCode, String fieldId) {
        this.countryCode = countryCode;
        this.fieldId = fieldId;
        if (getArguments() != null) {
            getArguments().putString("countryCode", countryCode);
            getArguments().putString("fieldId", fieldId);
        }
        // Both checks keep loadData from running before onCreateView or while the fragment is
        // detached, because render and the network check need the view and the activity.
        if (binding != null && isAdded()) {
            // The flags are cleared first so that a successful reply shows the list rather than an
            // older message.
            hasError = false;
            noConnection = false;
            noData = false;
            loadData();
        }
    }

    private void loadData() {
        // When offline no request is sent. Experts from an earlier load stay in memory but the
        // error state hides them.
        if (AppHelper.isNetworkConnected(getActivity())) {
            fetchFromNetwork();
        } else {
            hasError = true;
            noConnection = true;
            render();
        }
    }

    /**
     * A null or empty code is left out of the query, so it matches every country or field.
     */
    private void fetchFromNetwork() {
        // The token read from preferences is sent as a Bearer header.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        Map<String, Object> options = new HashMap<>();
        if (countryCode != null && countryCode.length() > 0) {
            options.put("countryCode", countryCode);
        }
        if (fieldId != null && fieldId.length() > 0) {
            options.put("field", fieldId);
        }
        // Example: countryCode "" with fieldId "7" gives options {field=7, limit=50}, so the
        // country filter is left out.
        options.put("limit", 50);
        Single<ListExpertReponse> request = apiService.getFinancierList("Bearer " + token, "YOUR_APP_ID", "android", options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Both callbacks run on the main thread because of observeOn, so they can update the
        // views.
        DisposableSingleObserver<ListExpertReponse> observer = new DisposableSingleObserver<ListExpertReponse>() {
            @Override
            public void onError(Throwable e) {
                hasError = true;
                render();
            }

            @Override
            public void onSuccess(ListExpertReponse reponse) {
                handleResponse(reponse);
            }
        };
        // The previous request is disposed first, so a slow earlier reply cannot overwrite the
        // result of this newer one.
        disposables.clear();
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * A successful reply replaces the whole list; a null item list counts as no data.
     */
    private void handleResponse(ListExpertReponse reponse) {
        try {
            if (reponse.success) {
                if (reponse.getData().getItems() != null) {
                    // Example: a success with an empty items list clears experts and hasError, so
                    // render falls through to its third branch and shows the no-data text.
                    experts.clear();
                    experts.addAll(reponse.getData().getItems());
                    hasError = false;
                } else {
                    // A null list sets both flags, so render shows the no-data text through its
                    // error branch.
                    noData = true;
                    hasError = true;
                }
            } else {
                // On failure the old experts remain in the list, but render hides the list.
                hasError = true;
            }
        } catch (Exception e) {
            // A missing data object, or any other runtime error, is shown as the generic error.
            hasError = true;
        } finally {
            render();
        }
    }

    /**
     * Shows exactly one of three states: a message, the list or the no-data message. Exceptions
     * (a late reply on a detached fragment) are swallowed.
     */
    private void render() {
        try {
            // The branch order matters: any error hides the list even when experts still holds
            // items.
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
                binding.recyclerView.setVisibility(View.GONE);
            } else if (experts.size() > 0) {
                // The adapter receives the full list on every render.
                adapter.setItems(experts);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.layoutState.messageText.setVisibility(View.GONE);
                binding.layoutState.retryButton.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.layoutState.messageText.setText(getResources().getString(R.string.st_no_data));
                binding.layoutState.messageText.setVisibility(View.VISIBLE);
                binding.layoutState.retryButton.setVisibility(View.VISIBLE);
                binding.layoutState.loadingView.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        } finally {
            // This runs even when a branch threw, so the spinner stops after a swipe-triggered
            // load.
            if (refreshing) {
                binding.swipeRefreshLayout.setRefreshing(false);
                refreshing = false;
            }
        }
    }

    private void setupList() {
        // A null expert from the adapter is ignored. Otherwise the detail screen gets that
        // expert's id and name.
        adapter = new FinancierAdapter(getActivity(), new FinancierAdapter.OnFinancierClickListener() {
            @Override
            public void onFinancierClick(Financier financier) {
                if (financier != null) {
                    DetailExpertActivity.start(getActivity(), financier.getUserId(), financier.getName());
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // A swipe clears all flags before reloading, and sets refreshing so that render stops the
        // spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                hasError = false;
                noConnection = false;
                noData = false;
                loadData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creation, so the same view tree is returned again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_expert, container, false);
        }
        // This assumes the arguments bundle exists, as newInstance sets it. Reading the codes on
        // every view creation picks up the values updateFilters stored.
        countryCode = getArguments().getString("countryCode");
        fieldId = getArguments().getString("fieldId");
        // A new API service is created on each view creation.
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view creation builds a fresh adapter and swipe listener on the kept binding, then
        // loads the list again.
        setupList();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending request so its reply never reaches render after the view is gone. The
        // binding itself is kept.
        disposables.clear();
        super.onDestroyView();
    }
}
