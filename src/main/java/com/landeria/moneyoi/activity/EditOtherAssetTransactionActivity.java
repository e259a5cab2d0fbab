/*
 * Edits the amount of an existing asset transaction. onCreate reads the TranstactionAsset from the
 * "data" extra, shows its asset's icon, name, currency and exchange rate read-only, and puts the
 * transaction amount in the editable field. The plus and minus buttons step that amount by one.
 * Save parses the amount and passes it with the transaction id to submitTransaction, which sends a
 * JSON update and, on success, broadcasts a refresh and finishes. progressDialog and disposables
 * are shared between the request and onDestroy.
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
import com.landeria.moneyoi.model.TranstactionAsset;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import unnamed.ScreenDetailBinding;
import es.dmoral.toasty.Toasty;

public class EditOtherAssetTransactionActivity extends BaseActivity {
	private ScreenDetailBinding binding;
	private MoneyOiApiService apiService;
	private Asset asset;
	private TranstactionAsset transaction;
	DescriptionDialog progressDialog;
	private CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Returns true only when a showing dialog was dismissed; a null or hidden dialog is left
	 * alone, and a failure to dismiss is printed.
	 */
	private boolean dismissDialog(Dialog dialog) {
		boolean hasDialog = false;
		if (dialog != null && dialog.isShowing()) {
			hasDialog = true;
			try {
				dialog.dismiss();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return hasDialog;
	}

	/**
	 * The dialog opens before the network check here, so the offline path has to close it again.
	 * The body repeats the amount as both "amount" and "assetAmount", with empty content.
	 */
	private void submitTransaction(double amount, String transactionId) {

		showProgressDialog();

		try {

			Map<String, Object> params = new HashMap<>();
			params.put("content", "");
			params.put("amount", amount);
			params.put("assetAmount", amount);

			String strEntity = new JSONObject(params).toString();

			RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
					strEntity);

			String accessToken = AppHelper.getStringPref("token", this, "code_pin");

			if (!AppHelper.checkNetworkOrShowError(this)) {
				dismissDialog(progressDialog);
				return;
			}

			apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
			// A true success flag sends a broadcast limited to this package so other screens
			// reload, then finishes. A false flag or a failed call shows the same error toast and
			// keeps the edit on screen.
			DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
				@Override
				public void onError(Throwable th) {
					dismissDialog(progressDialog);

					Toasty.error(EditOtherAssetTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
				}

				@Override
				public void onSuccess(CommonReponse commonReponse) {
					dismissDialog(progressDialog);

					if (commonReponse.success) {
						Intent intent = new Intent("action.refresh.filter");
						intent.setPackage(getPackageName());
						sendBroadcast(intent);

						finish();
					} else {
						Toasty.error(EditOtherAssetTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
					}
				}
			};
			// Subscribed on io and observed on the main thread, so the callbacks can touch the
			// dialog and views.
			apiService.updateTransaction("Bearer " + accessToken, "YOUR_API_KEY", "android", transactionId, body)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
			disposables.add(observer);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void setupClickListeners() {
		binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		binding.btnMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Steps down by one but only writes results above zero: 1.5 becomes 0.5, while
					// 1 would give 0 and is ignored. Text that doesn't parse is printed and
					// skipped.
					double amount = Double.parseDouble(binding.editAmount.getText().toString()) - 1;
					if (amount > 0)
						binding.editAmount.setText("" + AppHelper.formatMoneyPlain(amount, EditOtherAssetTransactionActivity.this));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
		});

		binding.btnPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Steps up by one, with no upper bound.
					double amount = Double.parseDouble(binding.editAmount.getText().toString()) + 1;
					binding.editAmount.setText("" + AppHelper.formatMoneyPlain(amount, EditOtherAssetTransactionActivity.this));
				} catch (NumberFormatException ex) {
					ex.printStackTrace();
				}
			}
		});

		binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A non-numeric amount throws here and is only printed, so nothing is sent.
					double amount = Double.parseDouble(binding.editAmount.getText().toString());
					submitTransaction(amount, transaction.get_id());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	private void showProgressDialog() {

		// If a dialog is already showing, this only closes it and returns.
		if (dismissDialog(progressDialog)) return;

		progressDialog = new DescriptionDialog(this);
		progressDialog.show();
	}

	/**
	 * The transaction travels as the "data" extra read in onCreate.
	 */
	public static void start(Activity activity, TranstactionAsset asset) {
		Intent intent = new Intent(activity, EditOtherAssetTransactionActivity.class);
		intent.putExtra("data", asset);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_plus_other_asset);

		// Listeners are wired before the display code, so a failure there, such as an exchange
		// rate that doesn't parse, still leaves the buttons working. A null asset skips the
		// display entirely.
		try {
			transaction = getIntent().getParcelableExtra("data");
			asset = transaction.getAssetInfo();

			setupClickListeners();

			if (asset != null) {
				if (asset.getIcon() != null && asset.getIcon().length() > 0) {
					binding.txtIcon.setText(asset.getIcon());
					binding.txtIcon.setVisibility(View.VISIBLE);
					binding.imageIcon.setVisibility(View.GONE);
				}

				if (asset.getName() != null)
					binding.editName.setText(asset.getName());

				binding.layoutChecked.setBackground(getResources().getDrawable((R.drawable.bg_corner_40)));
				// mutate gives this view its own drawable state, so the recolor does not affect
				// other users of bg_corner_40.
				GradientDrawable drawable = (GradientDrawable) binding.layoutChecked.getBackground().mutate();
				drawable.setColor(getResources().getColor(R.color.color_text_checked));

				if (asset.getCurrencyUnit() != null && asset.getCurrencyUnit().length() > 0)
					binding.txtCurrency.setText(asset.getCurrencyUnit());

				// The ratio arrives as a string and is parsed to a double before formatting; the
				// field is then disabled so the rate can't be edited.
				String rate = AppHelper.formatMoneyPlain(Double.parseDouble(asset.getExchangeRatioToCurrency()), this);
				binding.editExchangeRate.setText(rate);
				binding.editExchangeRate.setEnabled(false);
				binding.editExchangeRate.setTextColor(getResources().getColor(R.color.DimGray));
				binding.editName.setTextColor(getResources().getColor(R.color.DimGray));
				binding.editName.setHint("");

				// The raw amount is shown unformatted; a plus or minus press rewrites it through
				// formatMoneyPlain.
				binding.editAmount.setText("" + transaction.getAmount());
				binding.txtCurrency.setTextColor(getResources().getColor(R.color.DimGray));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		disposables.dispose();
		// Closes any dialog still showing so its window does not outlive the activity.
		dismissDialog(progressDialog);
		super.onDestroy();
	}
}
