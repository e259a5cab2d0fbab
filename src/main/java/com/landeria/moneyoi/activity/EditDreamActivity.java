/*
 * Edits an existing savings "dream" asset, passed in through the intent, by letting the user
 * change its name, emoji icon and target amount and then sending the update to the server. Both
 * amount fields are typed through an in-screen calculator keypad; one ExpressionEvaluator, text
 * watcher and key listener serve both fields, and activeField picks which field the keypad edits.
 * calcState decides whether evaluation results are written back into the field or ignored as live
 * previews. On a successful save the activity broadcasts a refresh and finishes. onCreate must
 * bind the layout, then build the calculator, then fill the fields, because setting field text
 * fires the watcher, which needs the controller.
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

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.xlythe.math.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CalculatorScreenBinding;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import es.dmoral.toasty.Toasty;

public class EditDreamActivity extends BaseActivity implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {

    /**
     * Progress dialog shown while the save request runs; both observer callbacks dismiss it.
     */
    DescriptionDialog loadingDialog;
    /**
     * Holds the save request's observer so that onDestroy can dispose it and stop callbacks after
     * the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Emoji sent as "icon" when saving; starts empty and is replaced by the asset's icon in
     * populateFields or by the picker's result.
     */
    private String icon = "";
    int emojiRequestCode = 1;
    private MoneyOiApiService apiService;
    /**
     * Starts null, so the first setCalcState call in setupCalculator always takes effect.
     */
    private AddTransactionActivity.CalculatorState calcState;
    private ExpressionEvaluator controller;
    private SymbolMapper inputHandler;
    private CalculatorScreenBinding binding;
    private View lastClickedView;
    /**
     * 1 selects initialAmountInput; any other value selects targetAmountInput (see
     * getActiveEditText).
     */
    private int activeField;

    private Asset asset;

    private double targetAmount;
    private double initialAmount;

    /**
     * Touching either amount field hides the system keyboard, makes that field the keypad's target
     * and slides the custom keypad up.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            if (v.equals(binding.initialAmountInput) || v.equals(binding.targetAmountInput)) {
                CalculatorEditText active;
                if (v.equals(binding.initialAmountInput)) {
                    activeField = 1;
                    active = binding.initialAmountInput;
                } else {
                    activeField = 2;
                    active = binding.targetAmountInput;
                }
                // Request focus
                active.requestFocus();
                SlideUP(binding.keyboardLayout);
            }
            // Returning true consumes every touch, so the field's own touch handling does not run
            // and the system keyboard is not opened.
            return true;
        }
    };

    /**
     * Shared by both amount fields, so every edit in either one is re-evaluated.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit moves the state back to INPUT (unless graphing), so onResult treats the
            // evaluation below as a preview and does not overwrite the text.
            if (calcState != AddTransactionActivity.CalculatorState.GRAPHING) {
                setCalcState(AddTransactionActivity.CalculatorState.INPUT);
            }
            controller.evaluate(editable, EditDreamActivity.this);
        }
    };

    /**
     * Lets a hardware Enter or numpad Enter key act like the keypad's equals button.
     */
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                return false;
            }
            // The key-down is consumed without action so that one press triggers evaluate only
            // once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                // Eat the event, but don't do anything
                return true;
            }

            lastClickedView = binding.keypad.equalsButton;
            evaluate();
            return true;
        }
    };

    /**
     * If a dialog is already showing, dismissDialog closes it and returns true, and no new dialog
     * is created; otherwise a new one is created and shown.
     */
    private void showLoadingDialog() {
        if (dismissDialog(loadingDialog)) return;
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show(); // Hiển thị
    }

    /**
     * The asset travels as a parcelable extra under "data", which onCreate reads back with
     * getParcelableExtra.
     */
    public static void start(Activity activity, Asset assetref) {
        Intent intent = new Intent(activity, EditDreamActivity.class);
        intent.putExtra("data", assetref);
        activity.startActivity(intent);
    }

    /**
     * Runs only if the network check passes; builds a JSON body with type "dream", icon, name,
     * currency unit, isCash and a nested options.targetAmount, then sends it on an IO thread and
     * handles the reply on the main thread.
     */
    private void saveDream(String adsName, String currentMoney, double currentAmount, double targetAmount) {
        if (AppHelper.checkNetworkOrShowError(this)) {
            Map<String, Object> params = new HashMap<>();
            // JSONObject.put throws JSONException for NaN or infinite doubles; this catch only
            // logs, so the body is still sent with the keys put before the failure.
            try {
                params.put("type", "dream");
                params.put("icon", icon != null ? icon : "");
                params.put("name", adsName);
                params.put("currencyUnit", currentMoney);
                params.put("isCash", Boolean.TRUE);

                JSONObject options = new JSONObject();
                options.put("targetAmount", targetAmount);

                params.put("options", options);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Wraps the map, including the nested options object, into the request body's JSON
            // text.
            JSONObject jsonParams = new JSONObject(params);

            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

            RequestBody requestBody = RequestBody.create(MEDIA_TYPE, jsonParams.toString());

            // The stored token is sent with a "Bearer " prefix in the authorization header.
            String authorization = "Bearer " + AppHelper.getStringPref("token", this, "code_pin");
            String appKey = "YOUR_APP_KEY";

            showLoadingDialog();
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
            CompositeDisposable compositeDisposable = this.disposables;
            // The asset's id from the intent selects which record the server updates.
            Single<CommonReponse> addAssetInfoResponseSingle =
                    apiService.updateAssetInfoBody(
                            authorization, appKey, "android", this.asset.get_id(), requestBody
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> apiObserver = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    // Runs on network or parsing failure; the activity stays open so the user can
                    // press save again.
                    dismissDialog(loadingDialog);
                    Toasty.error(EditDreamActivity.this, getResources().getString(R.string.error_asset_expense), 0, true).show();
                }

                @Override
                public void onSuccess(CommonReponse response) {
                    dismissDialog(loadingDialog);
                    // On success the refresh broadcast is limited to this app's package, so only
                    // its own receivers get it.
                    if (response.success) {
                        sendBroadcast(new Intent("action.refresh.filter").setPackage(getPackageName()));
                        finish();
                    } else {
                        Toasty.error(EditDreamActivity.this, getResources().getString(R.string.st_error), 0, true).show();
                    }
                }
            };
            // The observer is added to disposables after subscribing, so onDestroy can cancel a
            // request still in flight.
            addAssetInfoResponseSingle.subscribe(apiObserver);
            compositeDisposable.add(apiObserver);
        }
    }

    // Phương thức tắt dialog
    private boolean dismissDialog(Dialog dialog) {
        // Nếu dialog đang được hiển thị
        if (dialog != null && dialog.isShowing()) {
            // Dialog.dismiss can throw if its window is no longer attached; catching it keeps the
            // observer callbacks from crashing.
            try {
                // Đóng dialog
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true; // Trả về true nghĩa là đã có dialog được tắt
        }
        return false; // Trả về false nghĩa là không cần tắt dialog
    }

    /**
     * Any activeField value other than 1 falls through to the target field.
     */
    private CalculatorEditText getActiveEditText() {
        if (activeField == 1) {
            return binding.initialAmountInput;
        } else {
            return binding.targetAmountInput;
        }
    }


    /**
     * The whole body sits in one try block: if getOptions() is null, the exception skips the
     * target amount and the hiding of the initial-amount layout.
     */
    private void populateFields() {
        try {
            binding.nameInput.setText(asset.getName() != null ? asset.getName() : "");

            if (asset.getIcon() != null && asset.getIcon().length() > 0) {
                binding.iconPlaceholder.setVisibility(View.GONE);
                binding.iconText.setText(asset.getIcon());
                binding.iconText.setVisibility(View.VISIBLE);
                icon = asset.getIcon();
            }


            // Setting this text fires the shared text watcher, which evaluates the new value in
            // INPUT state.
            String valueAmount = AppHelper.formatMoneyPlain(asset.getOptions().getTargetAmount(), this);
            binding.targetAmountInput.setText(valueAmount);
            // Editing changes only the target amount, so the initial-amount field is hidden.
            binding.initialAmountLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClickListeners() {

        binding.iconPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditDreamActivity.this, ChooseEmoijActivity.class);
                startActivityForResult(intent, emojiRequestCode);
                AppHelper.slideInTransition(EditDreamActivity.this);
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
                    // A comma is swapped for a dot so that, for example, "12,5" parses as 12.5,
                    // because Double.valueOf accepts only a dot.
                    String target = binding.targetAmountInput.getCleanText();
                    if (target.contains(",")) {
                        target = target.replace(",", ".");
                    }
                    // Empty or non-numeric text throws here and ends in the same "not input money"
                    // toast in the catch below.
                    targetAmount = Double.valueOf(target);

                    // A zero or negative target is rejected with a toast, and no request is sent.
                    if (target.trim().length() > 0 && targetAmount > 0) {

                        String adsName = binding.nameInput.getText().toString();
                        // The currency unit comes from the saved "money_type_v2" preference.
                        String currentMoney = AppHelper.getStringPref("money_type_v2", EditDreamActivity.this, "code_pin");
                        saveDream(adsName, currentMoney, initialAmount, targetAmount);
                    } else {
                        Toasty.error(EditDreamActivity.this, getResources().getString(R.string.st_not_input_money), 0, true).show();
                    }

                } catch (Exception e) {
                    Toasty.error(EditDreamActivity.this, getResources().getString(R.string.st_not_input_money), 0, true).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Plays the slide-down animation and hides the view; used to close the custom keypad.
     */
    public void SlideDown(View v) {
        // Create a slide down animation
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        v.startAnimation(slideDown);
        v.setVisibility(View.GONE);
    }

    // Slide up a view
    public void SlideUP(View v) {
        // Makes the view visible while playing the slide-up animation, as the touch listener does
        // for the keypad.
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        v.startAnimation(slideUp);
        v.setVisibility(View.VISIBLE);
    }


    /**
     * Required by ResizingEditText.OnTextSizeChangeListener; size changes need no handling here.
     */
    @Override
    public void onTextSizeChanged(TextView editText, float newSize) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the emoji picker's reply is handled; a cancelled pick or an empty "result" leaves
        // the current icon as it is.
        if (requestCode == emojiRequestCode) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                if (result != null && result.length() > 0) {
                    binding.iconPlaceholder.setVisibility(View.GONE);
                    binding.iconText.setText(result);
                    binding.iconText.setVisibility(View.VISIBLE);
                    icon = result;
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the back slide transition after the activity starts finishing.
        AppHelper.slideBackTransition(this);

    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any pending save callback from touching views of an activity being
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Sends keypad buttons by id: del deletes one character, eq evaluates, digit_c clears the
     * field, and any other button's label is typed into the active field.
     */
    public void onButtonClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                clearActiveField();
                break;
            case R.id.eq:
                evaluate();
                break;
            case R.id.digit_c:
                clearText();
                break;
            case R.id.op_div:
            case R.id.op_mul:
            case R.id.op_sub:
            case R.id.op_add:
                // Operators are always inserted at the cursor, never replacing the text, so "15"
                // shown after a result becomes "15+" and the calculation can go on.
                CalculatorEditText current = getActiveEditText();
                current.insert(((Button) view).getText().toString());
                break;
            default:
                // Input the text
                inputButtonText(((Button) view).getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        asset = getIntent().getParcelableExtra("data");

        // Set before anything else so the keypad targets the target-amount field; the
        // initial-amount field is hidden later by populateFields.
        activeField = 2;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_dream);

        binding.toolbar.titleText.setText(getResources().getString(R.string.st_edit_transaction));

        binding.hideKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideDown(binding.keyboardLayout);
            }
        });

        if (savedInstanceState == null) {
            // An empty bundle lets setupCalculator read its defaults without null checks on a
            // fresh start.
            savedInstanceState = Bundle.EMPTY;
        }

        // Must run after the binding exists, because setCalcState inside it changes keypad views.
        setupCalculator(savedInstanceState);


        // The state is INPUT here, so onResult ignores these results and the fields keep their
        // text.
        controller.evaluateString(binding.initialAmountInput.getCleanText(), EditDreamActivity.this);
        controller.evaluateString(binding.targetAmountInput.getCleanText(), EditDreamActivity.this);

        binding.targetAmountInput.requestFocus();
        binding.targetAmountInput.setHint("0");

        // Add the on touch listener
        binding.initialAmountInput.setOnTouchListener(touchListener);
        binding.targetAmountInput.setOnTouchListener(touchListener);

        // Runs after setupCalculator because setting field text fires the watcher, which calls the
        // controller.
        populateFields();

        setupClickListeners();
    }

    /**
     * A long press on delete clears the whole active field instead of one character.
     */
    @Override
    public boolean onLongClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                clearText();
                checkEmptyInput();
                return true;
        }

        return false;
    }

    protected void setupCalculator(Bundle savedInstanceState) {
        // Constants are rebuilt before DECIMAL_POINT is read below.
        Constants.rebuildConstants();

        inputHandler = new SymbolMapper(this);
        controller = new ExpressionEvaluator(inputHandler);

        // Restore our state
        setCalcState(AddTransactionActivity.CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState", AddTransactionActivity.CalculatorState.INPUT.ordinal())]);

        // Both fields share one solver and start from the same restored expression.
        binding.initialAmountInput.setSolver(controller.getSolver());
        binding.initialAmountInput.setText(inputHandler.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.initialAmountInput.addTextChangedListener(textWatcher);
        binding.initialAmountInput.setOnKeyListener(keyListener);
        binding.initialAmountInput.setOnTextSizeChangeListener(this);

        binding.targetAmountInput.setSolver(controller.getSolver());
        binding.targetAmountInput.setText(inputHandler.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
        binding.targetAmountInput.addTextChangedListener(textWatcher);
        binding.targetAmountInput.setOnKeyListener(keyListener);
        binding.targetAmountInput.setOnTextSizeChangeListener(this);

        binding.keypad.deleteButton.setOnLongClickListener(this);
        Button b = findViewById(R.id.dec_point);
        // The decimal button shows Constants.DECIMAL_POINT, so the character it types matches the
        // separator the calculator constants use.
        b.setText(String.valueOf(Constants.DECIMAL_POINT));
    }

    /**
     * Typing continues the expression while in INPUT or GRAPHING, or when the cursor was moved;
     * otherwise, as after an evaluation, the key's text replaces the field. For example, with "15"
     * shown in EVALUATE state, pressing 7 gives "7", and the watcher puts the state back to INPUT.
     */
    protected void inputButtonText(String newText) {
        if (calcState.equals(AddTransactionActivity.CalculatorState.INPUT) || calcState.equals(AddTransactionActivity.CalculatorState.GRAPHING) || getActiveEditText().isCursorModified()) {
            getActiveEditText().insert(newText);
        } else {
            getActiveEditText().setText(newText);
        }
    }

    protected void checkEmptyInput() {
        String input = getActiveEditText().getCleanText();
        if (TextUtils.isEmpty(input)) {
        }
    }


    protected void clearActiveField() {
        getActiveEditText().backspace();
    }

    /**
     * Calculates the expression in the input bar.
     */
    protected void evaluate() {
        // In INPUT, an equals button in EQUALS state moves to EVALUATE and solves the field's
        // text, while NEXT calls next on the field; other states do nothing.
        String input = getActiveEditText().getCleanText();
        if (calcState == AddTransactionActivity.CalculatorState.INPUT) {
            switch (binding.keypad.equalsButton.getState()) {
                case EQUALS:
                    setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);
                    controller.evaluateString(input, EditDreamActivity.this);
                    break;
                case NEXT:
                    getActiveEditText().next();
                    break;
            }
        } else if (calcState == AddTransactionActivity.CalculatorState.GRAPHING) {
            setCalcState(AddTransactionActivity.CalculatorState.EVALUATE);

            // From GRAPHING, an empty result with no error goes through onResult, which in
            // EVALUATE state resets the calculator to INPUT.
            onResult(input, "", -1);
        }
    }

    // Status codes are not shown on this screen.
    protected void onStatusCode(int statusCode) {
    }

    /**
     * Clears the text from a {@link CalculatorEditText}
     */
    protected void clearText() {
        getActiveEditText().setText("");
    }

    @Override
    public void onResult(final String expression, final String result, final int errorResourceId) {
        // Results are applied only outside INPUT and GRAPHING, so that live previews from the
        // watcher never rewrite what the user is typing.
        switch (calcState) {
            case INPUT:
            case GRAPHING:
                // Short-circuit and do nothing either while inputting or graphing
                break;

            default:
                if (errorResourceId != -1) {
                    onStatusCode(errorResourceId);
                } else if (result != null && result.length() > 0) {
                    new DecimalFormat("####,###,###.##");
                    NumberFormat vn = new DecimalFormat("####,###,###.##");

                    // The pattern keeps at most two decimals and groups by threousands; in a
                    // locale with comma grouping, "1234.567" is shown as "1,234.57". Setting this
                    // text fires the watcher, which moves the state back to INPUT.
                    getActiveEditText().setText(vn.format(Double.valueOf(result)));
                } else if (calcState == AddTransactionActivity.CalculatorState.EVALUATE) {
                    // If the user expects an evaluate result, but gets nothing, reset and carry on
                    setCalcState(AddTransactionActivity.CalculatorState.INPUT);
                }
                break;
        }
    }

    /**
     * Moves the calculator into a new state.
     *
     * @param state A {@link AddTransactionActivity.CalculatorState}
     */
    protected void setCalcState(AddTransactionActivity.CalculatorState state) {
        // Only a real change of state updates views; the delete button is hidden while in RESULT
        // or ERROR and shown in every other state.
        if (calcState != state) {
            calcState = state;
            if (calcState == AddTransactionActivity.CalculatorState.RESULT || calcState == AddTransactionActivity.CalculatorState.ERROR) {
                binding.keypad.deleteButton.setVisibility(View.GONE);

            } else {
                binding.keypad.deleteButton.setVisibility(View.VISIBLE);
            }


            if (calcState == AddTransactionActivity.CalculatorState.ERROR) {
                final int errorColor = getResources().getColor(R.color.calculator_error_color);
                // Window.setStatusBarColor exists only from Lollipop on, so earlier versions get
                // no error tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(errorColor);
                }
            }
        }
    }
}
