/*
 * Bottom-sheet fragment that loads the user's jars from the API, lists them sorted by id with a
 * given jar preselected, and passes the chosen jar to a listener only when its amount covers the
 * requested amount. onCreate reads the amount and jar id from the arguments and builds the API
 * service, and onCreateView inflates the layout, wires the adapter and listeners, then starts
 * loading. Request outcomes set the flags hasError, noConnection and noMember, which refreshState
 * turns into visibility of the list, progress bar, status text and retry link. Pending requests
 * are held in a CompositeDisposable that is cleared when the view is destroyed.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class JarChooserDialog extends BottomSheetDialogFragment implements JarSelectionAdapter.OnJarSelectedListener {

    private MoneyOiApiService apiService;
    private CompositeDisposable disposables;
    private DialogChooseJarBinding binding;

    private TextView emptyText;
    private TextView retryView;
    private ProgressBar progressBar;
    private JarSelectionAdapter jarAdapter;
    private double amount;

    private List<Jar> jars = null;
    private List<Jar> fetchedJars;
    /**
     * Bundle key for the amount; newInstance writes it and onCreate reads it back.
     */
    private static String ARG_AMOUNT = "money";

    private boolean loading;
    private boolean hasError;
    private boolean serverFlag;
    private boolean noMember;
    private boolean noConnection;
    private Jar selectedJar;
    private OnJarChosenListener listener;
    /**
     * Zero means nothing is preselected, and bindJars skips its search in that case.
     */
    private int selectedJarId = 0;

    public interface OnJarChosenListener {
        void onJarChosen(Jar jar);
    }

    /**
     * The amount is unboxed into the bundle, so d must not be null; the id goes under "jarId", the
     * key onCreate reads.
     */
    public static JarChooserDialog newInstance(Double d, int jarId) {
        Bundle bundle = new Bundle();
        bundle.putDouble(ARG_AMOUNT, d);
        bundle.putInt("jarId", jarId);
        JarChooserDialog settleModal = new JarChooserDialog();
        settleModal.setArguments(bundle);
        return settleModal;
    }

    public JarChooserDialog() {
        this.disposables = new CompositeDisposable();
    }

    /**
     * On error the message is chosen in order: no connection, then no member, then the generic
     * error, falling back to no_member only when serverFlag is set. Any exception is swallowed,
     * for example getResources throwing once the fragment is detached.
     */
    private void updateStatus() {

        try {
            if (this.hasError) {
                if (this.noConnection) {
                    this.emptyText.setText(getResources().getString(R.string.no_connection));
                } else if (this.noMember) {
                    this.emptyText.setText(getResources().getString(R.string.no_member));
                } else if (!this.serverFlag) {
                    this.emptyText.setText(getResources().getString(R.string.error));
                } else {
                    this.emptyText.setText(getResources().getString(R.string.no_member));
                }
                this.emptyText.setVisibility(View.VISIBLE);
                this.retryView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);

            } else if (this.fetchedJars != null ) {
                this.bindJars();
                this.progressBar.setVisibility(View.GONE);
                this.emptyText.setVisibility(View.GONE);
                this.retryView.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.VISIBLE);
            } else {
                this.emptyText.setText(getResources().getString(R.string.no_member));
                this.emptyText.setVisibility(View.VISIBLE);
                this.retryView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Same branches as updateStatus, but on success it leaves the status and retry views as they
     * are, and it always clears loading in the finally block.
     */
    private void updateStatusLoaded() {

        try {
            if (this.hasError) {
                if (this.noConnection) {
                    this.emptyText.setText(getResources().getString(R.string.no_connection));
                } else if (this.noMember) {
                    this.emptyText.setText(getResources().getString(R.string.no_member));
                } else {
                    this.emptyText.setText(getResources().getString(R.string.error));
                }
                this.emptyText.setVisibility(View.VISIBLE);
                this.retryView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            } else if (this.fetchedJars != null ) {
                this.bindJars();
                this.progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.VISIBLE);
            } else {
                this.emptyText.setText(getResources().getString(R.string.no_member));
                this.emptyText.setVisibility(View.VISIBLE);
                this.retryView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                binding.recyclerJars.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        } finally {
            this.loading = false;
        }
    }

    /**
     * jars is the same list object the adapter holds, so it must be refilled in place rather than
     * replaced. For example, fetched ids [3,1,2] with selectedJarId 2 sort to [1,2,3]; jar 2 is
     * checked, becomes selectedJar and sets selectedPosition to 1.
     */
    private void bindJars() {
        if (this.fetchedJars != null && this.fetchedJars.size() > 0) {
            // Clearing first keeps a retry from appending duplicates.
            this.jars.clear();
            this.jars.addAll(this.fetchedJars);
            AppHelper.sortJarsById(this.jars);

            if (selectedJarId != 0) {
                for (int i=0; i<this.jars.size(); i++) {
                    Jar jar = this.jars.get(i);
                    if (jar.getJarId() == selectedJarId) {
                        jar.setCheck(true);
                        selectedJar = jar;
                        jarAdapter.selectedPosition = i;
                        // Only the first jar with a matching id is marked.
                        break;
                    };
                }
            }
            this.jarAdapter.notifyDataSetChanged();
        }
    }

    private void loadJars() {
        // When offline no request is made, and setting both flags makes updateStatus show the
        // no_connection text.
        if (AppHelper.isNetworkConnected(this.getActivity())) {
            this.requestJars();
        } else {
            this.hasError = true;
            this.noConnection = true;
            this.refreshState();
        }
    }

    private void refreshState() {
        if (this.loading) {
            this.updateStatusLoaded();
        } else {
            this.updateStatus();
        }
    }

    private void requestJars() {
        // The stored token is sent as a Bearer header; the work subscribes on the io scheduler and
        // observes on the main thread, so the callbacks can touch views.
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        Single<ListJarReponse> single = this.apiService.getJarList("Bearer " + token, "YOUR_APP_ID", "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListJarReponse> observer = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onSuccess(ListJarReponse response) {
                onJarsLoaded(response);
            }

            @Override
            public void onError(Throwable error) {
                // Only hasError is set here, so the text shown depends on whichever of
                // noConnection or noMember was already set, usually giving the generic error.
                JarChooserDialog.this.hasError = true;
                JarChooserDialog.this.refreshState();
            }
        };
        single.subscribe(observer);
        // Tracking the observer lets onDestroyView dispose it, so no callback reaches views that
        // are gone.
        this.disposables.add(observer);
    }

    /**
     * Three outcomes: success with data stores it and clears the error; success with null data
     * marks no member; failure or any exception marks a generic error. The finally block refreshes
     * the views in every case.
     */
    private void onJarsLoaded(ListJarReponse response) {
        try {
            if (response.success) {
                if (response.getData() != null) {
                    this.fetchedJars = response.getData();
                    this.hasError = false;
                } else {
                    this.hasError = true;
                    this.noMember = true;
                }
            } else {
                this.hasError = true;
            }
        } catch (Exception ex) {
            this.hasError = true;
        } finally {
            this.refreshState();
        }
    }

    private void setupListeners() {

        // Retry does nothing once noMember is set. Otherwise it clears the error and connection
        // flags, shows the progress bar and reloads.
        this.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!noMember) {
                    JarChooserDialog.this.hasError = false;
                    JarChooserDialog.this.noConnection = false;
                    JarChooserDialog.this.emptyText.setVisibility(View.GONE);
                    JarChooserDialog.this.retryView.setVisibility(View.GONE);
                    JarChooserDialog.this.progressBar.setVisibility(View.VISIBLE);
                    JarChooserDialog.this.loadJars();
                }
            }
        });


        // With a selection, a jar amount at or above the requested amount notifies the listener
        // and dismisses; if no listener is set the sheet stays open. For example, amount 50
        // against a jar holding 40 shows the not-enough text and hides the confirm button.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedJar != null) {
                    if (selectedJar.getAmount() >= amount) {
                        if (listener != null) {
                            listener.onJarChosen(selectedJar);
                            dismiss();
                        }
                    } else {
                        binding.txtNotEnough.setVisibility(View.VISIBLE);
                        binding.btnConfirm.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void setListener(OnJarChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onJarSelected(Jar jar) {
        // Picking a different jar restores the confirm button that an insufficient jar hid, while
        // tapping the same jar again leaves it hidden.
        if (selectedJar != null) {
            if (jar.getJarId() != selectedJar.getJarId()) {
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.txtNotEnough.setVisibility(View.GONE);
            };
        };
        this.selectedJar = jar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // 0 is DialogFragment.STYLE_NORMAL, combined with the app's bottom-sheet theme.
            setStyle(0, R.style.AppBottomSheetDialogTheme);
            apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
            // If the fragment was created without newInstance, getArguments returns null; the
            // exception is printed and amount and selectedJarId stay 0.
            this.amount = getArguments().getDouble(ARG_AMOUNT);
            this.selectedJarId = getArguments().getInt("jarId");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            public void onShow(DialogInterface dialog) {

                FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                // expand the sheet fully once it is shown
                BottomSheetBehavior.from((View) bottomSheet).setState(3);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_jar, container, false);

        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.emptyText = this.binding.txtStatus;
        this.retryView = this.binding.txtRetry;
        this.progressBar = this.binding.progressBar;
        // The adapter receives jars by reference, which is why bindJars only mutates this list.
        this.jars = new ArrayList<Jar>();
        this.fetchedJars = new ArrayList<Jar>();
        this.jarAdapter = new JarSelectionAdapter(getActivity(), this.jars, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerJars.setLayoutManager(layoutManager);
        binding.recyclerJars.setAdapter(this.jarAdapter);

        this.setupListeners();
        // Loading starts last because refreshState needs the views and listeners already set up.
        this.loadJars();

        return binding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests but keeps the composite usable if the view is created
        // again.
        this.disposables.clear();
        super.onDestroyView();
    }
}
