/*
 * Shows a bottom sheet that loads a jar list from the API, lets the user tap one and confirms it
 * to a registered listener. onCreateView builds the list and calls loadJars, which either starts a
 * background request or records a no-connection failure. Every outcome is stored in status flags,
 * and updateState redraws the sheet from them. Fetched jars are copied into the list the adapter
 * holds. Taps only record selectedJar until the confirm button hands it on and dismisses the
 * sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.JarSelectionAdapter;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.ListJarReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChooseJarDialog extends BottomSheetDialogFragment implements JarSelectionAdapter.OnJarSelectedListener {

    /**
     * Called once per successful confirm, with the jar selected at that moment.
     */
    public interface OnJarPickedListener {
        void onJarPicked(Jar jar);
    }

    private ChooseJarDialog.OnJarPickedListener listener;
    private JarSelectionAdapter jarAdapter;
    private DialogChooseJarBinding binding;
    private TextView emptyText;
    private TextView retryButton;
    private ProgressBar progressBar;

    /**
     * The last list from a successful response; it is replaced, never merged, on each success.
     */
    private List<Jar> serverJars;
    /**
     * The same list instance the adapter was given, so it is changed in place with clear and add
     * and must not be reassigned, or the adapter would keep showing the old list.
     */
    private List<Jar> jars;
    /**
     * When true, populateJars puts a synthetic jar at position 0 with id 0 holding the sum of all
     * amounts.
     */
    private boolean showAll;
    /**
     * Stays null until a row is tapped, and confirm does nothing while it is null.
     */
    private Jar selectedJar;

    private boolean loading;
    /**
     * loadFailed marks any failed load, and noConnection and noMember pick its message; retry
     * clears only the first two.
     */
    private boolean loadFailed;
    private boolean noConnection;
    private boolean noMember;
    private boolean errorFlag;

    private static String ARG_SHOW_ALL = "all_jar";

    /**
     * Holds the in-flight request so onDestroyView can dispose it before the views go away.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MoneyOiApiService apiService;

    /**
     * Use this factory rather than the constructor, because onCreateView reads the show-all flag
     * back from the arguments bundle under ARG_SHOW_ALL.
     */
    public static ChooseJarDialog newInstance(boolean showAll) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_ALL, showAll);
        ChooseJarDialog fragment = new ChooseJarDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a response has set noMember, retry is ignored, because that flag is never
                // reset here. Otherwise the status views are hidden, the spinner is shown and a
                // fresh load starts.
                if (!noMember) {
                    loadFailed = false;
                    noConnection = false;
                    emptyText.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    loadJars();
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection or no listener the tap is ignored and the sheet stays open.
                if (selectedJar != null && listener != null) {
                    listener.onJarPicked(selectedJar);
                    dismiss();
                }
            }
        });
    }

    public void setListener(ChooseJarDialog.OnJarPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onJarSelected(Jar jar) {
        selectedJar = jar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, since it has no effect on an existing
        // one.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // On each show, finds the sheet container by the Material design_bottom_sheet id and
        // forces it expanded, so the sheet opens at full height rather than at its peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DialogChooseJarBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_choose_jar, container, false);
        binding.progressBar.setVisibility(View.VISIBLE);

        emptyText = binding.txtStatus;
        retryButton = binding.txtRetry;
        progressBar = binding.progressBar;

        showAll = getArguments().getBoolean(ARG_SHOW_ALL);

        jars = new ArrayList<>();
        serverJars = new ArrayList<>();

        jarAdapter = new JarSelectionAdapter(getActivity(), jars, this);
        binding.recyclerJars.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerJars.setAdapter(jarAdapter);
        // Bound only after the views are cached above, since the click handlers use those fields.
        bindListeners();

        loadJars();

        return binding.getRoot();
    }

    private void showState() {
        try {
            if (loadFailed) {
                if (noConnection) {
                    emptyText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    emptyText.setText(getResources().getString(R.string.no_member));
                } else {
                    emptyText.setText(getResources().getString(R.string.error));
                }
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            } else if (serverJars != null) {
                populateJars();
                progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.VISIBLE);
            } else {
                emptyText.setText(getResources().getString(R.string.no_member));
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            loading = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests here keeps a late response from touching views of a destroyed
        // layout.
        disposables.clear();
        super.onDestroyView();
    }

    private void fetchJars() {
        // The stored token is sent with a "Bearer " prefix, a fixed id and the string "android".
        final String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        final String moneyId = "YOUR_APP_ID";

        // Both callbacks run on the main thread because of observeOn below, so they can update
        // views. onError only sets loadFailed, which gives the generic error text unless
        // noConnection or noMember is already set.
        DisposableSingleObserver<ListJarReponse> observer = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onError(Throwable e) {
                loadFailed = true;
                updateState();
            }

            @Override
            public void onSuccess(ListJarReponse model) {
                handleResponse(model);
            }
        };
        apiService.getJarList("Bearer " + token, moneyId, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    private void handleResponse(ListJarReponse model) {
        try {
            // A response with success false counts as a generic failure, and a null data list
            // counts as no member.
            if (!model.success) {
                loadFailed = true;
                return;
            }
            if (model.getData() == null) {
                noMember = true;
                loadFailed = true;
                return;
            }
            serverJars = model.getData();
            loadFailed = false;
        } catch (Exception ex) {
            loadFailed = true;
        } finally {
            // The finally redraws on every path, including the early returns and a thrown
            // exception, so each response ends in a visible state.
            updateState();
        }
    }

    private void populateJars() {
        // An empty or null list leaves the displayed rows unchanged.
        if (serverJars != null && serverJars.size() > 0) {
            jars.clear();
            jars.addAll(serverJars);
            // Sorting runs before the aggregate is inserted, so the aggregate stays first whatever
            // order the sort yields.
            AppHelper.sortJarsById(jars);
            if (showAll) {
                // Example: amounts 10.5 and 4.5 add an entry with id 0 and amount 15.0 at index 0,
                // giving three rows.
                double total = 0.0;
                for (Jar j : jars) {
                    total += j.getAmount();
                }
                Jar allJar = new Jar();
                allJar.setJarId(0);
                allJar.setAmount(total);
                jars.add(0, allJar);
            }
            jarAdapter.notifyDataSetChanged();
        }
    }

    private void loadJars() {
        // Offline devices get the no-connection message without any request being made.
        if (AppHelper.isNetworkConnected(getActivity())) {
            fetchJars();
        } else {
            loadFailed = true;
            noConnection = true;
            updateState();
        }
    }

    private void updateState() {
        if (loading) {
            showState();
        } else {
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        try {
            // For a failure, the no-connection message wins, then no member, then the generic
            // error.
            if (loadFailed) {
                if (noConnection) {
                    emptyText.setText(getResources().getString(R.string.no_connection));
                } else if (noMember) {
                    emptyText.setText(getResources().getString(R.string.no_member));
                } else if (!errorFlag) {
                    emptyText.setText(getResources().getString(R.string.error));
                } else {
                    emptyText.setText(getResources().getString(R.string.no_member));
                }
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            } else if (serverJars != null) {
                populateJars();
                progressBar.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.VISIBLE);
            } else {
                emptyText.setText(getResources().getString(R.string.no_member));
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
