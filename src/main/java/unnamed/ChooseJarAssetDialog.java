/*
 * Bottom sheet that lets the user pick either a jar or a cash asset and hands that choice to a
 * SelectionListener when confirm is pressed. Creating the view checks connectivity, then sends two
 * authenticated API requests in parallel: the jar list drives the loading, error and list states
 * through updateState, while the asset list only refills the assets list. Two tabs swap the
 * RecyclerView between a jar adapter and an asset adapter over shared lists, and the adapter
 * callbacks record the current pick in selectedJar or selectedAsset. Pending requests sit in one
 * CompositeDisposable that is cleared on dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.AssetSelectionAdapter;
import com.landeria.moneyoi.adapter.JarSelectionAdapter;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.ListAssetReponse;
import com.landeria.moneyoi.model.ListJarReponse;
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
 * Acts as its own adapter listener, so taps in either list only update the pending selection;
 * nothing reaches the outside until confirm.
 */
public class ChooseJarAssetDialog extends BottomSheetDialogFragment implements JarSelectionAdapter.OnJarSelectedListener, AssetSelectionAdapter.OnAssetSelectedListener{
    private List<Jar> jars;
    private RecyclerView.Adapter adapter;
    private MoneyOiApiService apiService;
    /**
     * Collects both request observers so onDismiss can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean loadError;
    private boolean offline;
    private boolean noMember;
    private boolean hasMember;
    private TextView messageView;
    private TextView retryButton;
    private ProgressBar progressBar;
    private Jar selectedJar;
    private Asset selectedAsset;
    /**
     * Raw jar list from the last successful response; jars holds the sorted display copy built
     * from it.
     */
    private List<Jar> loadedJars;
    /**
     * Argument key written by newInstance and read back in onCreateView.
     */
    private static String ALL_JAR_KEY = "all_jar";
    private boolean showAll;
    /**
     * 2 means the jar tab and 1 the asset tab; the confirm button uses it to decide which
     * selection to deliver.
     */
    private int selectedTab;
    private SelectionListener listener;
    private boolean fallbackUi;
    /**
     * The same list object is handed to every new AssetSelectionAdapter, so handleAssetResponse
     * refills it in place instead of replacing it.
     */
    List<Asset> assets = new ArrayList<>();
    private DialogChooseJarAssetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // Created here because loadData, started from onCreateView, needs apiService, and onCreate
        // runs before onCreateView.
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
    }

    private void loadJars(){
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        // Network work runs on the io scheduler and results come back on the main thread, so the
        // handlers below can touch views directly.
        Single<ListJarReponse> request = apiService.getJarList("Bearer " + token, "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListJarReponse> observer = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onError(Throwable e) {
                // A transport failure is shown as the generic error unless offline or noMember was
                // already set.
                loadError = true;
                updateState();
            }

            @Override
            public void onSuccess(ListJarReponse listJarReponse) {
                handleJarResponse(listJarReponse);
            }
        };
        request.subscribe(observer);
        // Registered so onDismiss can cancel it and keep the callbacks from reaching views after
        // the sheet closes.
        disposables.add(observer);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_jar_asset, container, false);
        binding.progressLoading.setVisibility(View.VISIBLE);
        messageView = binding.tvMessage;
        retryButton = binding.tvRetry;
        progressBar = binding.progressLoading;

        // Requires the arguments bundle set by newInstance; if the fragment is constructed
        // directly, getArguments() returns null and this line throws.
        showAll = getArguments().getBoolean(ALL_JAR_KEY);
        jars = new ArrayList<>();
        // Starts as an empty list, not null; populateJarList leaves the display untouched while it
        // is empty.
        loadedJars = new ArrayList<>();

        adapter = new JarSelectionAdapter(getActivity(), jars, this);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvItems.setAdapter(adapter);

        binding.viewIndicator.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
        ((GradientDrawable) binding.viewIndicator.getBackground().mutate()).setColor(getResources().getColor(R.color.color_text_checked));

        // Opens on the jar tab; this replaces the adapter just created with a new
        // JarSelectionAdapter over the same jars list and wires both tab clicks.
        selectTab(2);

        setupClickListeners();

        // Runs last, after views and listeners exist, because the offline path calls updateState
        // at once and touches those views.
        loadData();


        return binding.getRoot();
    }

    public static ChooseJarAssetDialog newInstance(boolean showAll){
        Bundle args = new Bundle();
        args.putBoolean(ALL_JAR_KEY, showAll);
        ChooseJarAssetDialog fragment = new ChooseJarAssetDialog();
        fragment.setArguments(args);
        return fragment;
    }



    private void setupClickListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a response has reported no members, retry does nothing, since nothing in
                // this class clears noMember.
                if (!noMember) {
                    loadError = false;
                    offline = false;

                    messageView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // Sends both requests again, not just the one that failed.
                    loadData();
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivers only the selection matching the visible tab; with no pick or no
                // listener the tap is ignored and the sheet stays open.
                if(selectedTab==2 && selectedJar!=null && listener!=null){
                    listener.onJarSelected(selectedJar);
                    dismiss();
                } else if(selectedTab==1 && selectedAsset!=null && listener!=null){
                    listener.onAssetSelected(selectedAsset);
                    dismiss();
                }
            }
        });
    }

    /**
     * Picks between two renderings of the same flags; the fallback one differs in its error text
     * and does not hide the message and retry views when the list loads.
     */
    private void updateState() {
        if (fallbackUi) {
            updateFallbackView();
        } else {
            updateStateView();
        }
    }

    private void updateStateView() {
        try {
            // Message priority is offline first, then noMember, then the generic error while
            // hasMember is false, and otherwise the no-member text.
            if (loadError) {
                if (offline) {
                    messageView.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    messageView.setText(getResources().getString(R.string.no_member));
                } else if (!hasMember) {
                    messageView.setText(getResources().getString(R.string.error));
                } else {
                    messageView.setText(getResources().getString(R.string.no_member));
                }

                messageView.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);
                binding.rvItems.setVisibility(View.GONE);
            } else {
                // loadedJars is non-null after any successful jar response, so this is the normal
                // path; an empty list keeps whatever the list already showed.
                if (loadedJars != null) {

                    populateJarList();

                    progressBar.setVisibility(View.GONE);
                    messageView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    binding.rvItems.setVisibility(View.VISIBLE);
                } else {
                    messageView.setText(getResources().getString(R.string.no_member));
                    messageView.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);

                    progressBar.setVisibility(View.GONE);
                    binding.rvItems.setVisibility(View.GONE);
                }
            }
        } catch (Exception e ){}
    }

    private void updateFallbackView() {
        try{
            if (loadError) {
                if (offline) {
                    messageView.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    messageView.setText(getResources().getString(R.string.no_member));
                } else {
                    messageView.setText(getResources().getString(R.string.error));
                }

                messageView.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);
                binding.rvItems.setVisibility(View.GONE);
            } else {
                if (loadedJars != null) {

                    populateJarList();

                    progressBar.setVisibility(View.GONE);
                    binding.rvItems.setVisibility(View.VISIBLE);
                } else {
                    messageView.setText(getResources().getString(R.string.no_member));
                    messageView.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.VISIBLE);

                    progressBar.setVisibility(View.GONE);
                    binding.rvItems.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){

        }finally {
            // Reset in finally so that only a single update uses this rendering, even when it
            // throws.
            fallbackUi = false;
        }

    }

    private void populateJarList() {
        // A null or empty list changes nothing, leaving what the adapter already shows.
        if (loadedJars!=null && loadedJars.size()>0) {
            jars.clear();
            jars.addAll(loadedJars);

            // Sorted before the summary jar is added, so the total always sits at index 0.
            AppHelper.sortJarsById(jars);
            if (showAll) {
                // prepend a summary jar holding the total of all jars
                double amount = 0;
                // For example, jars with amounts 100 and 250.5 produce a jar with id 0 and amount
                // 350.5, and the list grows from 2 to 3 items.
                for (Jar j : jars) {
                    amount += j.getAmount();
                }

                Jar totalJar = new Jar();
                totalJar.setJarId(0);
                totalJar.setAmount(amount);
                jars.add(0, totalJar);
            }
            // jars was changed in place, so whichever adapter currently wraps it is told to
            // redraw.
            adapter.notifyDataSetChanged();
        }
    }

    private void loadData(){
        // When offline, both requests are skipped and the no-connection state is shown
        // immediately.
        if (AppHelper.isNetworkConnected(getActivity())) {
            loadJars();
            loadAssets();
        } else {
            loadError = true;
            offline = true;

            updateState();
        }
    }

    private void loadAssets() {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");

        Map<String,Object> fields = new HashMap<>();
        try {
            // Sent as the request's field map, with isCash set to true.
            fields.put("isCash",true);
        }catch (Exception e) {
            e.printStackTrace();
        }
        Single<ListAssetReponse> request = apiService.getAssetList("Bearer " + token, "YOUR_APP_KEY", "android", fields)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListAssetReponse> observer = new DisposableSingleObserver<ListAssetReponse>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(ListAssetReponse listAssetReponse) {
                // The asset result never calls updateState, so the loading and error views depend
                // on the jar request alone.
                handleAssetResponse(listAssetReponse);
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    private void handleAssetResponse(ListAssetReponse listAssetReponse) {
        try {
            if (listAssetReponse.success) {
                if (listAssetReponse.getData() != null) {
                    // Replaced only when the response succeeded and carries data; otherwise, or on
                    // an exception, the previous assets remain.
                    assets.clear();
                    assets.addAll(listAssetReponse.getData().getData());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Success with data clears the error; success without data sets noMember and an error; an
     * unsuccessful response or an exception sets an error. updateState runs in finally so every
     * outcome is rendered.
     */
    private void handleJarResponse(ListJarReponse listJarReponse){
        try {
            if (listJarReponse.success) {
                if (listJarReponse.getData() != null) {
                    loadedJars = listJarReponse.getData();
                    this.loadError = false;
                } else {
                    noMember = true;
                    this.loadError = true;
                }
            } else {
                this.loadError = true;
            }
        } catch (Exception e){
            loadError = true;
        }finally {
            updateState();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dia) {
                // The sheet container is looked up once the dialog is shown, when it exists, and
                // is expanded fully so the list does not open half-collapsed.
                View bottomSheet = ((BottomSheetDialog) dia).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // clear disposes the pending observers but leaves the container usable if the fragment is
        // shown again.
        disposables.clear();
        super.onDismiss(dialog);
    }

    /**
     * Index 2 shows jars and 1 shows assets; any other value leaves the tabs as they are. Each
     * switch builds a new adapter over the shared list, while selectedJar and selectedAsset keep
     * their values across switches.
     */
    private void selectTab(int index) {
        try {
            if (index == 2) {
                binding.tabJar.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
                ((GradientDrawable) binding.tabJar.getBackground().mutate()).setColor(getResources().getColor(R.color.color_13C0C0));
                binding.tabAsset.setBackgroundColor(getResources().getColor(R.color.transparent));
                selectedTab = 2;
                adapter = new JarSelectionAdapter(getActivity(), jars, this);
                binding.rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rvItems.setAdapter(adapter);
            } else if (index == 1) {
                binding.tabJar.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.tabAsset.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
                ((GradientDrawable) binding.tabAsset.getBackground().mutate()).setColor(getResources().getColor(R.color.color_13C0C0));
                selectedTab = 1;
                adapter = new AssetSelectionAdapter(getActivity(), assets, this);
                binding.rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.rvItems.setAdapter(adapter);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Set again on every call, replacing the earlier listeners, so tapping a tab simply
        // re-enters this method.
        binding.tabAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        binding.tabJar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
    }

    /**
     * Must be set before confirm is tapped, or the confirm button does nothing.
     */
    public void setListener(SelectionListener listener){
        this.listener = listener;
    }

    @Override
    public void onJarSelected(Jar jar) {
        // Only records the latest pick; the listener receives it when confirm is pressed.
        this.selectedJar = jar;
    }

    @Override
    public void onAssetSelected(Asset asset) {
        this.selectedAsset = asset;
    }

    /**
     * Receives exactly one call per confirmed pick, made just before the sheet is dismissed.
     */
    public interface SelectionListener{
        void onJarSelected(Jar jar);
        void onAssetSelected(Asset asset);
    }


}
