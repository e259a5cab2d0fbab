/*
 * Loads one expert by id from the API and fills the intro, about text and the experience,
 * education and certificate lists, or shows the included error view with a message and retry
 * button. Loading starts in onViewCreated and again on pull-to-refresh or retry. loadExpert checks
 * connectivity, fetchExpert subscribes on the io scheduler and delivers on the main thread, and
 * handleResponse sets the shared flags and expert before calling render. render picks
 * showRefreshStatus when a swipe started the load, so the spinner is stopped, and showStatus
 * otherwise.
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
import com.landeria.moneyoi.model.expert.FinancierReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExpertDetailFragment extends Fragment {
    /**
     * Inflated only when null, so the same binding and views are reused if the view is created
     * again.
     */
    private BaseExpertProfileBinding binding;
    private MoneyOiApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Financier expert;
    private ExperienceAdapter experienceAdapter;
    private EducationAdapter educationAdapter;
    private CertAdapter certAdapter;

    /**
     * Set only by the swipe listener; showRefreshStatus resets it when it finishes.
     */
    private boolean refreshing;
    private boolean loadPending;
    /**
     * Stays true until a later successful response with data; loadExpert does not reset it.
     */
    private boolean loadFailed;
    private boolean noConnection;
    private boolean noData;
    private boolean serverError;

    /**
     * Read from the arguments in onCreateView and sent as the id in each request.
     */
    private String expertId;

    private void render() {
        if (refreshing) {
            showRefreshStatus();
        } else {
            showStatus();
        }
    }

    private void fetchExpert() {
        // The token is read from preferences and sent as a Bearer header; the log line records
        // only whether it is present.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("jdoe", "TokenHome: " + (token != null && !token.isEmpty() ? "present" : "missing"));
        Map<String, String> query = new HashMap<>();
        try {
            query.put("type", "income,expense,transfer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisposableSingleObserver<FinancierReponse> observer = new DisposableSingleObserver<FinancierReponse>() {

            @Override
            public void onError(Throwable error) {
                // Any network or parse failure sets loadFailed without noConnection or noData, so
                // the generic error message is shown.
                loadFailed = true;
                render();
            }

            @Override
            public void onSuccess(FinancierReponse response) {
                handleResponse(response);
            }
        };
        apiService.getFinancierInfo("Bearer " + token, "YOUR_APP_ID", "android", expertId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Registering the observer lets onDestroyView cancel a request still in flight, so no
        // callback touches views after they are gone.
        disposables.add(observer);
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refreshing routes the next render to showRefreshStatus, which stops the swipe
                // spinner.
                refreshing = true;
                loadPending = false;
                loadExpert();
            }
        });
        binding.emptyState.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does not set refreshing, so its outcome is shown through showStatus.
                loadExpert();
            }
        });
    }

    public static ExpertDetailFragment newInstance(String id) {
        ExpertDetailFragment testFragment = new ExpertDetailFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreateView reads; getArguments is dereferenced there
        // without a null check, so the fragment needs these arguments.
        bundle.putString("expertId",id);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    private void showStatus() {
        try {
            // Message priority is no connection, then no data, then the generic error unless
            // serverError is set, in which case the no-data text is used.
            if (loadFailed) {
                if (noConnection) {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.st_no_data));
                } else if (!serverError) {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.error));
                } else {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.st_no_data));
                }
                binding.emptyState.messageText.setVisibility(View.VISIBLE);
                binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                binding.emptyState.loadingView.setVisibility(View.GONE);
                // On failure the list content is hidden and only the message and retry button
                // remain; the loading view is hidden in every outcome.
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                // A failed load keeps any earlier expert, but loadFailed is checked first, so the
                // error is still shown.
                if (expert != null) {
                    bindExpert();
                    binding.emptyState.loadingView.setVisibility(View.GONE);
                    binding.emptyState.messageText.setVisibility(View.GONE);
                    binding.emptyState.retryButton.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Success without an expert is shown like the no-data case.
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.st_no_data));
                    binding.emptyState.messageText.setVisibility(View.VISIBLE);
                    binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                    binding.emptyState.loadingView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }

    }

    private void handleResponse(FinancierReponse response) {
        try {
            // Success false sets loadFailed; success with data stores it and clears loadFailed;
            // success with null data sets loadFailed and noData, so showStatus shows st_no_data
            // with retry. A null response throws inside the try and counts as a failure.
            if (!response.success) {
                loadFailed = true;
            } else {
                if (response.getData() != null) {
                    expert = response.getData();
                    loadFailed = false;
                } else {
                    loadFailed = true;
                    noData = true;
                }
            }

        } catch (Exception e) {
            loadFailed = true;

        } finally {
            // render runs in finally so every outcome, including an exception, updates the views.
            render();
        }
    }

    private void showRefreshStatus() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.no_connection));
                } else if (noData) {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.st_no_data));
                } else {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.error));
                }
                binding.emptyState.messageText.setVisibility(View.VISIBLE);
                binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                binding.emptyState.loadingView.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                // Unlike showStatus, success here does not hide the message and retry views.
                if (expert != null) {
                    bindExpert();
                    binding.emptyState.loadingView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.emptyState.messageText
                        .setText(getResources().getString(R.string.st_no_data));
                    binding.emptyState.messageText.setVisibility(View.VISIBLE);
                    binding.emptyState.retryButton.setVisibility(View.VISIBLE);
                    binding.emptyState.loadingView.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        } finally {
            // Runs on every path, including the early return, so the spinner always stops and the
            // next render goes back to showStatus.
            binding.refreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }

    /**
     * Each list gets a vertical LinearLayoutManager; the adapters must exist before bindExpert
     * uses them, which onViewCreated ensures by calling this before loadExpert.
     */
    private void setupAdapters() {
        experienceAdapter = new ExperienceAdapter(getActivity(), new ExperienceAdapter.OnExperienceClickListener() {
            @Override
            public void onClick() {

            }
        });
        binding.experiencesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.experiencesList.setAdapter(experienceAdapter);

        educationAdapter = new EducationAdapter(getActivity(), new EducationAdapter.OnEducationClickListener() {
            @Override
            public void onItemClick() {

            }
        });
        binding.educationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.educationList.setAdapter(educationAdapter);

        certAdapter = new CertAdapter(getActivity(), new CertAdapter.OnCertClickListener() {
            @Override
            public void onClick() {

            }
        });
        binding.certsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.certsList.setAdapter(certAdapter);
    }

    private void bindExpert() {
        try {
            // The host activity is cast to DetailExpertActivity and given the expert first; any
            // other host throws here and the catch skips the rest of the binding.
            if (expert != null) {

                ((DetailExpertActivity) getActivity()).bindExpert(expert);

                binding.introText.setText(String.format(getResources().getString(R.string.st_intro_about), expert.getName()));
                binding.aboutText.setText(expert.getAbout());
                // About text longer than 700 characters is collapsed to four lines with a
                // view-more link; a null about text throws and ends binding in the catch.
                if (expert.getAbout().length() > 700) {
                    AppHelper.setupCollapsibleText(getActivity(), binding.aboutText, 4, getResources().getString(R.string.view_more), true);
                }

                // Each section's header is shown only when its list is non-null and non-empty; the
                // adapter receives the list only in that case.
                if (expert.getExperiences() != null && expert.getExperiences().size() > 0) {
                    experienceAdapter.setExperiences(expert.getExperiences());
                    binding.experiencesHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.experiencesHeader.setVisibility(View.GONE);
                }

                if (expert.getEducation() != null && expert.getEducation().size() > 0) {
                    educationAdapter.setEducations(expert.getEducation());
                    binding.educationHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.educationHeader.setVisibility(View.GONE);
                }

                if (expert.getCerts() != null && expert.getCerts().size() > 0) {
                    certAdapter.setCerts(expert.getCerts());
                    binding.certsHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.certsHeader.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadExpert() {
        // Only noConnection and noData are cleared here; loadFailed keeps its old value until a
        // response arrives.
        noConnection = false;
        noData = false;
        if (AppHelper.isNetworkConnected(getActivity())) {
            fetchExpert();
        } else {
            // Offline loads never call the API: the flags are set and render shows the
            // no-connection message.
            loadFailed = true;
            noConnection = true;
            render();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        if (binding == null) {
            binding = (BaseExpertProfileBinding) DataBindingUtil.inflate(
                inflater,
                com.landeria.moneyoi.R.layout.fragment_experience_expert,
                container,
                false
            );
        }
        expertId = getArguments().getString("expertId");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: adapters exist before bindExpert, apiService exists before fetchExpert,
        // and the listeners are set before the first load.
        setupAdapters();
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        setupRefresh();
        loadExpert();
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear();
        super.onDestroyView();
    }
}
