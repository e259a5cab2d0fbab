/*
 * Lets the user edit an existing asset received in the launching Intent and send the changes to
 * the server. The amount field is driven by an in-app calculator keyboard: each edit re-evaluates
 * the expression, and only an explicit equals press writes the formatted result back into the
 * field. The asset type (1 for cash, 2 for other) decides which layouts are visible and which
 * fields go into the update request. Saving sends an authenticated update, shows a loading dialog
 * meanwhile, and on success broadcasts a refresh action and closes the screen.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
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
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.xlythe.math.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import es.dmoral.toasty.Toasty;
import unnamed.ViewDataBindingBase;

public class EditAssetsActivity extends BaseActivity implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {
    private MoneyOiApiService apiService;
    /**
     * Holds the pending update request so that onDestroy can dispose it and its callbacks no
     * longer touch the views of a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ViewDataBindingBase binding;

    /**
     * Amount parsed from the calculator field when saving; a cash asset sends 1 as its ratio
     * instead of this value.
     */
    double inputValue;
    private SymbolMapper calculator;
    private ExpressionEvaluator solver;
    /**
     * Starts as null and is first set by initCalculator; INPUT and GRAPHING make onResult ignore
     * evaluation results, while EVALUATE lets the next result be written back into the field.
     */
    private AddTransactionActivity.CalculatorState calcState;
    private View mLastClickedView;
    /**
     * 1 means cash and 2 means any other asset; set only through setAssetType, and read when
     * building the request.
     */
    private int assetType;
    private Asset asset;
    /**
     * Emoji chosen for the asset, taken from the asset itself or from the picker result; sent as
     * the "icon" field.
     */
    private String icon = "";
    /**
     * Request code for the emoji picker, compared in onActivityResult so that other results are
     * ignored.
     */
    int requestCode = 1;

    /**
     * Hides the system soft keyboard and consumes the touch by returning true, so only the custom
     * calculator keyboard appears for the amount field.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            if (view.equals(binding.amountInput)) {
                binding.amountInput.requestFocus();
                SlideUP(binding.keyboardLayout);
            }
            return true;
        }
    };


    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        // Any edit puts the calculator back in INPUT (unless graphing) before evaluating, so live
        // results reaching onResult are dropped; this also applies to the text onResult itself
        // writes, which stops a result from being formatted again.
        @Override
        public void afterTextChanged(Editable editable) {
            if (calcState != AddTransactionActivity.CalculatorState.GRAPHING)
                setCalcState(AddTransactionActivity.CalculatorState.INPUT);
            solver.evaluate(editable, EditAssetsActivity.this);
        }
    };

    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // 66 and 160 are the Enter and numeric-keypad Enter key codes; action 1 is key-up, so
            // one press triggers equals only once, and returning true swallows the key-down as
            // well.
            switch (keyCode) {
                case 66:
                case 160:
                    if (event.getAction() == 1) {
                        mLastClickedView = binding.keyboard.equalsButton;
                        onEquals();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Must run after the binding exists and before any text is set into the field, because the
     * text watcher added here uses solver and calcState. A missing state key falls back to INPUT
     * and a missing expression to an empty string.
     */
    protected void initCalculator(Bundle savedInstanceState) {
        //Initialize all constants to default values
        com.xlythe.math.Constants.rebuildConstants();

        //Create the symbol mapper
        calculator = new SymbolMapper(this);

        //Create a solver that uses the symbol mapper
        solver = new ExpressionEvaluator(calculator);

        //Restore the saved calculator state
        setCalcState(AddTransactionActivity.CalculatorState.values()[savedInstanceState.getInt(
                "Calculator_currentState", AddTransactionActivity.CalculatorState.INPUT.ordinal())]);

        //Restore the saved expression and set up the input
        binding.amountInput.setSolver(solver.getSolver());
        binding.amountInput.setText(calculator.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.amountInput.addTextChangedListener(textWatcher);
        binding.amountInput.setOnKeyListener(keyListener);
        binding.amountInput.setOnTextSizeChangeListener(this);
        binding.keyboard.deleteButton.setOnLongClickListener(this);
        // The decimal-point key shows the separator the math library currently uses, so the typed
        // symbol matches what the solver parses.
        Button dec_point = (Button) findViewById(R.id.dec_point);
        dec_point.setText(String.valueOf(com.xlythe.math.Constants.DECIMAL_POINT));
    }

    /**
     * Visibility is set right after the animation starts, so the view's layout space is freed at
     * once rather than when the animation ends.
     */
    public void SlideDown(View v) {
        Animation a = AnimationUtils.loadAnimation(EditAssetsActivity.this, R.anim.slid_down);
        v.startAnimation(a);
        v.setVisibility(View.GONE);
    }

    public void SlideUP(View v) {
        Animation a = AnimationUtils.loadAnimation(EditAssetsActivity.this, R.anim.slid_up);
        v.startAnimation(a);
        v.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the emoji picker with a non-empty string replaces the
        // icon; a cancel or an empty result keeps the current icon.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String emoij = data.getStringExtra("result");
            if (emoij != null && emoij.length() > 0) {
                binding.iconPlaceholder.setVisibility(View.GONE);
                binding.iconText.setText(emoij);
                binding.iconText.setVisibility(View.VISIBLE);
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
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Clear empties the field, delete removes one character and equals evaluates. Operators are
     * always inserted at the cursor, while other keys go through inputText, which may replace the
     * whole text.
     */
    public void onButtonClick(View v) {
        mLastClickedView = v;
        int id = v.getId();
        if (id == R.id.digit_c) {
            clearText();
        } else if (id == R.id.del) {
            clearCalculator();
        } else if (id != R.id.eq) {
            switch (id) {
                case R.id.op_add:
                case R.id.op_div:
                case R.id.op_mul:
                case R.id.op_sub:
                    binding.amountInput.insert(((Button) v).getText().toString());
                    break;
                default:
                    inputText(((Button) v).getText().toString());
                    break;
            }
        } else {
            onEquals();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, but saveAsset builds a new service instance again before each request.
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

        ArrayList arrMonyType = new ArrayList();
        asset = getIntent().getParcelableExtra("data");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_asset);
        binding.toolbar.titleText.setText(getResources().getString(R.string.st_edit_transaction));
        binding.typeSelector.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
        GradientDrawable drawable = (GradientDrawable) binding.typeSelector.getBackground().mutate();
        drawable.setColor(getResources().getColor(R.color.color_text_checked));
        binding.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideDown(binding.keyboardLayout);
            }
        });

        // Bundle.EMPTY lets initCalculator read its defaults without null checks on a first
        // launch.
        if (savedInstanceState == null) {
            savedInstanceState = Bundle.EMPTY;
        }
        initCalculator(savedInstanceState);
        // Evaluates the restored expression once; in INPUT state onResult ignores the outcome.
        solver.evaluateString(binding.amountInput.getCleanText(), this);
        binding.amountInput.requestFocus();
        binding.amountInput.setHint("0");
        binding.amountInput.setOnTouchListener(touchListener);

        binding.typeDescriptionText.setText(getResources().getString(R.string.st_desc_type_asset_money));
        binding.valueLabelText.setText(getResources().getString(R.string.st_value_start));
        // Runs after initCalculator because it sets text in the amount field, which fires the text
        // watcher.
        loadAssetData();
        bindButtons();
    }

    /**
     * Any failure while filling the form, such as a null asset or a ratio string that is not a
     * number, is printed and leaves the remaining fields at their defaults.
     */
    private void loadAssetData() {
        try {
            binding.nameInput.setText(asset.getName() != null ? asset.getName() : "");

            if (asset.getIcon() != null && asset.getIcon().length() > 0) {
                binding.iconPlaceholder.setVisibility(View.GONE);
                binding.iconText.setText(asset.getIcon());
                binding.iconText.setVisibility(View.VISIBLE);
                icon = asset.getIcon();
            }

            // Cash assets hide the amount entry and its keyboard. For other assets setAssetType
            // first shows the counter, and it is hidden again right after, so only the amount
            // field remains visible.
            if (asset.isCash()) {
                setAssetType(1);
                binding.amountLayout.setVisibility(View.GONE);
                binding.keyboardLayout.setVisibility(View.GONE);
            } else {
                setAssetType(2);
                binding.counterLayout.setVisibility(View.GONE);
                binding.currencyUnitText.setText(asset.getCurrencyUnit() != null ? asset.getCurrencyUnit() : "");
                // The stored ratio string is parsed and reformatted, e.g. "25000" becomes whatever
                // formatMoneyPlain returns for 25000.0, and that text then enters the calculator
                // field.
                String money = AppHelper.formatMoneyPlain(Double.parseDouble(asset.getExchangeRatioToCurrency()), EditAssetsActivity.this);
                binding.amountInput.setText(money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A long press on delete clears the whole expression; returning true stops a normal click from
     * removing a further character.
     */
    @Override
    public boolean onLongClick(View v) {
        mLastClickedView = v;
        final int id = v.getId();
        if (id == R.id.del) {
            clearText();
            handleLongDelete();
            return true;
        }
        return false;
    }

    /**
     * Text is inserted at the cursor while typing, graphing, or after the user moved the cursor;
     * in any other state the key's text replaces the whole expression.
     */
    protected void inputText(String text) {
        if (calcState.equals(AddTransactionActivity.CalculatorState.INPUT) || calcState.equals(AddTransactionActivity.CalculatorState.GRAPHING) || binding.amountInput.isCursorModified()) {
            binding.amountInput.insert(text);
        } else {
            binding.amountInput.setText(text);
        }
    }

    protected void handleLongDelete() {
        TextUtils.isEmpty(binding.amountInput.getCleanText());
    }

    /**
     * Parse or lookup failures anywhere in the handler show the "not input money" toast and
     * nothing is sent.
     */
    private void bindSubmitListener() {
        binding.toolbar.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String s = binding.amountInput.getCleanText();
                    // An empty field counts as 0, and a comma decimal separator becomes a dot
                    // before parsing, so "12,5" is read as 12.5.
                    if (s == null || s.length() == 0)
                        s = "0";
                    if (s.contains(","))
                        s = s.replace(",", ".");

                    inputValue = Double.valueOf(s);
                    String desName = binding.nameInput.getText().toString();
                    // Cash assets always send ratio 1; other assets send the typed amount, e.g.
                    // 23000 for an input of "23000".
                    double exchangeRate = assetType == 1 ? 1 : inputValue;
                    String currency_exchange = AppHelper.getStringPref("money_type_v2", EditAssetsActivity.this, "code_pin");
                    String currencyUnit = binding.currencyUnitText.getText().toString().trim();
                    String abc = binding.counterText.getText().toString();
                    // The counter text must parse as a number; otherwise the catch block reports
                    // the error and the save is cancelled.
                    double exchangeRatioToCurrency = Double.parseDouble(abc);
                    saveAsset(desName, currencyUnit, exchangeRate, inputValue, exchangeRatioToCurrency);
                } catch (Exception e) {
                    Toasty.error(EditAssetsActivity.this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindButtons() {
        binding.iconPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditAssetsActivity.this, ChooseEmoijActivity.class);
                startActivityForResult(intent, requestCode);
                AppHelper.slideInTransition(EditAssetsActivity.this);
            }
        });

        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditAssetsActivity.this.onBackPressed();
            }
        });

        // The counter never goes below 1 through this button: from 1 the new value 0 fails the
        // check and the text stays unchanged.
        binding.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double ratio = Double.parseDouble(binding.counterText.getText().toString());
                ratio = ratio - 1;
                if (ratio > 0)
                    binding.counterText.setText("" + AppHelper.formatMoneyPlain(ratio, EditAssetsActivity.this));
            }
        });

        binding.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double ratio = Double.parseDouble(binding.counterText.getText().toString());
                ratio = ratio + 1;
                binding.counterText.setText("" + AppHelper.formatMoneyPlain(ratio, EditAssetsActivity.this));
            }
        });
    }

    /**
     * Highlights the chosen tab, shows or hides the other-type and counter layouts, and sets the
     * matching description and value label; values other than 1 and 2 change nothing except
     * rebinding the save button.
     */
    private void setAssetType(int i) {
        try {
            if (i == 2) {
                binding.otherTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
                GradientDrawable outcomeShape = (GradientDrawable) binding.otherTypeTab.getBackground().mutate();
                outcomeShape.setColor(getResources().getColor(R.color.color_13C0C0));

                binding.cashTypeTab.setBackgroundColor(getResources().getColor(R.color.transparent));

                assetType = 2;
                binding.otherTypeLayout.setVisibility(View.VISIBLE);
                binding.counterLayout.setVisibility(View.VISIBLE);
                binding.typeDescriptionText.setText(getResources().getString(R.string.st_desc_type_asset_other));
                binding.valueLabelText.setText(getResources().getString(R.string.st_change_value));
            } else if (i == 1) {
                binding.otherTypeTab.setBackgroundColor(getResources().getColor(R.color.transparent));

                binding.cashTypeTab.setBackground(getResources().getDrawable(R.drawable.bg_corner_40));
                GradientDrawable moneyShape = (GradientDrawable) binding.cashTypeTab.getBackground().mutate();
                moneyShape.setColor(getResources().getColor(R.color.color_13C0C0));

                assetType = 1;
                binding.otherTypeLayout.setVisibility(View.GONE);
                binding.counterLayout.setVisibility(View.GONE);
                binding.typeDescriptionText.setText(getResources().getString(R.string.st_desc_type_asset_money));
                binding.valueLabelText.setText(getResources().getString(R.string.st_value_start));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Called on every type change, so the save button's listener is set again each time; only
        // the latest listener stays attached.
        bindSubmitListener();
    }

    protected void clearCalculator() {
        binding.amountInput.backspace();
    }

    /**
     * Does nothing when there is no network connection, so no loading dialog or error toast is
     * shown in that case. Only desName, currencyUnit, exchangeRatioToCurrency and the asset type
     * reach the request body.
     */
    private void saveAsset(String desName, String currencyUnit, double exchangeRatioToCurrency, double value, double startValue) {
        if (AppHelper.isNetworkConnected(EditAssetsActivity.this)) {
            Map transData = new HashMap();
            try {
                // Cash assets send a fixed ratio of 1 and no currency unit; other assets send the
                // unit text and the given ratio.
                if (assetType == 1) {
                    transData.put("type", "asset");
                    transData.put("icon", icon != null ? icon : "");
                    transData.put("name", desName);
                    transData.put("exchangeRatioToCurrency", 1);
                    transData.put("isCash", true);
                } else {
                    transData.put("type", "asset");
                    transData.put("icon", icon != null ? icon : "");
                    transData.put("name", desName);
                    transData.put("currencyUnit", currencyUnit);
                    transData.put("exchangeRatioToCurrency", exchangeRatioToCurrency);
                    transData.put("isCash", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored token is sent as a Bearer authorization header together with the asset id
            // from the Intent.
            String tokenStr = AppHelper.getStringPref("token", EditAssetsActivity.this, "code_pin");
            String token = "Bearer " + tokenStr;
            showLoading();
            apiService = ApiClient.getClient(EditAssetsActivity.this).create(MoneyOiApiService.class);
            // The request runs on the IO scheduler and its callbacks are delivered on the main
            // thread, so they may update views and show toasts.
            Single<AddAssetReponse> call = apiService.updateAssetInfo(token,
                    "YOUR_API_KEY", "android", asset.get_id(), transData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            DisposableSingleObserver<AddAssetReponse> observer = new DisposableSingleObserver<AddAssetReponse>() {
                @Override
                public void onSuccess(AddAssetReponse response) {
                    // The loading dialog is closed before the response is checked, so it never
                    // stays open after a reply.
                    dismissDialog(loadingDialog);
                    boolean success = response.success;
                    if (success) {
                        if (success) {
                            // The broadcast is limited to this app's package so only its own
                            // receivers refresh their lists before this screen finishes.
                            Intent intent = new Intent("action.refresh.filter");
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                            finish();
                        } else
                            Toasty.error(EditAssetsActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                    } else {
                        Toasty.error(EditAssetsActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(EditAssetsActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };
            call.subscribe(observer);
            disposables.add(observer);
        }
    }

    DescriptionDialog loadingDialog;

    /**
     * If a loading dialog is already showing, it is dismissed and no new one appears; otherwise a
     * new dialog is created and shown.
     */
    private void showLoading() {
        if (dismissDialog(loadingDialog)) {
            return;
        }
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show();
    }

    /**
     * Returns true whenever a showing dialog was found, even if dismiss threw; false for null or
     * hidden dialogs.
     */
    private boolean dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else
            return false;
    }

    /**
     * Puts the asset under the "data" key that onCreate reads back as a Parcelable.
     */
    public static void start(Activity activity, Asset asset) {
        Intent intent = new Intent(activity, EditAssetsActivity.class);
        intent.putExtra("data", asset);
        activity.startActivity(intent);
    }

    /**
     * In INPUT, the equals button either evaluates, after switching to EVALUATE so onResult
     * accepts the result, or moves to the next field; in GRAPHING the raw expression goes straight
     * to onResult. Other states ignore the press.
     */
    protected void onEquals() {
        String expression = binding.amountInput.getCleanText();
        switch (calcState) {
            case INPUT:
                switch (binding.keyboard.equalsButton.getState()) {
                    case EQUALS:
                        setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);
                        solver.evaluateString(expression, this);
                        return;
                    case NEXT:
                        binding.amountInput.next();
                        return;
                    default:
                        return;
                }
            case GRAPHING:
                setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);
                onResult(expression, "", -1);
                return;
            default:
                return;
        }
    }

    protected void onEmptyAction(int viewId) {
        AddTransactionActivity.CalculatorState state = calcState;
        AddTransactionActivity.CalculatorState evaluateState = AddTransactionActivity.CalculatorState.EVALUATE;
    }

    protected void clearText() {
        binding.amountInput.setText("");
    }

    /**
     * Does nothing when the state is unchanged. The delete button is hidden in RESULT and ERROR,
     * and ERROR also colors the status bar on API 21 and later.
     */
    protected void setCalcState(AddTransactionActivity.CalculatorState newState) {
        if (calcState != newState) {
            calcState = newState;

            binding.keyboard.deleteButton.setVisibility((newState == AddTransactionActivity.CalculatorState.RESULT || newState == AddTransactionActivity.CalculatorState.ERROR) ? View.GONE : View.VISIBLE);

            if (newState == AddTransactionActivity.CalculatorState.ERROR) {
                int errorColor = getResources().getColor(R.color.calculator_error_color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(errorColor);
                }
            }
        }
    }

    @Override
    public void onTextSizeChanged(TextView textView, float oldSize) {
    }

    /**
     * Results are dropped while typing or graphing. With viewID -1, an empty result in EVALUATE
     * returns to INPUT, and a non-empty one is formatted and written back.
     */
    @Override
    public void onResult(String expression, String result, int viewID) {
        switch (calcState) {
            case INPUT:
            case GRAPHING:
                return;
            default:
                if (viewID == -1) {
                    if (result == null || !(result.length() > 0)) {
                        if (calcState == AddTransactionActivity.CalculatorState.EVALUATE) {
                            setCalcState(AddTransactionActivity.CalculatorState.INPUT);
                            return;
                        }
                        return;
                    } else {
                        new DecimalFormat("####,###,###.##");
                        // Groups digits in threes and keeps at most two decimals, e.g. "1234.567"
                        // becomes "1,234.57" in an English locale; the separators follow the
                        // default locale.
                        DecimalFormat df = new DecimalFormat("####,###,###.##");
                        binding.amountInput.setText(df.format(Double.valueOf(result)));
                        return;
                    }
                } else {
                    // Results tied to a specific view are passed to onEmptyAction, which makes no
                    // change to the field.
                    onEmptyAction(viewID);
                    return;
                }
        }
    }
}
