/*
 * Screen for creating a "dream" record from a name, an optional picked icon, an initial amount and
 * a target amount, with a built-in calculator keypad that types into the two amount fields.
 * Touching an amount field hides the system keyboard, records which field is active in
 * focusedField and slides the keypad up. Keypad clicks then route through onButtonClick to that
 * field, and every text change is re-evaluated by ExpressionEvaluator, whose results come back
 * through onResult. Save parses both fields and posts the dream. If the initial amount is
 * positive, a second add_asset request carries the returned id; the screen then broadcasts a
 * refresh and finishes. calculatorState decides whether keys append or replace and whether results
 * are shown, and disposables holds the pending requests until onDestroy.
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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.AddAssetReponse;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.xlythe.math.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CalculatorScreenBinding;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import es.dmoral.toasty.Toasty;

public class AddDreamActivity extends BaseActivity implements
        ResizingEditText.OnTextSizeChangeListener,
        ExpressionEvaluator.ResultListener, View.OnLongClickListener {

    private AddTransactionActivity.CalculatorState calculatorState;
    private SymbolMapper expressionParser;
    private ExpressionEvaluator expressionSolver;
    private View pressedView;
    private CalculatorScreenBinding binding;

    /**
     * Returning true consumes the touch, so the field's own touch handling does not run; focus is
     * therefore requested here by hand. focusedField is set to 1 for the initial amount and 2 for
     * the target, which getActiveEditText later reads.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (v.equals(binding.initialAmountInput) || v.equals(binding.targetAmountInput)) {
                EditText editText;
                if (v.equals(binding.initialAmountInput)) {
                    focusedField = 1;
                    editText = binding.initialAmountInput;
                } else {
                    focusedField = 2;
                    editText = binding.targetAmountInput;
                }
                editText.requestFocus();
                SlideUP(binding.keyboardLayout);
            }
            return true;
        }
    };
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Any edit drops the calculator back to INPUT (GRAPHING is kept), so onResult ignores the
        // live evaluation that follows instead of overwriting what the user is typing.
        @Override
        public void afterTextChanged(Editable s) {
            if (calculatorState != AddTransactionActivity.CalculatorState.GRAPHING) {
                setCalculatorState(AddTransactionActivity.CalculatorState.INPUT);
            }
            expressionSolver.evaluate(s, AddDreamActivity.this);
        }
    };
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Both key-down and key-up of Enter are consumed, but evaluation runs only on
            // ACTION_UP, so one press evaluates once.
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        pressedView = binding.keypad.equalsButton;
                        evaluate();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };
    /**
     * Parsed by the save handler just before addDream; firstValue is the initial amount,
     * secondValue the target.
     */
    private double firstValue, secondValue;
    private int focusedField;
    private MoneyOiApiService apiService;
    private List<Asset> assets;
    private CompositeDisposable disposables = new CompositeDisposable();
    DescriptionDialog progressDialog;
    private String iconName = "";
    int iconRequestCode = 1;

    /**
     * Second step of saving, called only from addDream's success path when the initial amount is
     * above zero. It reuses the progress dialog addDream opened, so every exit path here dismisses
     * it.
     */
    private void addAsset(double amount, String id) {
        Map<String, Object> body = new HashMap<>();
        try {
            body.put("type", "add_asset");
            body.put("content", "");
            body.put("amount", amount);
            // The same value is sent under both amount and assetAmount, tied to the dream through
            // assetId.
            body.put("assetAmount", amount);
            body.put("assetId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String authToken = AppHelper.getStringPref("token", this, "code_pin");
        if (!AppHelper.checkNetworkOrShowError(this)) {
            dismissDialog(progressDialog);
            return;
        }

        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse t) {
                dismissDialog(progressDialog);
                if (t.success) {
                    // setPackage limits the refresh broadcast to receivers in this app's own
                    // package.
                    Intent intent = new Intent("action.refresh.filter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    finish();
                } else {
                    Toasty.error(AddDreamActivity.this, getResources().getString(R.string.st_error)
                            , Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog(progressDialog);
                Toasty.error(AddDreamActivity.this, getResources().getString(R.string.st_error)
                        , Toast.LENGTH_SHORT, true).show();
            }
        };
        apiService.addTransaction("Bearer " + authToken, "YOUR_APP_ID", "android", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Tracked so onDestroy can dispose the request if the screen closes first.
        disposables.add(observer);

    }

    /**
     * Builds the dream as a JSON body and posts it. The network check comes before
     * showProgressDialog, so no dialog is left open when offline. On success it either chains to
     * addAsset or finishes directly.
     */
    private void addDream(String name, String moneyType, double amount, double target) {
        if (!AppHelper.checkNetworkOrShowError(this)) return;

        Map<String, Object> body = new HashMap<>();
        try {
            body.put("type", "dream");
            body.put("icon", iconName != null ? iconName : "");
            body.put("name", name);
            body.put("currencyUnit", moneyType);
            body.put("isCash", true);
            // JSONObject.put throws JSONException for non-finite doubles such as an infinite
            // target, which is why these puts sit in a try block.
            JSONObject options = new JSONObject();
            options.put("targetAmount", target);
            body.put("options", options);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // JSONObject(Map) keeps the nested options object, so the request body reads like
        // {"type":"dream",...,"options":{"targetAmount":...}}.
        String json = new JSONObject(body).toString();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );

        String authToken = AppHelper.getStringPref("token", this, "code_pin");

        showProgressDialog();

        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        DisposableSingleObserver<AddAssetReponse> observer = new DisposableSingleObserver<AddAssetReponse>() {
            @Override
            public void onSuccess(AddAssetReponse t) {
                // The dialog stays open when chaining to addAsset, whose callbacks close it. A
                // response with success false only closes the dialog and shows no message.
                if (t.success) {
                    if (amount > 0) {
                        addAsset(amount, t.getData().get_id());
                    } else {
                        dismissDialog(progressDialog);
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    }
                } else {
                    dismissDialog(progressDialog);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog(progressDialog);
                Toasty.error(AddDreamActivity.this, getResources().getString(R.string.error_asset_expense)
                        , Toast.LENGTH_SHORT, true).show();
            }
        };
        apiService.addAssetWithBody("Bearer " + authToken, "YOUR_APP_ID", "android", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * If a dialog is already showing, it is dismissed and the method returns without opening a new
     * one; otherwise a fresh DescriptionDialog replaces the field.
     */
    private void showProgressDialog() {
        if (dismissDialog(progressDialog)) return;
        progressDialog = new DescriptionDialog(this);
        progressDialog.show();
    }

    public static void launch(Activity activity) {
        // The double-click guard stops rapid taps from stacking several copies of this screen.
        if (!AppHelper.isDoubleClick(activity)) {
            activity.startActivity(new Intent(activity, AddDreamActivity.class));
        }
    }

    /**
     * Returns true only when a showing dialog was dismissed. A null or hidden dialog returns
     * false, and a failing dismiss is logged but still counts as true.
     */
    private boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Any focusedField value other than 1 selects the target field.
     */
    private CalculatorEditText getActiveEditText() {
        if (focusedField == 1)
            return binding.initialAmountInput;
        return binding.targetAmountInput;
    }

    private void setupClickListeners() {
        binding.iconPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddDreamActivity.this, ChooseEmoijActivity.class);
                startActivityForResult(intent, iconRequestCode);
                AppHelper.slideInTransition(AddDreamActivity.this);
            }
        });

        // Back button
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Save button
        binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty initial amount becomes "0", but an empty target makes
                    // Double.valueOf throw. The catch then shows the same missing-money message as
                    // the non-positive target branch.
                    String value = binding.initialAmountInput.getCleanText();
                    String desValue = binding.targetAmountInput.getCleanText();

                    if (value == null || value.length() == 0) {
                        value = "0";
                    }

                    // Commas are turned into dots so Double.valueOf accepts decimal commas: "1,5"
                    // becomes "1.5", which parses to 1.5.
                    if (value.contains(",")) {
                        value = value.replace(",", ".");
                    }

                    if (desValue.contains(",")) {
                        desValue = desValue.replace(",", ".");
                    }


                    firstValue = Double.valueOf(value);
                    secondValue = Double.valueOf(desValue);

                    // Only a target above zero is saved. NaN fails this test because NaN > 0 is
                    // false.
                    if (desValue.trim().length() > 0 && secondValue > 0) {
                        String description = binding.nameInput.getText().toString();
                        String moneyType = AppHelper.getStringPref("money_type_v2", AddDreamActivity.this, "code_pin");
                        addDream(description, moneyType, firstValue, secondValue);
                    } else {
                        Toasty.error(AddDreamActivity.this, getResources().getString(R.string.st_not_input_money)
                                , Toast.LENGTH_SHORT, true).show();
                    }


                } catch (Exception e) {
                    Toasty.error(AddDreamActivity.this, getResources().getString(R.string.st_not_input_money)
                            , Toast.LENGTH_SHORT, true).show();
                    e.printStackTrace();
                }
            }
        });
    }

    protected void clearInput() {
        getActiveEditText().setText("");
    }

    /**
     * Only acts on a real change. The delete key is hidden while a result or error is displayed.
     */
    protected void setCalculatorState(AddTransactionActivity.CalculatorState state) {
        if (calculatorState != state) {
            calculatorState = state;
            binding.keypad.deleteButton.setVisibility(state == AddTransactionActivity.CalculatorState.RESULT || state == AddTransactionActivity.CalculatorState.ERROR ? View.GONE : View.VISIBLE);

            if (state == AddTransactionActivity.CalculatorState.ERROR) {
                int errorResId = getResources().getColor(R.color.calculator_error_color);
                // Window.setStatusBarColor exists only from API 21, so older devices skip the
                // error tint.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    window.setStatusBarColor(errorResId);
                }
            }
        }
    }

    @Override
    public void onTextSizeChanged(final TextView textView, float oldSize) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked icon string is shown in place of the placeholder and kept in iconName, which
        // addDream sends as the icon. Empty or null results leave the previous choice unchanged.
        if (requestCode == iconRequestCode && resultCode == RESULT_OK) {
            String icon = data.getStringExtra("result");
            if (icon != null && icon.length() > 0) {
                binding.iconPlaceholder.setVisibility(View.GONE);
                binding.iconText.setText(icon);
                binding.iconText.setVisibility(View.VISIBLE);
                iconName = icon;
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
        // Disposing before super.onDestroy cancels pending requests, so their callbacks cannot
        // dismiss dialogs or call finish on a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        assets = new ArrayList<>();
        focusedField = 1;

        try {
            // Builds four Asset entries pairing these drawables with the list_asset strings by
            // index. If the array has fewer than four entries, the exception is caught and the
            // list stays partly filled.
            int[] icons = {R.drawable.ic_money, R.drawable.ic_invest_asset,
                    R.drawable.ic_up_asset, R.drawable.ic_down_asset};
            String[] arr = getResources().getStringArray(R.array.list_asset);
            for (int i = 0; i < 4; i++) {
                Asset asset = new Asset();
                asset.setImage(icons[i]);
                asset.setName(arr[i]);
                assets.add(asset);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_dream);

        binding.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideDown(binding.keyboardLayout);
            }
        });

        // A fresh launch passes Bundle.EMPTY, so every lookup inside restoreCalculator falls back
        // to its default.
        restoreCalculator(savedInstanceState == null ? Bundle.EMPTY : savedInstanceState);
        // Both fields are evaluated once by hand, because their watchers were attached only after
        // the restored text was set.
        expressionSolver.evaluateString(binding.initialAmountInput.getCleanText(), this);
        expressionSolver.evaluateString(binding.targetAmountInput.getCleanText(), this);
        binding.initialAmountInput.requestFocus();

        binding.initialAmountInput.setHint("0");
        binding.targetAmountInput.setHint("0");

        binding.initialAmountInput.setOnTouchListener(touchListener);
        binding.targetAmountInput.setOnTouchListener(touchListener);

        binding.toolbar.titleText.setText(getString(R.string.st_add_dream));

        setupClickListeners();
    }

    @Override
    public boolean onLongClick(View view) {
        pressedView = view;
        switch (view.getId()) {
            case R.id.del:
                clearInput();
                checkInputEmpty();
                return true;
            default:
                return false;
        }
    }

    /**
     * Constants are rebuilt before the SymbolMapper is created and before the decimal button reads
     * DECIMAL_POINT.
     */
    protected void restoreCalculator(Bundle savedInstanceState) {
        Constants.rebuildConstants();

        expressionParser = new SymbolMapper(this);
        expressionSolver = new ExpressionEvaluator(expressionParser);

        // The saved ordinal indexes CalculatorState.values(); without a saved state it defaults to
        // INPUT.
        AddTransactionActivity.CalculatorState state = AddTransactionActivity.CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState",
                AddTransactionActivity.CalculatorState.INPUT.ordinal())];
        setCalculatorState(state);

        binding.initialAmountInput.setSolver(expressionSolver.getSolver());
        // Both fields restore from the same saved expression key. setText runs before
        // addTextChangedListener, so restoring does not trigger the watcher.
        binding.initialAmountInput.setText(expressionParser.toLocalized(
                savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.initialAmountInput.addTextChangedListener(textWatcher);
        binding.initialAmountInput.setOnKeyListener(keyListener);
        binding.initialAmountInput.setOnTextSizeChangeListener(this);

        binding.targetAmountInput.setSolver(expressionSolver.getSolver());
        binding.targetAmountInput.setText(expressionParser.toLocalized(
                savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.targetAmountInput.addTextChangedListener(textWatcher);
        binding.targetAmountInput.setOnKeyListener(keyListener);
        binding.targetAmountInput.setOnTextSizeChangeListener(this);


        binding.keypad.deleteButton.setOnLongClickListener(this);

        // Update decimal point button text
        ((Button) findViewById(R.id.dec_point)).setText(String.valueOf(Constants.DECIMAL_POINT));
    }

    /**
     * In INPUT or GRAPHING, or once the cursor was moved, keys append. After a result is shown
     * (EVALUATE), a digit replaces the text, so typing 7 after a result of 12 gives "7", not
     * "127".
     */
    protected void appendInput(String value) {
        if (calculatorState.equals(AddTransactionActivity.CalculatorState.INPUT)
                || calculatorState.equals(AddTransactionActivity.CalculatorState.GRAPHING)
                || getActiveEditText().isCursorModified()) {
            getActiveEditText().append(value);
        } else {
            getActiveEditText().setText(value);
        }
    }

    protected void checkInputEmpty() {
        TextUtils.isEmpty(getActiveEditText().getCleanText());
    }

    protected void backspace() {
        getActiveEditText().backspace();
    }

    /**
     * In INPUT the equals button either switches to EVALUATE and evaluates, so onResult will apply
     * the answer, or moves to the next position when it shows NEXT. In GRAPHING the current text
     * is passed straight to onResult with an empty result.
     */
    protected void evaluate() {
        String text = getActiveEditText().getCleanText();

        if (calculatorState == AddTransactionActivity.CalculatorState.INPUT) {
            switch (binding.keypad.equalsButton.getState()) {
                case EQUALS:
                    setCalculatorState(AddTransactionActivity.CalculatorState.EVALUATE);
                    expressionSolver.evaluateString(text, this);
                    break;
                case NEXT:
                    getActiveEditText().next();
                    break;
                default:
                    break;
            }
        } else if (calculatorState == AddTransactionActivity.CalculatorState.GRAPHING) {
            setCalculatorState(AddTransactionActivity.CalculatorState.EVALUATE);
            onResult(text, "", -1);
        }
    }

    public void SlideDown(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        v.startAnimation(animation);
        // Visibility changes right after the animation starts, so the layout no longer reserves
        // the keypad's space while it slides.
        v.setVisibility(View.GONE);
    }

    public void SlideUP(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        v.startAnimation(animation);
        v.setVisibility(View.VISIBLE);
    }

    public void onButtonClick(View v) {
        pressedView = v;
        switch (v.getId()) {
            case R.id.eq:
                evaluate();
                break;
            case R.id.op_add:
            case R.id.op_sub:
            case R.id.op_mul:
            case R.id.op_div:
                // Operators always append, even after a result, so an expression can continue from
                // the computed value.
                getActiveEditText().append(((Button) v).getText().toString());
                break;
            case R.id.del:
                backspace();
                break;
            case R.id.digit_c:
                clearInput();
                break;
            default:
                // Digits, the decimal point and any other key go through appendInput, which picks
                // append or replace from calculatorState.
                appendInput(((Button) v).getText().toString());
                break;
        }
    }

    @Override
    public void onResult(String text, String result, int startIndex) {
        if (calculatorState == AddTransactionActivity.CalculatorState.INPUT || calculatorState == AddTransactionActivity.CalculatorState.GRAPHING) {
            // We never need to show the result if we're currently on the input state or on the graphing state
            return;
        }
        if (startIndex != -1) {
            // We should start showing the error
            handleResultIndex(startIndex);
        } else {
            if (result != null && result.length() > 0) {
                // This pattern groups digits by three and keeps at most two decimals, rounding
                // half-even. With a US default locale, a result of "1234567.891" is shown as
                // "1,234,567.89". The setText fires the watcher, which returns the state to INPUT,
                // so the follow-up evaluation is ignored.
                DecimalFormat formatter = new DecimalFormat("####,###,###.##");
                formatter = new DecimalFormat("####,###,###.##");
                getActiveEditText().setText(formatter.format(Double.valueOf(result)));
            } else if (calculatorState == AddTransactionActivity.CalculatorState.EVALUATE) {
                // Expression empty
                setCalculatorState(AddTransactionActivity.CalculatorState.INPUT);
            }
        }
    }

    protected void handleResultIndex(final int startIndex) {
        // Invalid expressions are left unmarked
    }
}
