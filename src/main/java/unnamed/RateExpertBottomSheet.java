/*
 * Shows a bottom-sheet dialog, opened fully expanded, in which the user picks a rating from a
 * horizontal list and types a comment. Both are then posted for the expert id given to
 * newInstance. onCreateView reads the id from the arguments, builds the API service, and wires the
 * list and the submit button. A submit first checks the network, then sends the request on an IO
 * thread and handles the result on the main thread. On success the optional listener is told and
 * the sheet closes; failures show an error toast. Pending requests are kept in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import es.dmoral.toasty.Toasty;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RateExpertBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; it is null until then.
     */
    AbstractRateDialogBinding binding;
    private MoneyOiApiService apiService;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String expertId;
    /**
     * Defaults to 5, so submitting without touching the list sends 5. Each selection in the list
     * overwrites it.
     */
    private int rating = 5;
    private RatingListener listener;

    /**
     * The id is stored in the arguments bundle under "expertId", so it survives re-creation of the
     * fragment. onCreateView reads it back with the same key.
     */
    public static RateExpertBottomSheet newInstance(String expertId) {
        RateExpertBottomSheet fragment = new RateExpertBottomSheet();
        Bundle args = new Bundle();
        args.putString("expertId", expertId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sends the stored token as a Bearer header, with the rating under "rate" and the comment
     * under "content" in the request map.
     */
    private void submitRating(int rating, String note) {
        String token = AppHelper.getStringPref("token", getActivity(), "code_pin");
        AppHelper.logDebug("appdev", "TokenHome: [redacted]");
        Map<String, Object> options = new HashMap<>();
        options.put("rate", rating);
        options.put("content", note);

        // Work runs on an IO thread and results arrive on the main thread, so the callbacks can
        // show toasts and call dismiss.
        Single<CommonReponse> apiSingle = apiService.rateFinancier("Bearer " + token, "YOUR_APP_KEY",
                "android", expertId, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The observer is added to disposables after subscribing, so clearing them in
        // onDestroyView stops its callbacks once the view is gone.
        DisposableSingleObserver<CommonReponse> apiObserver = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable throwable) {
                Toasty.error(getActivity(), getResources().getString(R.string.error)).show();
            }

            @Override
            public void onSuccess(CommonReponse response) {
                // A response with success false gets the same error toast as a failed request, and
                // the sheet stays open so the user can submit again.
                if (response.success) {
                    if (listener != null)
                        listener.onRated();
                    dismiss();
                } else {
                    Toasty.error(getActivity(), getResources().getString(R.string.error)).show();
                }

            }
        };
        apiSingle.subscribe(apiObserver);
        disposables.add(apiObserver);
    }

    /**
     * May be left unset; onSuccess checks for null before calling it.
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public interface RatingListener {
        void onRated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before onCreateDialog builds the dialog, or the
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's frame exists only once the dialog is shown, so its state is set in the show
        // listener. STATE_EXPANDED opens the sheet fully rather than at its peek height.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rate_expert, container, false);
        // The service is created here, so submitRating works only after onCreateView has run. This
        // holds because submissions come only from the button wired below.
        apiService = ApiClient.getClient(getActivity()).create(MoneyOiApiService.class);
        // Requires the fragment to have been made by newInstance; without arguments this line
        // throws NullPointerException.
        expertId = getArguments().getString("expertId");
        // The adapter is built with the count 5. Its callback parameter shadows the rating field,
        // so the field is written through RateExpertBottomSheet.this.
        RatingAdapter ratingAdapter = new RatingAdapter(getActivity(), 5, new RatingAdapter.OnRatingSelected() {
            @Override
            public void onRatingSelected(int rating) {
                RateExpertBottomSheet.this.rating = rating;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(ratingAdapter);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the check returns false, nothing is sent.
                if (!AppHelper.checkNetworkOrShowError(getActivity()))
                    return;
                // The comment is sent as typed, and may be an empty string.
                String note = binding.commentInput.getText().toString();
                submitRating(rating, note);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes pending observers but keeps the container usable, so a view created
        // again can add new requests. It also means a late response does not dismiss or read
        // resources after the view is gone.
        disposables.clear();
        super.onDestroyView();
    }
}
