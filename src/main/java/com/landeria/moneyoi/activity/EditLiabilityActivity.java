/*
 * Edits the name and emoji icon of an existing liability and sends them to the server. onCreate
 * reads the Asset from the "data" extra and wires a calculator keypad to the amount field. It then
 * fills in the name and icon and hides the amount and keypad layouts. Tapping the icon row opens
 * the emoji picker, and the picked emoji updates the shared icon field. Save passes the name and a
 * stored currency code to submitLiability, which sends the update for the asset's id and, on
 * success, broadcasts a refresh and finishes.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.AddTransactionActivity.CalculatorState;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.AddAssetReponse;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.xlythe.math.Constants;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityAddLiabilityBinding;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import es.dmoral.toasty.Toasty;

public class EditLiabilityActivity extends BaseActivity
		implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {
	// The calculator button that was most-recently pressed.
	private View lastClickedView;
	/**
	 * Evaluates the amount field's expression and reports back through onResult; initCalculator
	 * hands its solver to the field as well.
	 */
	private ExpressionEvaluator calculatorHelper;
	/**
	 * Starts null, so the first setCalculatorState call from initCalculator always applies the
	 * delete-key visibility.
	 */
	private CalculatorState calculatorState;
	/**
	 * Converts between the evaluator's symbols and localized display text; used to restore a saved
	 * expression into the field.
	 */
	private SymbolMapper calculatorView;
	private ActivityAddLiabilityBinding binding;
	private double amount;
	private MoneyOiApiService apiService;
	private CompositeDisposable disposables = new CompositeDisposable();
	DescriptionDialog progressDialog;
	private Asset asset;
	/**
	 * Sent as "icon" on save; stays empty unless the asset already has one or the picker returns
	 * one.
	 */
	private String icon = "";

	/**
	 * Returns true only when a showing dialog was dismissed. A null or hidden dialog is left
	 * alone, and an exception from dismiss is printed and swallowed.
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
	 * A non-empty icon swaps the image placeholder for the emoji text and seeds the icon field, so
	 * saving without picking keeps the current emoji. The amount and keypad layouts are hidden,
	 * and the request built in submitLiability carries no amount. Any exception, for example from
	 * a null asset, is printed and leaves the form partly filled.
	 */
	private void bindAssetData() {
		try {
			binding.editName.setText(asset.getName() != null ? asset.getName() : "");
			if (asset.getIcon() != null && asset.getIcon().length() > 0) {
				binding.imageIcon.setVisibility(View.GONE);
				binding.txtIcon.setText(asset.getIcon());
				binding.txtIcon.setVisibility(View.VISIBLE);
				icon = asset.getIcon();
			}

			binding.layoutMoney.setVisibility(View.GONE);
			binding.layoutKeyboard.setVisibility(View.GONE);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Save reads the name and a currency code from preferences before sending. An exception on the
	 * way shows an error toast instead.
	 */
	private void setupClickListeners() {
		binding.layoutChooseIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EditLiabilityActivity.this, ChooseEmoijActivity.class);
				// The picker's answer comes back in onActivityResult under this same request code.
				startActivityForResult(intent, emojiRequestCode);
				AppHelper.slideInTransition(EditLiabilityActivity.this);
			}
		});

		binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String name = binding.editName.getText().toString();
					String currencyCode = AppHelper.getStringPref("money_type_v2", EditLiabilityActivity.this, "code_pin");
					submitLiability(name, currencyCode, amount);
				} catch (Exception ex) {
					Toasty.error(EditLiabilityActivity.this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
					ex.printStackTrace();
				}
			}
		});
	}

	/**
	 * If a dialog is already showing, this call only dismisses it and returns, so afterwards no
	 * dialog is on screen.
	 */
	private void showProgressDialog() {

		if (dismissDialog(progressDialog)) return;

		progressDialog = new DescriptionDialog(this);
		progressDialog.show();
	}

	/**
	 * The Asset travels as the "data" extra, which onCreate reads back with getParcelableExtra.
	 */
	public static void start(Activity activity, Asset asset) {
		Intent intent = new Intent(activity, EditLiabilityActivity.class);
		intent.putExtra("data", asset);
		activity.startActivity(intent);
	}

	/**
	 * Shared by the picker launch and onActivityResult to recognize the emoji result.
	 */
	int emojiRequestCode = 1;

	/**
	 * The network check runs before the dialog appears, so an offline call returns with nothing
	 * shown. Every request marks the asset as a cash liability with exchange ratio 1, and sends an
	 * empty string when no icon is set.
	 */
	private void submitLiability(String name, String code, double balance) {
		if (!AppHelper.checkNetworkOrShowError(this)) return;

		Map<String, Object> addAssetRequest = new HashMap<>();
		try {
			addAssetRequest.put("type", "liability");
			addAssetRequest.put("icon", icon != null ? icon : "");
			addAssetRequest.put("name", name);
			addAssetRequest.put("currencyUnit", code);
			addAssetRequest.put("isCash", true);
			addAssetRequest.put("exchangeRatioToCurrency", 1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		String accessToken = AppHelper.getStringPref("token", this, "code_pin");
		showProgressDialog();

		apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
		// On success the dialog closes, an "action.refresh.filter" broadcast limited to this
		// package lets other screens reload, and the activity finishes. A false success flag or a
		// failed call keeps the screen open with an error toast.
		DisposableSingleObserver<AddAssetReponse> observer = new DisposableSingleObserver<AddAssetReponse>() {
			@Override
			public void onError(Throwable th) {
				dismissDialog(progressDialog);
				Toasty.error(EditLiabilityActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
			}

			@Override
			public void onSuccess(AddAssetReponse addAssetReponse) {
				dismissDialog(progressDialog);
				if (addAssetReponse.success) {
					Intent intent = new Intent("action.refresh.filter");
					intent.setPackage(getPackageName());
					sendBroadcast(intent);

					finish();
				} else {
					Toasty.error(EditLiabilityActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
				}
			}
		};
		// The call runs on the io scheduler and delivers its result on the main thread, where the
		// dialog and toasts are touched.
		apiService.updateAssetInfo("Bearer " + accessToken,
				"YOUR_API_KEY", "android", asset.get_id(), addAssetRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(observer);
		// Kept in disposables. The cast requires the observer to also be a Disposable, or
		// it throws ClassCastException.
		disposables.add(observer);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful picker result with a non-empty emoji replaces the icon; a cancel keeps
		// the current one.
		if (requestCode == emojiRequestCode && resultCode == RESULT_OK) {
			String emoij = data.getStringExtra("result");
			if (emoij != null && emoij.length() > 0) {
				binding.imageIcon.setVisibility(View.GONE);
				binding.txtIcon.setText(emoij);
				binding.txtIcon.setVisibility(View.VISIBLE);
				icon = emoij;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppHelper.slideBackTransition(this);
	}

	@Override
	protected void onDestroy() {
		// Disposing stops a pending update from calling back into a destroyed activity.
		disposables.dispose();
		super.onDestroy();
	}

	/**
	 * Visibility changes at once; the slid_down animation only plays the slide on the view.
	 */
	public void SlideDown(View view) {
		Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.slid_down);
		view.startAnimation(myAnim);
		view.setVisibility(View.GONE);
	}

	public void SlideUP(View view) {
		Animation myanim = AnimationUtils.loadAnimation(this, R.anim.slid_up);
		view.startAnimation(myanim);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

		// Must be set before bindAssetData and before any save, both of which dereference it.
		asset = getIntent().getParcelableExtra("data");

		// The binding has to exist before initCalculator, which reads its views.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_liability);
		binding.layoutHideKeyboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SlideDown(binding.layoutKeyboard);
			}
		});

		// A fresh start passes Bundle.EMPTY so the lookups in initCalculator fall back to INPUT
		// state and an empty expression.
		initCalculator((savedInstanceState != null ? savedInstanceState : Bundle.EMPTY));

		calculatorHelper.evaluateString(binding.editMoney.getCleanText(), this);
		binding.editMoney.requestFocus();
		binding.editMoney.setHint("0");

		binding.editMoney.setOnTouchListener(touchListener);

		bindAssetData();

		setupClickListeners();
	}

	@Override
	public boolean onLongClick(View view) {
		lastClickedView = view;
		// A long press on delete clears the whole expression and consumes the event. Other views
		// return false so their normal long-click handling still runs.
		switch (view.getId()) {
			case R.id.del:
				clearInput();
				checkInputEmpty();
				return true;
			default:
				break;
		}
		return false;
	}

	protected void checkInputEmpty() {
		TextUtils.isEmpty(binding.editMoney.getCleanText());
	}

	// Runs whenever a button is clicked.
	public void onButtonClick(View view) {
		lastClickedView = view;
		// The default label is listed first, but Java still tries the named cases before falling
		// back to it, and every branch breaks. Operators go straight to the cursor through insert,
		// unlike digits, which may replace a shown result through appendInput.
		switch (view.getId()) {

			// Digits, decimal point and any other input key
			default:
				appendInput(((Button) view).getText().toString());
				break;

			// Operators
			case R.id.op_add:
			case R.id.op_div:
			case R.id.op_mul:
			case R.id.op_sub:
				binding.editMoney.insert(((Button) view).getText().toString());
				break;

			// (=) Equals
			case R.id.eq:
				onEqualsPressed();
				break;

			// Clear Input
			case R.id.digit_c:
				clearInput();
				break;

			// Delete Last
			case R.id.del:
				deleteLast();
				break;
		}
	}

	// Hides the soft keyboard and shows the calculator keypad instead.
	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent ev) {
			InputMethodManager imm = (InputMethodManager) getApplicationContext()
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			if (v.equals(binding.editMoney)) {
				binding.editMoney.requestFocus();
				SlideUP(binding.layoutKeyboard);
			}
			// Returning true consumes every touch, so the field's own touch handling does not run
			// and the keypad takes its place.
			return true;
		}
	};

	//inits the calculator with the current state
	protected void initCalculator(Bundle savedInstanceState) {
		Constants.rebuildConstants();
		calculatorView = new SymbolMapper(this);
		calculatorHelper = new ExpressionEvaluator(calculatorView);
		// The saved int is used as an index into CalculatorState.values(), so it must be a valid
		// ordinal; the default is INPUT.
		setCalculatorState(CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState",
				CalculatorState.INPUT.ordinal())]);
		binding.editMoney.setSolver(calculatorHelper.getSolver());
		// The text is set before the watcher below is attached, so restoring a saved expression
		// does not start an evaluation here.
		binding.editMoney.setText(calculatorView.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
		binding.editMoney.addTextChangedListener(textWatcher);
		binding.editMoney.setOnKeyListener(keyListener);
		binding.editMoney.setOnTextSizeChangeListener(this);

		// A long press on this button reaches onLongClick.
		binding.keyboard.deleteButton.setOnLongClickListener(this);

		((Button) findViewById(R.id.dec_point)).setText(String.valueOf(Constants.DECIMAL_POINT));
	}

	//re-evaluates the expression whenever it changes
	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Any edit returns the state to INPUT, except GRAPHING, which is kept. The evaluation
			// then reports to onResult.
			if (calculatorState != CalculatorState.GRAPHING) {
				setCalculatorState(CalculatorState.INPUT);
			}
			calculatorHelper.evaluate(editable, EditLiabilityActivity.this);
		}
	};

	//inserts any appendable input into the text field
	protected void appendInput(String input) {
		// Keys insert at the cursor while typing, or after the cursor was moved. In EVALUATE,
		// RESULT or ERROR the key starts a fresh expression, e.g. pressing 5 while a result shows
		// leaves just "5".
		if (calculatorState.equals(CalculatorState.INPUT)
				|| calculatorState.equals(CalculatorState.GRAPHING)
				|| binding.editMoney.isCursorModified()) {
			binding.editMoney.insert(input);
		} else {
			// Replace the shown result with the new input.
			binding.editMoney.setText(input);
		}
	}

	//clears the whole expression
	protected void clearInput() {
		binding.editMoney.setText("");
	}

	@Override
	public void onTextSizeChanged(final TextView textView, final float oldSize) {
	}

	//switches the calculator state, hiding the delete key for results and errors
	protected void setCalculatorState(CalculatorState state) {
		// Only acts on a real change of state. ERROR also tints the status bar with the error
		// color, using setStatusBarColor, which exists from Lollipop on.
		if (calculatorState != state) {
			calculatorState = state;
			if (state == CalculatorState.RESULT
					|| state == CalculatorState.ERROR) {
				binding.keyboard.deleteButton.setVisibility(View.GONE);
			} else {
				binding.keyboard.deleteButton.setVisibility(View.VISIBLE);
			}
			if (state == CalculatorState.ERROR) {
				final int errorColor = getResources().getColor(R.color.calculator_error_color);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					getWindow().setStatusBarColor(errorColor);
				}
			}
		}
	}

	/**
	 * Field initializers run at construction, so this listener and the ones above exist before
	 * onCreate and initCalculator attach them.
	 */
	private final View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
				case KeyEvent.KEYCODE_NUMPAD_ENTER:
					// Acts only on key-up, so one press evaluates once. It returns true for both
					// down and up, so the field never receives Enter itself.
					if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
						lastClickedView = binding.keyboard.equalsButton;

						onEqualsPressed();
					}
					return true;
			}
			return false;
		}
	};

	//evaluates the expression, or moves on when the equals key shows NEXT
	protected void onEqualsPressed() {
		String input = binding.editMoney.getCleanText();
		if (calculatorState == CalculatorState.INPUT) {
			// In INPUT the equals key's own state decides: EQUALS moves to EVALUATE and evaluates,
			// and NEXT hands over to the field's next(). In GRAPHING an empty answer with width -1
			// goes to onResult, which turns EVALUATE straight back into INPUT. Other states ignore
			// the press.
			switch (binding.keyboard.equalsButton.getState()) {
				case EQUALS:
					setCalculatorState(CalculatorState.EVALUATE);
					calculatorHelper.evaluateString(input, this);
					break;
				case NEXT:
					binding.editMoney.next();
					break;
			}
		} else if (calculatorState == CalculatorState.GRAPHING) {
			setCalculatorState(CalculatorState.EVALUATE);
			onResult(input, "", -1);
		}
	}

	protected void resetResultState(int state) {
	}

	//deletes the character before the cursor in the edit text field
	protected void deleteLast() {
		binding.editMoney.backspace();
	}

	//called with the result of an evaluation
	@Override
	public void onResult(String expression, String answer, int resultWidth) {
		// Results are handled only outside INPUT and GRAPHING. A width other than -1 goes to
		// resetResultState. Otherwise a non-empty answer is formatted into the field, and an empty
		// one returns EVALUATE to INPUT.
		if (calculatorState != CalculatorState.INPUT
				&& calculatorState != CalculatorState.GRAPHING) {
			if (resultWidth != -1) {
				resetResultState(resultWidth);
			} else {
				if (answer != null && answer.length() > 0) {
					// Groups every three digits and keeps at most two decimals, rounding
					// half-even. With comma grouping and a point decimal, an answer of 1234.567
					// shows as 1,234.57. A non-numeric answer throws NumberFormatException.
					DecimalFormat df = new DecimalFormat("####,###,###.##");
					df = new DecimalFormat("####,###,###.##");
					// This setText fires textWatcher, which sets INPUT, so the evaluation it
					// starts comes back here and is ignored.
					binding.editMoney.setText(df.format(Double.valueOf(answer)));
				} else {
					if (calculatorState == CalculatorState.EVALUATE) {
						setCalculatorState(CalculatorState.INPUT);
					}
				}
			}
		}
	}
}
