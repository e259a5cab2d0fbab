/*
 * Shows a bottom sheet where the user splits the amount totalMoney across a list of jars, either
 * by percent or by money amount. Jars come from the fragment arguments or, when none are given,
 * from the jar-list API. A fetch result flows through onJarsLoaded, updateView and renderState
 * into applyFetchedJars, which fills the shared jars list and rebuilds the adapter through
 * setupAdapter. The adapter callbacks keep each jar's percent and income in step, and updateTotals
 * sums the checked jars. The confirm button passes the same jars list to the listener only when
 * the totals add up, so setListener has to be called before the user can confirm.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.adapter.CategoryMoneySettingAdapter;
import com.landeria.moneyoi.adapter.CategoryPercentSettingAdapter;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.ListJarReponse;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InputJarDialog extends BottomSheetDialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreate; the jar id uses the literal key "jarId" in
     * both places instead of a constant.
     */
    private static String ARG_TOTAL = "money";
    private static String ARG_JARS = "data";

    /**
     * Amount to split, read from the arguments in onCreate; the percent and income conversions in
     * setupAdapter and applyFetchedJars divide or multiply by it.
     */
    private double totalMoney;
    /**
     * Working list that both adapters display and edit, and that the confirm handler hands to the
     * listener; it is changed in place and never replaced after onCreate.
     */
    private List<Jar> jars;
    private OnJarsSelectedListener jarSelectedListener;
    private DialogInputJarBinding binding;
    private RecyclerView.Adapter adapter;
    /**
     * Sum of the checked jars' incomes, written by updateTotals only when mode is not 2.
     */
    private double totalIncome;
    /**
     * Sum of the checked jars' percents, written by updateTotals only in percent mode 2.
     */
    private long totalPercent;
    /**
     * 1 means amount mode and 2 means percent mode; setupAdapter sets it, and it stays 0 until a
     * tab is selected.
     */
    private int mode;
    private ProgressBar progressBar;
    private com.landeria.moneyoi.utils.MoneyOiApiService api;
    private List<Jar> fetchedJars;
    private TextView messageView;
    private TextView retryButton;
    /**
     * Holds the pending fetch so that onDismiss can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private boolean loadFailed;
    /**
     * Makes both render methods show the no-connection text; only loadJarsOrShowOffline sets it,
     * and a retry clears it.
     */
    private boolean offline;
    /**
     * No shown code resets this, so once a successful response without data sets it, the retry
     * button does nothing for the rest of the dialog's life.
     */
    private boolean noMember;
    private boolean serverError;
    private boolean renderPending;
    /**
     * 0 selects every jar in applyFetchedJars; any other value puts the whole amount on the jar
     * with that id.
     */
    private int initialJarId = -1;

    /**
     * Chooses the one-shot renderer while renderPending is set, and that renderer clears the flag
     * again in its finally block.
     */
    private void updateView() {
        if (renderPending) {
            renderStateOnce();
        } else {
            renderState();
        }
    }

    private void fetchJars() {
        // The token is read from app preferences, and its value goes after the "Bearer " prefix in
        // the request below.
        String token = com.landeria.moneyoi.utils.AppHelper.getStringPref("token", getActivity(), "code_pin");
        DisposableSingleObserver<ListJarReponse> observer = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onError(Throwable e) {
                // A network or HTTP error leaves offline false, so the message shown is the
                // generic error text, or the no-member text if an earlier response set noMember.
                loadFailed = true;
                updateView();
            }

            @Override
            public void onSuccess(ListJarReponse result) {
                onJarsLoaded(result);
            }
        };
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the callbacks can touch views.
        api.getJarList("Bearer " + token, "YOUR_APP_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The observer is registered after subscribing so that clearing disposables on dismiss
        // cancels the request.
        disposables.add(observer);
    }

    public interface OnJarsSelectedListener {
        void onJarsSelected(List<Jar> selectedJars);
    }

    /**
     * Packs the amount, the initial jar id (0 for all jars) and any preloaded jars into the
     * arguments, which onCreate reads back.
     */
    public static InputJarDialog newInstance(double totalMoney, ArrayList<Jar> dataList, int jarId) {

        Bundle args = new Bundle();
        args.putDouble(ARG_TOTAL, totalMoney);
        args.putInt("jarId", jarId);
        args.putParcelableArrayList(ARG_JARS, dataList);
        InputJarDialog fragment = new InputJarDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets the failure flags and shows the spinner before loading again; while
                // noMember is set, a click is ignored.
                if (!noMember) {
                    loadFailed = false;
                    offline = false;
                    messageView.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    loadJarsOrShowOffline();
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty list makes confirm do nothing.
                    if (jars != null && jars.size() > 0) {
                        if (mode == 2) {
                            // The checked percents must add up to exactly 100 (for example 50 + 30
                            // + 20); 99 shows the error.
                            if (totalPercent == 100) {
                                jarSelectedListener.onJarsSelected(jars);
                                dismiss();
                            } else {
                                binding.tvError.setText(getResources().getText(R.string.st_total_per));
                                binding.tvError.setVisibility(View.VISIBLE);
                                // Confirm stays hidden until the next edit calls updateTotals,
                                // which shows it again and hides the error.
                                binding.tvConfirm.setVisibility(View.GONE);
                            }
                        } else {
                            // Checked amounts must equal totalMoney as the money format shows
                            // them.
                            if (com.landeria.moneyoi.utils.AppHelper.formatMoneyWithSpace(totalIncome, getActivity())
                                    .equals(com.landeria.moneyoi.utils.AppHelper.formatMoneyWithSpace(totalMoney, getActivity()))) {
                                jarSelectedListener.onJarsSelected(jars);
                                dismiss();
                            } else {
                                // The error text ends with the expected amount, formatted the same
                                // way as in the comparison.
                                binding.tvError.setText(getResources().getText(R.string.st_input_here_wrong) + com.landeria.moneyoi.utils.AppHelper.formatMoneyWithSpace(totalMoney, getActivity()));
                                binding.tvError.setVisibility(View.VISIBLE);
                                binding.tvConfirm.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is amount mode 1, and every other tab is percent mode 2.
                if (tab.getPosition() == 0) {
                    setupAdapter(1);
                } else {
                    setupAdapter(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setListener(OnJarsSelectedListener listener) {
        this.jarSelectedListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // Builds a new API service for each dialog instance from the activity's client.
        api = com.landeria.moneyoi.utils.ApiClient.getClient(getActivity()).create(com.landeria.moneyoi.utils.MoneyOiApiService.class);
        totalMoney = getArguments().getDouble(ARG_TOTAL);
        // newInstance always stores this key; if it is missing, getInt returns 0, which means all
        // jars.
        initialJarId = getArguments().getInt("jarId");
        jars = new ArrayList<>();
        fetchedJars = new ArrayList<>();
        ArrayList<Jar> args = getArguments().getParcelableArrayList(ARG_JARS);

        // Preloaded jars are copied into the working list; a non-empty list makes onCreateView
        // skip the network load.
        if (args != null) {
            jars.clear();
            jars.addAll(args);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                // Opens the sheet fully expanded when it is shown, not at its peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_jar, container, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        messageView = binding.tvMessage;
        retryButton = binding.tvRetry;
        progressBar = binding.progressBar;
        // This first adapter has no change listener; it is replaced as soon as a tab selection
        // calls setupAdapter.
        adapter = new CategoryPercentSettingAdapter(getActivity(), jars);
        binding.rvJars.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvJars.setAdapter(adapter);
        bindListeners();
        // bindListeners must run before this line so that selecting tab 1 reaches onTabSelected
        // and puts the dialog into percent mode 2 with a listener-backed adapter.
        binding.tabLayout.getTabAt(1).select();
        // With preloaded jars the list is shown at once; otherwise a load starts, or the offline
        // message is shown.
        if (this.jars != null && this.jars.size() > 0) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            binding.rvJars.setVisibility(View.VISIBLE);
        } else {
            loadJarsOrShowOffline();
        }
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels any pending fetch so that its callbacks do not update views after the dialog is
        // gone.
        disposables.clear();
    }

    private void renderState() {
        try {
            if (loadFailed) {
                // Offline wins over noMember, which wins over the generic error; the generic error
                // text shows only while serverError is false.
                messageView.setText(offline ? getResources().getString(R.string.no_connection)
                        : noMember ? getResources().getString(R.string.no_member)
                        : !serverError ? getResources().getString(R.string.error) : getResources().getString(R.string.no_member));
                messageView.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.rvJars.setVisibility(View.GONE);
                return;
            }

            // fetchedJars is set to an empty list in onCreate, so after a successful or empty load
            // this branch is taken and the list is shown.
            if (fetchedJars != null) {
                applyFetchedJars();
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                binding.rvJars.setVisibility(View.VISIBLE);
                return;
            }

            messageView.setText(getResources().getString(R.string.no_member));
            messageView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            binding.rvJars.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Success with data stores it, also in MainActivity.jars. Success without data marks
     * noMember. Any other result or an exception marks failure.
     */
    private void onJarsLoaded(ListJarReponse result) {
        try {
            if (result.success) {
                if (result.getData() != null) {
                    fetchedJars = result.getData();
                    // Also stores the jars in the static field MainActivity.jars.
                    MainActivity.jars = result.getData();
                    loadFailed = false;
                    return;
                }
                noMember = true;
            }
            loadFailed = true;
        } catch (Exception e) {
            loadFailed = true;
        } finally {
            // The finally block runs even after the early return, so every outcome, including an
            // exception, triggers a render.
            updateView();
        }
    }

    /**
     * Same decisions as renderState, but on success it leaves the message and retry visibility as
     * they are, and it always clears renderPending.
     */
    private void renderStateOnce() {
        try {
            if (loadFailed) {
                messageView.setText(offline ? getResources().getString(R.string.no_connection)
                        : noMember ? getResources().getString(R.string.no_member)
                        : getResources().getString(R.string.error));
                messageView.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.rvJars.setVisibility(View.GONE);
                return;
            }

            if (fetchedJars != null) {
                applyFetchedJars();
                progressBar.setVisibility(View.GONE);
                binding.rvJars.setVisibility(View.VISIBLE);
                return;
            }

            messageView.setText(getResources().getString(R.string.no_member));
            messageView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            binding.rvJars.setVisibility(View.GONE);
        } catch (Exception e) {
        } finally {
            renderPending = false;
        }
    }

    /**
     * Rebuilds the adapter for the given mode over the same jars list; any mode other than 1 or 2
     * keeps the current adapter and only recomputes the totals.
     */
    private void setupAdapter(int mode) {
        try {
            if (mode == 2) {
                this.mode = 2;
                adapter = (new CategoryPercentSettingAdapter(getActivity(), jars, new CategoryPercentSettingAdapter.JarChangeListener() {
                    @Override
                    public void onJarChanged(Jar jar, int position) {
                        try {
                            // The income follows the percent, for example 25% of 2000 gives 500.
                            double income = (double) jar.getPercent() * totalMoney / 100;
                            jar.setIncome(income);
                            jar.getNumberIncome().set(com.landeria.moneyoi.utils.AppHelper.formatMoneyWithCurrency(getActivity(), jar.getIncome()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        updateTotals();
                    }
                }));
                binding.rvJars.setAdapter(adapter);
            } else if (mode == 1) {
                this.mode = 1;
                adapter = (new CategoryMoneySettingAdapter(getActivity(), jars, new CategoryMoneySettingAdapter.OnItemCheckedListener() {
                    @Override
                    public void onItemChecked(Jar jar, int position) {
                        try {
                            // The percent follows the income and is truncated to a whole number,
                            // for example 333 of 1000 is 33.3 and becomes 33; if totalMoney is 0,
                            // the division gives NaN or infinity, which the long cast turns into 0
                            // or Long.MAX_VALUE.
                            jar.setPercent((long) (jar.getIncome() * 100 / totalMoney));
                            jar.getNumberPercent().set(jar.getPercent() + "%");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        updateTotals();
                    }
                }));
                binding.rvJars.setAdapter(adapter);
            }

            updateTotals();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checked jars count toward the totals; the sum is shown as a percent in mode 2 and as
     * money otherwise.
     */
    private void updateTotals() {
        try {
            double totalCheckMoney = 0f;
            long totalCheckPercent = 0;
            for (Jar j : jars) {
                if (j.isCheck()) {
                    totalCheckMoney += j.getIncome();
                    totalCheckPercent += j.getPercent();
                }
            }
            com.landeria.moneyoi.utils.AppHelper.logDebug("dev_tag", "setTotal: " + totalCheckMoney);
            if (mode == 2) {
                totalPercent = totalCheckPercent;
                binding.tvTotal.setText("" + totalCheckPercent);
            } else {
                com.landeria.moneyoi.utils.AppHelper.setMoneyAndReturn(getActivity(), binding.tvTotal, totalCheckMoney);
                totalIncome = totalCheckMoney;
            }
            // Any recalculation shows confirm again and clears a previous error.
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFetchedJars() {
        // A null or empty fetch result leaves jars and the adapter as they are.
        if (fetchedJars == null || fetchedJars.size() <= 0) {
            return;
        }

        // The list is refilled in place because the adapters hold a reference to this same list.
        jars.clear();
        jars.addAll(fetchedJars);

        // Jar id 0 checks every jar and splits the money by each jar's percent;
        // otherwise the whole amount goes to the matching jar.
        if (initialJarId == 0) {
            for (Jar jar : jars) {
                jar.setCheck(true);
                // For example, a jar at 10% of 5000 gets an income of 500.
                jar.setIncome((double) jar.getPercent() * totalMoney / 100);
            }
        } else {
            for (Jar jar : jars) {
                // The matching jar gets 100% and the whole amount; every other jar drops to 0 but
                // keeps its current check state, and if no id matches, every jar drops to 0.
                if (initialJarId == jar.getJarId()) {
                    jar.setCheck(true);
                    jar.setPercent(100);
                    jar.setIncome(totalMoney);
                } else {
                    jar.setPercent(0);
                    jar.setIncome(0);
                }
            }
        }

        com.landeria.moneyoi.utils.AppHelper.sortJarsById(jars);
        // Rebuilds the adapter in the current mode, so the edit callbacks and totals match the new
        // values.
        setupAdapter(mode);
    }

    private void loadJarsOrShowOffline() {
        boolean connected = com.landeria.moneyoi.utils.AppHelper.isNetworkConnected(getActivity());
        // When there is no connection, no request is made and the failure is rendered at once as
        // offline.
        if (connected) {
            fetchJars();
        } else {
            loadFailed = true;
            offline = true;
            updateView();
        }
    }
}
