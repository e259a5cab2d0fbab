/*
 * Lets the user adjust an amount for one asset and posts it to the server as an add or remove
 * transaction. onCreate reads the asset and action type from the launching intent, fills in the
 * name, icon, currency and a read-only exchange rate, and only then wires the buttons. The plus
 * and minus buttons step the amount text by one. Save parses the amount and calls sendAssetChange,
 * which shows the loading dialog and subscribes an RxJava request that runs on an IO thread and
 * reports back on the main thread. Success broadcasts a refresh inside this app's package and
 * finishes the screen, and errors show a toast.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ScreenDetailBinding;
import es.dmoral.toasty.Toasty;

public class PlusOtherAssetActivity extends BaseActivity {

    /**
     * Set from the "type" extra, which defaults to 0. Only the value 1 selects an add, and any
     * other value selects a remove.
     */
    private int actionType;
    /**
     * Read from the "data" extra. When it is null, no click listener is attached at all.
     */
    private Asset asset;
    private MoneyOiApiService apiService;
    /**
     * Holds the request observers so onDestroy can cancel any that are still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ScreenDetailBinding binding;


    /**
     * Posts the change as a transaction. The loading dialog is shown before the network check, and
     * the two callbacks, or a missing network, dismiss it. Nothing is sent when no network is
     * reported available.
     */
    private void sendAssetChange(double amount, String assetId) {
        showLoadingDialog();
        Map<String, Object> data = new HashMap<>();

        try {
            // Example: start(activity, asset, 1) sends "add_asset", while 0, 2 or a missing extra
            // all send "remove_asset". The same amount is sent as both amount and assetAmount.
            data.put("type", actionType == 1 ? "add_asset" : "remove_asset");
            data.put("content", "");
            data.put("amount", amount);
            data.put("assetAmount", amount);
            data.put("assetId", assetId);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The token read from preferences is sent as a Bearer authorization header.
        String token = AppHelper.getStringPref("token", this, "code_pin");

        if (AppHelper.isNetworkConnected(this)) {
            // A new service is built for each send, replacing the one created in onCreate.
            apiService = ApiClient.getClient(PlusOtherAssetActivity.this).create(MoneyOiApiService.class);
            // subscribeOn runs the call on the IO scheduler, and observeOn delivers onSuccess and
            // onError on the main thread, where the dialog and toast calls must run.
            Single<CommonReponse> request = apiService.addTransaction(
                    "Bearer " + token,
                    "YOUR_APP_KEY",
                    "android",
                    data
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(PlusOtherAssetActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse resp) {
                    dismissDialog(loadingDialog);
                    // A response that arrives but reports success as false is treated as an error,
                    // and the screen stays open.
                    if (resp.success) {
                        // setPackage limits the refresh broadcast to receivers inside this
                        // application.
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(PlusOtherAssetActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            request.subscribe(observer);
            // The observer is added after subscribe so it is disposed with the others. The cast
            // requires the DisposableSingleObserver to be a Disposable, or it throws ClassCastException.
            disposables.add(observer);
        } else {
            dismissDialog(loadingDialog);
            Toasty.error(PlusOtherAssetActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
        }
    }


    /**
     * Returns true only when a showing dialog was dismissed, and false for a null or hidden
     * dialog. A dismiss that throws is logged but still counts as true.
     */
    private boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private void setupClickListeners() {
        // These listeners are attached from onCreate only after the asset is loaded, because save
        // reads asset.get_id().
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseDouble throws NumberFormatException on empty text or text that is not a
                // plain number, and then the amount is left as it is.
                double inputValue;
                try {
                    inputValue = Double.parseDouble(binding.editAmount.getText().toString());
                } catch (NumberFormatException ex) {
                    return;
                }

                // The result must stay above zero. For example, 1.5 becomes 0.5, but 1 or 0.8
                // stays unchanged because 0 and -0.2 fail the check.
                if ((inputValue - 1) > 0) {
                    binding.editAmount.setText("" + AppHelper.formatMoneyPlain((inputValue - 1), PlusOtherAssetActivity.this));
                }
            }
        });
        binding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double inputValue;
                try {
                    inputValue = Double.parseDouble(binding.editAmount.getText().toString());
                } catch (NumberFormatException ex) {
                    return;
                }
                // Plus has no upper bound. For example, 2 becomes 3, formatted through
                // formatMoneyPlain.
                binding.editAmount.setText("" + AppHelper.formatMoneyPlain((inputValue + 1), PlusOtherAssetActivity.this));
            }
        });
        binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parsing and sending share one try. Unparseable input or a null asset is
                    // logged and reported with an error toast, and nothing is sent.
                    double amount = Double.parseDouble(binding.editAmount.getText().toString());
                    sendAssetChange(amount, asset.get_id());


                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toasty.error(PlusOtherAssetActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                }

            }
        });
    }


    /**
     * Shared by sendAssetChange, its callbacks and onDestroy, which all dismiss it through
     * dismissDialog, so a null value is tolerated.
     */
    DescriptionDialog loadingDialog;

    private void showLoadingDialog() {
        if (dismissDialog(loadingDialog)) {
            return;
        }
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show();
    }

    /**
     * Puts the asset under "data" and the action type under "type", the same keys that onCreate
     * reads back.
     */
    public static void start(Activity activity, Asset asset, int type) {
        Intent intent = new Intent(activity, PlusOtherAssetActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", asset);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient(PlusOtherAssetActivity.this).create(MoneyOiApiService.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_plus_other_asset);
        try {
            // All setup below runs in one try. A failure at any step skips the rest, including the
            // click listeners. An exchange ratio that does not parse only leaves the rate empty.
            asset = getIntent().getParcelableExtra("data");


            actionType = getIntent().getIntExtra("type", 0);
            if (asset != null) {
                if (asset.getIcon() != null && asset.getIcon().length() > 0) {
                    binding.txtIcon.setText(asset.getIcon());
                    binding.txtIcon.setVisibility(View.VISIBLE);
                    binding.imageIcon.setVisibility(View.GONE);
                }

                binding.editName.setHint("");

                if (asset.getName() != null) {
                    binding.editName.setText(asset.getName());
                }
                // mutate gives this view its own copy of the drawable, so recoloring it does not
                // change other views that share the same resource. The cast throws if the
                // background is not a GradientDrawable, and the outer catch then skips the click
                // listeners.
                binding.layoutChecked.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
                GradientDrawable shape = ((GradientDrawable) binding.layoutChecked.getBackground().mutate());
                shape.setColor(getResources().getColor(R.color.color_text_checked));

                if (asset.getCurrencyUnit() != null && asset.getCurrencyUnit().length() > 0) {
                    binding.txtCurrency.setText(asset.getCurrencyUnit());
                }
                try {
                    String rate = AppHelper.formatMoneyPlain(Double.parseDouble(asset.getExchangeRatioToCurrency()), this);
                    binding.editExchangeRate.setText(rate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The rate is shown but cannot be edited.
                binding.editExchangeRate.setEnabled(false);
                setupClickListeners();


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending request from calling finish or showing
        // a toast on a destroyed activity.
        disposables.dispose();
        dismissDialog(loadingDialog);
        super.onDestroy();
    }
}
