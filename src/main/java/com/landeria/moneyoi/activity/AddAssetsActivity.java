/*
 * Lets the user create an asset, either cash or another kind, and record its opening amount, which
 * is typed on an in-app calculator keypad. The save button parses the typed amount and calls
 * addAsset. When the server confirms, submitAmount posts an "add_asset" transaction with the new
 * asset id. It then broadcasts a refresh and finishes the activity. The calculator state held in
 * calcState decides whether keypad input appends to the field or replaces it, and whether
 * evaluation results are written back into it. Network calls run on the io scheduler, and their
 * observers are collected in disposables, which onDestroy disposes.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.AddAssetReponse;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.xlythe.math.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;
import unnamed.ViewDataBindingBase;

public class AddAssetsActivity extends BaseActivity implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {
    /**
     * Data binding for activity_add_asset. It is set in onCreate before any listener or type
     * selection touches the views.
     */
    private ViewDataBindingBase binding;
    /**
     * Holds every request observer so that onDestroy can dispose any call still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MoneyOiApiService apiService;
    /**
     * Emoji string returned by the icon picker and sent as the asset's "icon". It stays empty
     * until a pick succeeds.
     */
    private String iconPath = "";
    /**
     * 1 means a cash asset and 2 means another kind. It is set only by selectAssetType, and
     * addAsset and submitAmount branch on it.
     */
    private int assetType;
    // Calculator
    private SymbolMapper calcEngine;
    /**
     * Records the keypad button, or the equals button after an Enter key, that was handled last.
     */
    private View lastView;
    private ExpressionEvaluator calcController;
    /**
     * Calculator mode. It starts as null and is first set in setupCalculator from saved state,
     * defaulting to INPUT. setCalcState only acts when the mode actually changes.
     */
    private AddTransactionActivity.CalculatorState calcState;
    /**
     * Request code for the icon picker. onActivityResult accepts only results that carry this
     * value.
     */
    int requestCode = 1;
    /**
     * Amount last parsed from amountInput by the save button, with 0 used for non-positive input.
     */
    double amount;

    public static void start(Activity context) {
        // When the VIP check returns true, no activity is launched.
        if (AppHelper.checkVipAccess(context)) return;
        Intent starter = new Intent(context, AddAssetsActivity.class);
        context.startActivity(starter);
    }
    DescriptionDialog loadingDialog;
    /**
     * If a loading dialog is already showing, this call only dismisses it and shows nothing.
     * Otherwise it creates and shows a new one.
     */
    private void showLoading(){
        if(dismissDialog(loadingDialog)) return;
        loadingDialog = new DescriptionDialog(AddAssetsActivity.this);
        loadingDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        List<String> listData = new ArrayList<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_asset);
        // Defaults to the non-cash type, and this call also binds the save and type-tab listeners.
        // The binding must already exist at this point.
        selectAssetType(2);
        binding.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideDown(binding.keyboardLayout);
            }
        });
        // With no saved state, the calculator starts in INPUT mode with an empty expression.
        setupCalculator(savedInstanceState != null ? savedInstanceState : Bundle.EMPTY);
        calcController.evaluateString(binding.amountInput.getCleanText(), this);
        binding.amountInput.requestFocus();
        binding.amountInput.setHint("0");
        binding.amountInput.setOnTouchListener(touchListener);
        bindStepListeners();
    }

    /**
     * Does nothing when there is no network. For cash, it sends isCash true, a ratio of 1 and no
     * currencyUnit. For other assets, it sends the unit and excgR as exchangeRatioToCurrency. The
     * loading dialog stays up through the follow-up submitAmount call, and only failure paths here
     * dismiss it.
     */
    private void addAsset(String address,String unit,double excgR,double amountT,double assetAm){
        if(AppHelper.checkNetworkOrShowError(AddAssetsActivity.this)){
            Map<String, Object> params = new HashMap<>();
            {
                try {
                    if(assetType == 1){
                        params.put("type", "asset");
                        params.put("icon", iconPath != null ? iconPath : "" );
                        params.put("name", address);
                        params.put("isCash", true);
                        params.put("exchangeRatioToCurrency", 1);

                    }
                    else{
                        params.put("type", "asset");
                        params.put("icon", iconPath != null ? iconPath : "" );
                        params.put("name", address);
                        params.put("currencyUnit",unit);
                        params.put("isCash", false);

                        // exchangeRatioToCurrency: Ty lệ quy đổi sang tiền tệ
                        params.put("exchangeRatioToCurrency", excgR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The token and the client id are sent as request headers, with the token prefixed by
            // "Bearer ".
            String authorization = AppHelper.getStringPref("token", AddAssetsActivity.this, "code_pin");
            String clientId = "YOUR_CLIENT_ID";
            String platform = "android";
            showLoading();
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            DisposableSingleObserver<AddAssetReponse> observer = new DisposableSingleObserver<AddAssetReponse>() {
                @Override
                public void onSuccess(AddAssetReponse reponse) {
                    if (reponse.success) {
                        // For cash, the typed amount becomes the transaction amount. For other
                        // assets, the counter quantity is posted instead, and the typed value has
                        // already gone out as the exchange ratio. For example, typing 50000 with a
                        // counter of 3 sends ratio 50000 and amount 3.
                        submitAmount(assetType == 1 ? amountT : assetAm , reponse.getData().get_id());
                    } else {
                        // When the server reports failure, the dialog closes but no error message
                        // is shown.
                        dismissDialog(loadingDialog);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddAssetsActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT,true).show();
                }

            };
            apiService.addAsset("Bearer " + authorization, clientId, platform, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            disposables.add(observer);
        }
    }
    /**
     * Posts the opening transaction for a freshly created asset. "amount" and "assetAmount" carry
     * the same value.
     */
    private void submitAmount(double amount, String assetId) {
        Map<String, Object> params = new HashMap<>();
        {
            try {
                params.put("type", "add_asset");
                params.put("content", "");
                params.put("amount", amount);
                params.put("assetAmount", amount);
                params.put("assetId", assetId);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String authorization = AppHelper.getStringPref("token", AddAssetsActivity.this, "code_pin");
        String clientId = "YOUR_CLIENT_ID";
        String platform = "android";

        if (AppHelper.checkNetworkOrShowError(AddAssetsActivity.this)) {
            apiService = ApiClient.getClient(AddAssetsActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse reponse) {
                    dismissDialog(loadingDialog);
                    if (reponse.success) {
                        // The broadcast is limited to this app's own package, so only its
                        // receivers see the refresh. The activity closes only after success.
                        Intent broadcastIntent = new Intent("action.refresh.filter");
                        broadcastIntent.setPackage(getPackageName());
                        sendBroadcast(broadcastIntent);
                        finish();
                    } else {
                        Toasty.error(AddAssetsActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT,true).show();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddAssetsActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT,true).show();
                }

            };
            apiService.addTransaction("Bearer " + authorization, clientId, platform, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(observer);
            disposables.add(observer);
        } else {
            dismissDialog(loadingDialog);
        }
    }
    /**
     * Returns true only when the dialog existed and was showing. Exceptions thrown by dismiss are
     * logged and swallowed.
     */
    private boolean dismissDialog(Dialog dialog){
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            }catch(Exception e){
                e.printStackTrace();
            }
            return  true;
        }
        return  false;
    }
    /**
     * setOnClickListener replaces any earlier listener, so the repeated calls from selectAssetType
     * do not stack handlers.
     */
    private void bindSubmitListeners(){
        binding.cashTypeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAssetType(1);
            }
        });
        binding.otherTypeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAssetType(2);
            }
        });
        binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String inputValue = binding.amountInput.getCleanText();
                    // An empty field counts as "0", and a comma is turned into a dot before
                    // parsing. For example, "12,5" becomes 12.5.
                    if (inputValue == null || inputValue.length() == 0) inputValue = "0";
                    if (inputValue.contains(",")) inputValue = inputValue.replace(",", ".");
                    amount = Double.valueOf(inputValue);
                    // A typed currency unit takes precedence over the default money type
                    String moneyType = AppHelper.getStringPref("money_type_v2", AddAssetsActivity.this, "code_pin");
                    String unitInput = binding.currencyUnitText.getText().toString().trim();
                    // The currencyUnitText value is trimmed. If it ends up blank, the stored
                    // default money type is used instead.
                    String unit = unitInput != null && unitInput.length() > 0 ? unitInput : moneyType;
                    if (inputValue.trim().length() <= 0 || amount <= 0) {
                        amount = 0;
                        // If counterText does not parse, the exception lands in the catch below
                        // and shows the "not input money" toast.
                        addAsset(binding.nameInput.getText().toString(),unit,assetType == 1 ? 1d : amount,amount,Double.parseDouble(binding.counterText.getText().toString()));
                    } else {
                        // The exchange ratio is 1 for cash and the typed amount otherwise. The
                        // counter is parsed as the asset quantity, and a parse failure falls into
                        // the catch block below.
                        addAsset(binding.nameInput.getText().toString(),unit,assetType == 1 ? 1d : amount, amount,Double.parseDouble(binding.counterText.getText().toString()));
                    }

                } catch (Exception e) {
                    Toasty.error(AddAssetsActivity.this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT,true).show();
                    e.printStackTrace();
                }

            }
        });

    }
    private void bindStepListeners(){
        binding.iconPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAssetsActivity.this, ChooseEmoijActivity.class);
                // The picker returns its choice as the "result" extra, which onActivityResult
                // reads under requestCode.
                startActivityForResult(intent, requestCode);
                AppHelper.slideInTransition(AddAssetsActivity.this);

            }
        });
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only values above zero are written, so the counter never drops below 1 by this
                // button. For example, 1 minus 1 gives 0, and the text stays at 1.
                double d =  Double.parseDouble(binding.counterText.getText().toString())-1d;
                if(d > 0){
                    binding.counterText.setText(""+AppHelper.formatMoneyPlain(d,AddAssetsActivity.this));
                }
            }
        });
        binding.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increase button has no upper bound. Its text must parse as a double, or this
                // listener throws.
                double d =  Double.parseDouble(binding.counterText.getText().toString())+1d;

                binding.counterText.setText(""+AppHelper.formatMoneyPlain(d,AddAssetsActivity.this));
            }
        });
    }
    /**
     * Switches the tab styling, checkmarks, descriptions and the visibility of the quantity
     * controls. Any type other than 1 or 2 leaves the current state unchanged. Listeners are
     * rebound in every case.
     */
    private void selectAssetType(int type){
        try {
            if(type == 2) {
                binding.otherTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_12_1affffff_stroke));
                binding.cashTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_12_1affffff));
                binding.cashTypeCheck.setImageResource(R.drawable.ic_check_dark_normal);
                binding.otherTypeCheck.setImageResource(R.drawable.ic_dark_checked_common);
                assetType = 2;
                binding.otherTypeLayout.setVisibility(View.VISIBLE);
                binding.counterLayout.setVisibility(View.VISIBLE);
                binding.quantityHeader.setVisibility(View.VISIBLE);
                binding.typeDescriptionText.setText(getResources().getString(R.string.st_desc_type_asset_other));
                binding.valueLabelText.setText(getResources().getString(R.string.st_change_value));
            }
            else if(type == 1){
                binding.cashTypeCheck.setImageResource(R.drawable.ic_dark_checked_common);
                binding.otherTypeCheck.setImageResource(R.drawable.ic_check_dark_normal);
                binding.otherTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_12_1affffff));
                binding.cashTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_12_1affffff_stroke));
                assetType = 1;
                binding.otherTypeLayout.setVisibility(View.GONE);
                binding.counterLayout.setVisibility(View.GONE);
                binding.quantityHeader.setVisibility(View.GONE);
                binding.typeDescriptionText.setText(getResources().getString(R.string.st_desc_type_asset_money));
                binding.valueLabelText.setText(getResources().getString(R.string.st_value_start));

            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        bindSubmitListeners();
    }
    public void SlideDown(View v){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        v.startAnimation(animation);
        // Visibility changes immediately after the animation starts, without waiting for it to
        // end.
        v.setVisibility(View.GONE);
    }
    public  void SlideUP(View v){
        //slide up animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slid_up);

        v.startAnimation(animation);
        v.setVisibility(View.VISIBLE);
    }
    /**
     * Consumes every touch on the amount field by returning true. It also hides the system soft
     * keyboard and slides up the custom keypad in its place.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //Hide the keyboard.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if(v.equals(binding.amountInput)) {
                binding.amountInput.requestFocus();
                SlideUP(binding.keyboardLayout);
            }
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or a non-OK result code, are ignored, and so is an
        // empty string.
        if (this.requestCode == requestCode && resultCode == RESULT_OK) {
            final String value = data.getStringExtra("result");
            if(value != null && value.length() > 0) {
                binding.iconPlaceholder.setVisibility(View.GONE);
                binding.iconText.setText(value);
                binding.iconText.setVisibility(View.VISIBLE);
                iconPath = value;
            }
        }
    }

    @Override
    public void onTextSizeChanged(TextView textView, float oldSize) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * "C" clears the whole field, while "del" removes one character. Operators are always inserted
     * at the cursor, whereas digits go through appendInput, where the state decides between
     * appending and replacing.
     */
    public void onButtonClick(View view) {
        lastView = view;

        // Special case for "C", which essentially is a button that erases the screen

        switch (view.getId()) {
            case R.id.digit_c:
                clearInput();
                break;
            case R.id.del:
                clearCalculator();
                break;
            case R.id.eq:
                onEqualsPressed();
                break;
            case R.id.op_add:
            case R.id.op_sub:
            case R.id.op_mul:
            case R.id.op_div: {
                // Perform the operation on screen
                binding.amountInput.insert(((Button)view).getText().toString());
                break;
            }
            default:
                appendInput(((Button)view).getText().toString());
                break;
        }
    }
    @Override
    public boolean onLongClick(View view) {
        lastView = view;
        switch (view.getId()) {
            case R.id.del:
                clearInput();
                checkCleanTextEmpty();
                return true;
            default:
                return false;
        }
    }

    /**
     * The expression is restored before the text watcher is attached, so restoring it does not
     * reset the state to INPUT or trigger a new evaluation.
     */
    protected void setupCalculator(Bundle savedInstanceState) {
        Constants.rebuildConstants();

        // Setup the calculator engine
        calcEngine = new SymbolMapper(this);
        calcController = new ExpressionEvaluator(calcEngine);

        // Read in saved instance
        setCalcState(AddTransactionActivity.CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState", AddTransactionActivity.CalculatorState.INPUT.ordinal())]);
        binding.amountInput.setSolver(calcController.getSolver());
        binding.amountInput.setText(calcEngine.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));

        binding.amountInput.addTextChangedListener(textWatcher);
        binding.amountInput.setOnKeyListener(keyListener);

        binding.amountInput.setOnTextSizeChangeListener(this);

        binding.keyboard.deleteButton.setOnLongClickListener(this);

        // Update the decimal point symbol
        Button decimalPoint = (Button) findViewById(R.id.dec_point);
        // The decimal key shows the separator in use after the constants were rebuilt above.
        decimalPoint.setText(String.valueOf(Constants.DECIMAL_POINT));

    }

    protected void appendInput(String btnValue) {
        // Input is appended while typing or graphing, or once the user has moved the cursor. In
        // any other state, such as after a result, the key press replaces the shown value.
        if (calcState.equals(AddTransactionActivity.CalculatorState.INPUT) || calcState.equals(AddTransactionActivity.CalculatorState.GRAPHING) || binding.amountInput.isCursorModified()) {
            // Append button
            binding.amountInput.insert(btnValue);
        } else {
            // If we're in RESULT or some other state, override the field
            binding.amountInput.setText(btnValue);
        }
    }
    protected void checkCleanTextEmpty() {
        if (TextUtils.isEmpty(binding.amountInput.getCleanText())) {
        }
    }
    protected void clearCalculator() {
        binding.amountInput.backspace();
    }
    protected void clearInput() {
        binding.amountInput.setText("");
    }
    @Override
    public void onResult(String lastExpression, String result, int graphError) {
        // Results are ignored while the user is typing or graphing
        if (calcState == AddTransactionActivity.CalculatorState.INPUT || calcState == AddTransactionActivity.CalculatorState.GRAPHING) return;

        // Handle the cases that we're graphing
        if (graphError != -1) {
            handleGraphingState(graphError);
            // Otherwise, if we've got a result, display it
        } else if (result != null && result.length() > 0) {
            DecimalFormat df = new DecimalFormat("####,###,###.##");
            NumberFormat format = new DecimalFormat("####,###,###.##");
            // In a locale that groups with commas, for example, "1234.567" is written back as
            // "1,234.57". Writing it back fires textWatcher, which returns the state to INPUT.
            binding.amountInput.setText(format.format(Double.valueOf(result)));
            // If there's nothing there, reset the inputState
        } else if (calcState == AddTransactionActivity.CalculatorState.EVALUATE) {
            // An empty result in EVALUATE returns the calculator to normal typing.
            setCalcState(AddTransactionActivity.CalculatorState.INPUT);

        }
    }
    protected void onEqualsPressed() {
        String currentExpression = binding.amountInput.getCleanText();
        // The equals key either evaluates the expression or, in its NEXT state, moves the field to
        // its next position.
        if (calcState == AddTransactionActivity.CalculatorState.INPUT) {
            switch(binding.keyboard.equalsButton.getState()){
                case EQUALS:
                    setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);
                    calcController.evaluateString(currentExpression, this);
                    break;
                case NEXT:
                    binding.amountInput.next();
                    break;
            }
        } else if (calcState == AddTransactionActivity.CalculatorState.GRAPHING) {
            // From GRAPHING, the empty result passed to onResult with no graph error falls through
            // to the EVALUATE branch, which sets INPUT again.
            setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);
            onResult(currentExpression, "", -1);
        }
    }
    protected void handleGraphingState(int state) {
    }

    protected void setCalcState(AddTransactionActivity.CalculatorState calcState) {
        if (this.calcState != calcState) {
            this.calcState = calcState;
            // Delete is hidden while a result or error is shown and visible in every other state.
            if (calcState == AddTransactionActivity.CalculatorState.RESULT || calcState == AddTransactionActivity.CalculatorState.ERROR) {
                binding.keyboard.deleteButton.setVisibility(View.GONE);
            } else {
                binding.keyboard.deleteButton.setVisibility(View.VISIBLE);
            }

            // Tint the status bar if an error occurs
            if (calcState == AddTransactionActivity.CalculatorState.ERROR) {
                int errorColor = getResources().getColor(R.color.calculator_error_color);
                // setStatusBarColor exists only from API 21 onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(errorColor);
                }
            }
        }
    }
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // GRAPHING survives edits, and every other state becomes INPUT before the new text is
            // evaluated.
            if (calcState != AddTransactionActivity.CalculatorState.GRAPHING) {
                setCalcState(AddTransactionActivity.CalculatorState.INPUT);
            }
            calcController.evaluate(s, AddAssetsActivity.this);
        }

    };
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                // Enter acts as the equals key on key-up only. The key-down event is also
                // consumed, so the field's default Enter handling never runs.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        lastView = binding.keyboard.equalsButton;
                        onEqualsPressed();
                    }
                    return true;
            }

            return false;
        }

    };
}
