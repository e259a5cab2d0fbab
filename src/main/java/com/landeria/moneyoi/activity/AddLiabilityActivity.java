/*
 * Lets the user enter a debt and save it. A built-in calculator keypad edits the amount field, and
 * saving sends two chained API requests. Every edit passes through the text watcher into
 * ExpressionEvaluator, whose answers return in onResult. The CalculatorState field decides whether
 * an answer may replace the typed text. On save, the amount is parsed and createLiability posts a
 * new liability asset. Only if that succeeds does saveAssetAmount post an add_asset transaction
 * with the returned id, then send a refresh broadcast and close the screen. Both requests share
 * the loading dialog and the disposable container that onDestroy clears.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.landeria.moneyoi.model.CommonReponse;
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
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;

public class AddLiabilityActivity extends BaseActivity implements
        ResizingEditText.OnTextSizeChangeListener,
        ExpressionEvaluator.ResultListener, View.OnLongClickListener {

    private ActivityAddLiabilityBinding binding;
    private SymbolMapper calculatorHelper;
    private ExpressionEvaluator calculator;
    /**
     * Calculator mode. setState changes it, and onResult reads it to ignore live results while the
     * user is still typing.
     */
    private CalculatorState state;
    private View lastClickedView;

    /**
     * Holds the observers of both network requests so onDestroy can dispose them and no callback
     * runs on a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MoneyOiApiService api;

    /**
     * Emoji chosen in the icon picker. It stays empty until onActivityResult stores a non-empty
     * result, and createLiability sends it as the asset icon.
     */
    private String icon = "";
    DescriptionDialog loadingDialog;

    /**
     * Request code used when starting the icon picker. onActivityResult only accepts results that
     * come back with this same value.
     */
    int requestCode = 1;
    private double amount;

    /**
     * Does not start the screen when checkVipAccess returns true; otherwise it launches this
     * activity from the caller.
     */
    public static void openIfAllowed(final Activity from) {
        if (AppHelper.checkVipAccess(from)) {
            return;
        }
        Intent intent = new Intent(from, AddLiabilityActivity.class);
        from.startActivity(intent);
    }

    /**
     * First step of saving. It posts a liability asset marked as cash with an exchange ratio of 1.
     * On success it passes the new asset id and the amount to saveAssetAmount; on failure or error
     * it closes the dialog. Nothing is sent when the network check fails.
     */
    private void createLiability(String liabilityName, String currency, final double amount) {
        if (AppHelper.checkNetworkOrShowError(AddLiabilityActivity.this)) {
            Map<String, Object> map = new HashMap<>();

            try {
                map.put("type", "liability");
                // A null icon is sent as an empty string rather than omitted.
                map.put("icon", icon != null ? icon : "");
                map.put("name", liabilityName);
                map.put("currencyUnit", currency);
                map.put("isCash", true);
                map.put("exchangeRatioToCurrency", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String token = AppHelper.getStringPref("token", this, "code_pin");
            // The dialog shown here stays open until saveAssetAmount finishes, unless this request
            // fails first.
            showLoadingDialog();
            api = ApiClient.getClient(this).create(MoneyOiApiService.class);
            DisposableSingleObserver<AddAssetReponse> observer = new DisposableSingleObserver<AddAssetReponse>() {
                @Override
                public void onSuccess(AddAssetReponse reponse) {
                    if (reponse.success) {
                        // Control moves to the second request, so the loading dialog stays up
                        // until that one reports back.
                        saveAssetAmount(amount, reponse.getData().get_id());
                    } else {
                        dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddLiabilityActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };
            api.addAsset("Bearer " + token, "YOUR_API_KEY", "android", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            // Registered so the request is cancelled if the activity is destroyed before it
            // returns.
            disposables.add(observer);

        }
    }

    /**
     * Second step of saving. It records the entered amount on the asset created by
     * createLiability, both as the transaction amount and as the asset amount. Every path here
     * closes the loading dialog, including the offline branch.
     */
    private void saveAssetAmount(final double amount, String idAsset) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("type", "add_asset");
            map.put("content", "");
            map.put("amount", amount);
            map.put("assetAmount", amount);
            map.put("assetId", idAsset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = AppHelper.getStringPref("token", this, "code_pin");
        if (AppHelper.checkNetworkOrShowError(this)) {
            api = ApiClient.getClient(this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse reponse) {
                    dismissDialog(loadingDialog);
                    if (reponse.success) {
                        // The broadcast is limited to this app's package, so only its own
                        // receivers of this action refresh before the screen finishes.
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(AddLiabilityActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddLiabilityActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                }
            };
            api.addTransaction("Bearer " + token, "YOUR_API_KEY", "android", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            disposables.add(observer);
        } else {
            dismissDialog(loadingDialog);
        }
    }

    /**
     * Returns true only if a dialog was showing and dismiss was attempted, even when dismiss
     * threw. Returns false when the dialog is null or already hidden.
     */
    private boolean dismissDialog(Dialog loadingDialog) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Wires the icon picker, the back arrow and the save button. Save is the entry point of the
     * createLiability then saveAssetAmount chain.
     */
    private void setupClickListeners() {
        binding.layoutChooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent(AddLiabilityActivity.this, ChooseEmoijActivity.class);
                // The result comes back in onActivityResult under this same request code.
                startActivityForResult(resultIntent, AddLiabilityActivity.this.requestCode);
                AppHelper.slideInTransition(AddLiabilityActivity.this);
            }
        });

        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());

        binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String cleanText = binding.editMoney.getCleanText();
                    String money_value = cleanText;
                    // A comma decimal separator is turned into a dot so Double.valueOf can read
                    // it; for example, "12,5" becomes 12.5.
                    if (money_value.contains(",")) {
                        money_value = money_value.replace(",", ".");
                    }
                    // Empty or non-numeric text makes Double.valueOf throw. The catch below then
                    // shows the same "no money entered" message as the zero check.
                    AddLiabilityActivity.this.amount = Double.valueOf(money_value);
                    // Rejects zero and negative amounts; for example, 0 or -3 stop here before any
                    // request is sent.
                    if (money_value.trim().length() <= 0 || AddLiabilityActivity.this.amount <= 0) {
                        Toasty.error(AddLiabilityActivity.this, AddLiabilityActivity.this.getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
                        return;
                    }
                    String debtName = binding.editName.getText().toString();
                    // The currency code comes from stored preferences, not from this screen.
                    String currency = AppHelper.getStringPref("money_type_v2", AddLiabilityActivity.this, "code_pin");
                    createLiability(debtName, currency, AddLiabilityActivity.this.amount);
                } catch (Exception e) {
                    Toasty.error(AddLiabilityActivity.this, AddLiabilityActivity.this.getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * If a dialog is already showing, this call only dismisses it and returns. A new dialog is
     * created and shown only when none was visible.
     */
    private void showLoadingDialog() {
        if (dismissDialog(loadingDialog))
            return;
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show();
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Any edit switches back to INPUT unless the mode is GRAPHING, then starts a live
        // evaluation. Because onResult ignores results while in INPUT, live evaluation never
        // overwrites what is being typed.
        @Override
        public void afterTextChanged(Editable editable) {
            if (AddLiabilityActivity.this.state != CalculatorState.GRAPHING) {
                AddLiabilityActivity.this.setState(CalculatorState.INPUT);
            }
            AddLiabilityActivity.this.calculator.evaluate(editable, AddLiabilityActivity.this);
        }
    };
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // Enter on a hardware keyboard acts like the on-screen equals key. The key is consumed
            // on both down and up, but evaluation runs only on ACTION_UP, so it fires once per
            // press.
            if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    AddLiabilityActivity.this.lastClickedView = AddLiabilityActivity.this.binding.keyboard.equalsButton;
                    AddLiabilityActivity.this.evaluate();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Starts the slide-up animation and makes the view visible; SlideDown does the opposite and
     * hides the view as GONE.
     */
    public void SlideUP(View layout) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        layout.startAnimation(animation);
        layout.setVisibility(View.VISIBLE);
    }

    public void SlideDown(View layout) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        layout.startAnimation(animation);
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onTextSizeChanged(TextView textView, float v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String returnString = data.getStringExtra("result");
                if (returnString != null && returnString.length() > 0) {
                    binding.imageIcon.setVisibility(View.GONE);
                    binding.txtIcon.setText(returnString);
                    binding.txtIcon.setVisibility(View.VISIBLE);
                    icon = returnString;
                }
            }
        }
    }

    /**
     * Hides the system soft keyboard on every touch, and shows the custom keypad only when the
     * touched view is the amount field. Returning true consumes the event.
     */
    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (view.equals(binding.editMoney)) {
                binding.editMoney.requestFocus();
                SlideUP(binding.layoutKeyboard);
            }
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so pending network callbacks do not touch views or the
        // dialog afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        api = ApiClient.getClient(this).create(MoneyOiApiService.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_liability);
        binding.layoutHideKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideDown(binding.layoutKeyboard);
            }
        });
        // On a fresh start an empty Bundle is used, so initCalculator falls back to INPUT mode and
        // an empty expression.
        Bundle calculatorState = saveInstanceState == null ? Bundle.EMPTY : saveInstanceState;
        initCalculator(calculatorState);

        // The restored text was set before the watcher was attached, so it is evaluated explicitly
        // here.
        calculator.evaluateString(binding.editMoney.getCleanText(), this);
        binding.editMoney.requestFocus();
        binding.editMoney.setHint("0");
        binding.editMoney.setOnTouchListener(touchListener);
        binding.toolbar.titleText.setText(getString(R.string.st_add_debt));
        setupClickListeners();
    }

    /**
     * Rebuilds Constants before anything reads it, so the decimal point label set at the end
     * matches the current constants. The mode is restored from its stored ordinal, defaulting to
     * INPUT. The expression is restored and localized before the text watcher is attached, so
     * restoring does not trigger a live evaluation.
     */
    protected void initCalculator(Bundle savedInstanceState) {
        Constants.rebuildConstants();

        calculatorHelper = new SymbolMapper(this);
        calculator = new ExpressionEvaluator(calculatorHelper);

        setState(CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState", CalculatorState.INPUT.ordinal())]);

        binding.editMoney.setSolver(calculator.getSolver());
        binding.editMoney.setText(calculatorHelper.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.editMoney.addTextChangedListener(textWatcher);
        binding.editMoney.setOnKeyListener(keyListener);
        binding.editMoney.setOnTextSizeChangeListener(this);

        binding.keyboard.deleteButton.setOnLongClickListener(this);

        Button decimalPointButton = (Button) findViewById(R.id.dec_point);
        decimalPointButton.setText(String.valueOf(Constants.DECIMAL_POINT));
    }

    /**
     * In INPUT or GRAPHING mode, or after the cursor was moved, text is inserted at the cursor. In
     * other modes, such as right after a result, the key press replaces the whole field, so typing
     * a digit starts a new number.
     */
    protected void inputText(String str) {
        if (state.equals(CalculatorState.INPUT)
                || state.equals(CalculatorState.GRAPHING)
                || binding.editMoney.isCursorModified()) {
            binding.editMoney.insert(str);
        } else {
            binding.editMoney.setText(str);
        }
    }

    protected void checkInputEmpty() {
        TextUtils.isEmpty(binding.editMoney.getCleanText());
    }

    protected void deleteChar() {
        binding.editMoney.backspace();
    }

    /**
     * In INPUT mode, the equals button's own state decides the action. EQUALS moves to EVALUATE
     * and solves the text, with the answer arriving in onResult. NEXT moves the field's cursor
     * onward. In GRAPHING mode, onResult receives an empty result, which sends the mode straight
     * back to INPUT.
     */
    protected void evaluate() {
        final String input = binding.editMoney.getCleanText();
        switch (state) {
            case INPUT:
                switch (binding.keyboard.equalsButton.getState()) {
                    case EQUALS:
                        setState(CalculatorState.EVALUATE);
                        calculator.evaluateString(input, this);
                        break;
                    case NEXT:
                        binding.editMoney.next();
                        break;
                }
                break;
            case GRAPHING:
                setState(CalculatorState.EVALUATE);
                onResult(input, "", -1);
                break;
        }
    }

    protected void handleCalcError(int result) {
        if (state == CalculatorState.EVALUATE) {
        }
    }

    protected void clearInput() {
        binding.editMoney.setText("");
    }

    /**
     * Only acts on a real mode change. Delete is hidden while a result or an error is shown, and
     * ERROR also colours the status bar on API 21 and later, where setStatusBarColor exists.
     */
    protected void setState(CalculatorState state) {
        if (this.state != state) {
            this.state = state;
            binding.keyboard.deleteButton.setVisibility(
                    state == CalculatorState.RESULT || state == CalculatorState.ERROR ? View.GONE : View.VISIBLE);
            if (state == CalculatorState.ERROR) {
                final int errorColor = getResources().getColor(R.color.calculator_error_color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(errorColor);
                }
            }
        }
    }

    /**
     * Results are ignored in INPUT and GRAPHING so live evaluation cannot overwrite typing. A
     * non-empty result is formatted with at most two decimals and grouped thousands, then written
     * back. For example, "1234.567" becomes "1,234.57" with locale-specific separators. That write
     * fires the watcher, which switches the mode back to INPUT.
     */
    @Override
    public void onResult(String expression, final String result, int error) {
        if (state == CalculatorState.INPUT || state == CalculatorState.GRAPHING) {
            return;
        }

        if (error != -1) {
            handleCalcError(error);
        } else if (result != null && result.length() > 0) {
            DecimalFormat formatter = new DecimalFormat("####,###,###.##");
            formatter = new DecimalFormat("####,###,###.##");
            binding.editMoney.setText(formatter.format(Double.valueOf(result)));
        } else if (state == CalculatorState.EVALUATE) {
            setState(CalculatorState.INPUT);
        }
    }

    /**
     * Entry point for the keypad buttons. Operators always insert at the cursor, so an expression
     * can continue from a shown result. Other unlisted buttons go through inputText, which may
     * replace the field.
     */
    public void onButtonClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.digit_c:
                clearInput();
                break;
            case R.id.del:
                deleteChar();
                break;
            case R.id.eq:
                evaluate();
                break;
            case R.id.op_add:
            case R.id.op_div:
            case R.id.op_mul:
            case R.id.op_sub:
                binding.editMoney.insert(((Button) view).getText().toString());
                break;
            default:
                inputText(((Button) view).getText().toString());
                break;
        }
    }

    /**
     * A long press on delete clears the whole field. Other views return false, so their normal
     * long-click handling still applies.
     */
    @Override
    public boolean onLongClick(View v) {
        lastClickedView = v;
        switch (v.getId()) {
            case R.id.del:
                clearInput();
                checkInputEmpty();
                break;
            default:
                return false;
        }
        return true;
    }
}
