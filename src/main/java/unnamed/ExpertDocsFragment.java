/*
 * Fragment that loads an expert's documents from the API and shows them in four lists grouped by
 * type, or a message with a retry button when nothing can be shown. loadDocs checks connectivity
 * and either calls fetchDocs or flags an offline error. The RxJava result lands in handleResponse,
 * which sets the flag fields and calls renderState; that picks renderRefreshing after a swipe and
 * renderContent otherwise. On success both hand docs to groupDocsByType, which fills the adapters
 * from setupAdapters.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.model.expert.DocsFinancier;
import com.landeria.moneyoi.model.expert.DocsFinancierReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class ExpertDocsFragment extends Fragment{
	private MoneyOiApiService apiService;
	private String expertId;
	private String expertName;
	private VideoAdapter videoAdapter;
	private ExpertDetailBinding binding;
	private CourseAdapter courseAdapter;
	private LinkAdapter linkAdapter;
	private PackageAdvisoryAdapter packageAdapter;
	/**
	 * Holds in-flight requests so onDestroyView can cancel them.
	 */
	private CompositeDisposable requestTracker = new CompositeDisposable();
	private List<DocsFinancier> docs = new ArrayList<>();
	/**
	 * Set by any failed load and cleared only when a response carries a non-null item list, so an
	 * earlier error persists until then.
	 */
	private boolean hasLoadError;
	private boolean hasFailed;
	/**
	 * True only between a swipe and the next render, so a swipe-triggered result is drawn by
	 * renderRefreshing, which stops the spinner.
	 */
	private boolean isRefreshing;
	private boolean hasNoData;
	private boolean isOffline;
	private boolean swipeRequested;

	private void renderState(){
		if (isRefreshing) {
			renderRefreshing();
		} else {
			renderContent();
		}


	}

	private void fetchDocs() {
		String tokenHome = AppHelper.getStringPref("token", this.getActivity(), "code_pin");
		AppHelper.logDebug("devtag", "TokenHome: " + (tokenHome != null ? "[hidden]" : "null"));
		// Work runs on the io scheduler and results arrive on the main thread, where
		// handleResponse and renderState touch views; the disposable is tracked for cancellation.
		requestTracker.add(apiService.getFinancierDocs("Bearer " + tokenHome, "YOUR_APP_KEY", "android", expertId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeWith(new DisposableSingleObserver<DocsFinancierReponse>() {
				// Any stream error leads to the error state.
				public void onError(Throwable throwable) {
					hasLoadError = true;
					renderState();
				}

				public void onSuccess(DocsFinancierReponse response) {
					handleResponse(response);
				}
			}));
	}

	private void setupRefresh() {
		binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				isRefreshing = true;
				swipeRequested = false;
				loadDocs();
			}
		});
		binding.emptyState.retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry reloads without setting isRefreshing, so its result goes through
				// renderContent.
				loadDocs();
			}
		});
	}

	/**
	 * These argument keys must match the ones onCreateView reads back.
	 */
	public static ExpertDocsFragment newInstance(String expertId, String fullname) {
		ExpertDocsFragment fragment = new ExpertDocsFragment();
		Bundle args = new Bundle();
		args.putString("expertId", expertId);
		args.putString("fullname", fullname);
		fragment.setArguments(args);
		return fragment;
	}

	private void renderContent() {
		// Any exception, such as getResources failing once the fragment is detached, is swallowed
		// and leaves the views as they were.
		try {
			// Error text is chosen in order: offline, then no data, then hasFailed picks between
			// the generic error and no-data text; every error hides the lists and shows retry.
			if (hasLoadError) {
				if (isOffline) {
					binding.emptyState.messageText.setText(getResources().getString(R.string.no_connection));
				} else if (hasNoData) {
					binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
				} else {

					if (!hasFailed){
						binding.emptyState.messageText.setText(getResources().getString(R.string.error));
					}else {
						binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
					}

				}
				binding.emptyState.messageText.setVisibility(View.VISIBLE);
				binding.emptyState.retryButton.setVisibility(View.VISIBLE);
				binding.emptyState.loadingView.setVisibility(View.GONE);
				binding.refreshLayout.setVisibility(View.GONE);
			} else {
				if (docs != null && docs.size() > 0) {
					groupDocsByType();
					binding.emptyState.loadingView.setVisibility(View.GONE);
					binding.emptyState.messageText.setVisibility(View.GONE);
					binding.emptyState.retryButton.setVisibility(View.GONE);
					binding.refreshLayout.setVisibility(View.VISIBLE);
				} else {
					binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
					binding.emptyState.messageText.setVisibility(View.VISIBLE);
					binding.emptyState.retryButton.setVisibility(View.VISIBLE);
					binding.emptyState.loadingView.setVisibility(View.GONE);
					binding.refreshLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		}
	}

	private void handleResponse(DocsFinancierReponse response) {
		try {
			// Success with items replaces docs and clears the error; success with a null list
			// flags both no data and error; an unsuccessful response flags only the error. A
			// throw, for example from a missing data object, also counts as an error, and finally
			// renders in every case.
			if (response.success) {
				if (response.getData().getItems() != null) {
					docs.clear();
					docs.addAll(response.getData().getItems());
					hasLoadError = false;
				} else {
					hasNoData = true;
					hasLoadError = true;
				}
			} else {
				hasLoadError = true;
			}
		} catch (Exception e) {
			hasLoadError = true;
		} finally {
			renderState();
		}
	}

	/**
	 * Mirrors renderContent, except that hasFailed is not consulted and on success the message and
	 * retry views are not hidden.
	 */
	private void renderRefreshing() {
		try {
			if (hasLoadError) {
				if (isOffline) {
					binding.emptyState.messageText.setText(getResources().getString(R.string.no_connection));
				} else if (hasNoData) {
					binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
				} else {
					binding.emptyState.messageText.setText(getResources().getString(R.string.error));
				}
				binding.emptyState.messageText.setVisibility(View.VISIBLE);
				binding.emptyState.retryButton.setVisibility(View.VISIBLE);
				binding.emptyState.loadingView.setVisibility(View.GONE);
				binding.refreshLayout.setVisibility(View.GONE);
			} else {
				if (docs != null && docs.size() > 0) {
					groupDocsByType();
					binding.emptyState.loadingView.setVisibility(View.GONE);
					binding.refreshLayout.setVisibility(View.VISIBLE);
				} else {
					binding.emptyState.messageText.setText(getResources().getString(R.string.st_no_data));
					binding.emptyState.messageText.setVisibility(View.VISIBLE);
					binding.emptyState.retryButton.setVisibility(View.VISIBLE);
					binding.emptyState.loadingView.setVisibility(View.GONE);
					binding.refreshLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
		} finally {
			// This runs even after a swallowed exception, so the spinner stops and later renders
			// go through renderContent.
			binding.refreshLayout.setRefreshing(false);
			isRefreshing = false;
		}
	}

	private void setupAdapters() {
		// All four adapters share the same click handling: an item with a non-null link opens it
		// in WebviewActivity with an empty title, and anything else is ignored.
		packageAdapter = new PackageAdvisoryAdapter(getActivity(), new PackageAdvisoryAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(DocsFinancier item) {
				if (item != null && item.getLink() != null) {
					String url = item.getLink();

					WebviewActivity.start(url, "",getActivity());
				}
			}
		});
		binding.educationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		binding.educationList.setAdapter(packageAdapter);

		courseAdapter = new CourseAdapter(getActivity(), new CourseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(DocsFinancier item) {
				if (item != null && item.getLink() != null) {
					String url = item.getLink();

					WebviewActivity.start(url, "",getActivity());
				}
			}
		});
		binding.experiencesList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		binding.experiencesList.setAdapter(courseAdapter);

		linkAdapter = new LinkAdapter(getActivity(), new LinkAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(DocsFinancier item) {
				if (item != null && item.getLink() != null) {
					String url = item.getLink();

					WebviewActivity.start(url, "",getActivity());
				}
			}
		});

		binding.certsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.certsList.setAdapter(linkAdapter);

		videoAdapter = new VideoAdapter(getActivity(), new VideoAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(DocsFinancier item) {
				if (item != null && item.getLink() != null) {
					String url = item.getLink();

					WebviewActivity.start(url, "",getActivity());
				}
			}
		});
		binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.listView.setAdapter(videoAdapter);
	}

	private void setupTitles() {
		binding.introText.setText(String.format(getResources().getString(R.string.st_channel), expertName));
		binding.certsHeader.setText(String.format(getResources().getString(R.string.st_list_source), expertName));
		binding.educationHeader.setText(String.format(getResources().getString(R.string.st_video), expertName));
		binding.experiencesHeader.setText(String.format(getResources().getString(R.string.st_list_package), expertName));
	}

	private void groupDocsByType() {
		try {
			// Each non-empty type list is pushed to its adapter and its heading shown; an empty
			// list hides the heading but leaves that adapter's old items. For example, types
			// video, link, video show educationHeader and introText and hide the other two.
			if (docs != null && docs.size() > 0) {
				List<DocsFinancier> courseList = new ArrayList<>();
				List<DocsFinancier> videoList = new ArrayList<>();
				List<DocsFinancier> linkList = new ArrayList<>();
				List<DocsFinancier> serviceList = new ArrayList<>();

				for (Iterator<DocsFinancier> iterator = this.docs.iterator(); iterator.hasNext(); ) {
					DocsFinancier doc = iterator.next();
					String type = doc.getType();
					// A type outside the four cases is skipped; a null type makes the switch
					// throw, and the catch below abandons the whole update.
					switch (type) {
						case "course":
							courseList.add(doc);
							break;
						case "video":
							videoList.add(doc);
							break;
						case "service":
							serviceList.add(doc);
							break;
						case "link":
							linkList.add(doc);
							break;
					}
				}

				// Pairings: service goes to packageAdapter under experiencesHeader, video to
				// videoAdapter under educationHeader, course to courseAdapter under certsHeader,
				// and link to linkAdapter under introText.
				if (serviceList.size() > 0) {
					this.packageAdapter.setItems(serviceList);
					this.binding.experiencesHeader.setVisibility(View.VISIBLE);
				} else {
					this.binding.experiencesHeader.setVisibility(View.GONE);
				}

				if (videoList.size() > 0) {
					this.videoAdapter.setItems(videoList);
					this.binding.educationHeader.setVisibility(View.VISIBLE);
				} else {
					this.binding.educationHeader.setVisibility(View.GONE);
				}

				if (courseList.size() > 0) {
					this.courseAdapter.setItems(courseList);
					this.binding.certsHeader.setVisibility(View.VISIBLE);
				} else {
					this.binding.certsHeader.setVisibility(View.GONE);
				}

				if (linkList.size() > 0) {
					this.linkAdapter.setItems(linkList);
					this.binding.introText.setVisibility(View.VISIBLE);
				} else {
					this.binding.introText.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void loadDocs() {
		// Clears the offline and no-data flags before each attempt, but leaves hasLoadError for
		// the response to reset.
		isOffline = false;
		hasNoData = false;
		if (AppHelper.isNetworkConnected(getActivity())) {
			fetchDocs();
		} else {
			hasLoadError = true;
			isOffline = true;

			renderState();
		}

	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The binding is kept across view recreation and inflated only the first time.
		if (binding == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expert_doc, container, false);

		}
		// Requires the arguments set by newInstance; without them getArguments returns null and
		// this throws.
		expertId = getArguments().getString("expertId");
		expertName = getArguments().getString("fullname");
		apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// loadDocs runs before setupAdapters safely: a network result is posted to the main thread
		// after this method returns, and an offline render has hasLoadError set, so it skips the
		// adapters.
		setupRefresh();
		loadDocs();
		setupAdapters();
		setupTitles();
	}

	@Override
	public void onDestroyView() {
		// Disposes pending requests so their callbacks do not touch views that are gone; clear,
		// unlike dispose, keeps requestTracker usable for the next view.
		requestTracker.clear();
		super.onDestroyView();
	}
}
