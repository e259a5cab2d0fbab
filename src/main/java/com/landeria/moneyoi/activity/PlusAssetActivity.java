/*
 * Screen that records one money movement: income into an asset or jar, expense out of one, or a
 * transfer between two of them, with the amount typed on an in-app calculator keypad. start()
 * passes an Asset and a tab number, and onCreate binds the views, wires the listeners and
 * calculator, and preselects that asset as the income and expense source. The jar/asset sheet, the
 * date dialog and the repeat wheel only store ids, source types and values in fields. submit()
 * then reads those fields and the parsed amount and hands them to saveIncome, saveExpense or
 * saveTransfer, which post through Retrofit with RxJava and, on a successful response, broadcast a
 * refresh intent and finish. Alongside this, the calculator moves through CalcState as the text
 * changes, equals is pressed and results arrive in onResult.
 */
package com.landeria.moneyoi.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.EqualsImageButton;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.FormattedNumberEditText;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.JsonApiService;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.RepeatInterval;
import com.xlythe.math.Constants;
import com.xlythe.math.Persist;
import com.zyyoona7.wheel.WheelView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AbstractAddTransactionBinding;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.ChooseJarAssetDialog;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import es.dmoral.toasty.Toasty;

public class PlusAssetActivity extends BaseActivity implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {
    /**
     * Asset from the launching intent, later replaced by any asset picked in the sheet, transfer
     * picks included. selectTab reads it to label the income or expense tab when that tab's source
     * type is 1.
     */
    Asset selectedAsset;
    private EqualsImageButton equalsButton;
    /**
     * Ids of the picked sources, kept as strings. Whatever the names say, incomeJarId and
     * expenseJarId hold an asset id when the matching source type is 1 and a jar id when it is 2.
     * fromSourceId and toSourceId stay null until each transfer side is picked, and submit refuses
     * a transfer while either one is null.
     */
    private String fromSourceId, toSourceId, incomeJarId, expenseJarId;
    /**
     * Source types as set by the picker: 1 means the id belongs to an asset, 2 means it belongs to
     * a jar. They start at 0 until something is picked, except incomeSourceType and
     * expenseSourceType, which onCreate sets to 1.
     */
    private int fromSourceType, toSourceType, incomeSourceType, expenseSourceType;
    /**
     * Calculator delete key. setCalcState hides it in the RESULT and ERROR states, so it must be
     * looked up before the first setCalcState call.
     */
    private View deleteButton;
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Sheet for picking a jar or an asset. openJarPicker keeps the last instance here, so a second
     * tap while the sheet is attached closes it instead of opening another one.
     */
    private ChooseJarAssetDialog jarPickerSheet;
    @BindView(R.id.tab_income)
    TextView tabIncome;
    @BindView(R.id.tab_expense)
    TextView tabExpense;

    @BindView(R.id.tab_transfer)
    TextView tabTransfer;

    @BindView(R.id.image_category)
    ImageView image_choose_jar;

    @BindView(R.id.layout_choose_jar)
    ConstraintLayout layout_choose_jar;

    @BindView(R.id.layout_tranfer)
    ConstraintLayout layout_tranfer;

    @BindView(R.id.txt_choose_emoij)
    TextView txt_choose_emoij;

    @BindView(R.id.img_from_jar)
    ImageView imgFromJar;

    @BindView(R.id.txt_from_emoij)
    TextView txt_from_emoij;

    @BindView(R.id.txt_to_emoij)
    TextView txt_to_emoij;

    @BindView(R.id.img_to_jar)
    ImageView imgToJar;

    @BindView(R.id.layout_keybroad)
    LinearLayout layout_keybroad;

    @BindView(R.id.image_loop)
    ImageButton image_loop;

    /**
     * Holds the observer of each save request that has been sent. onDestroy disposes them, so no
     * success or error callback runs against a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Repeat interval chosen in the loop sheet, stored as the wheel position and starting at 0.
     * The save methods compare it directly with RepeatInterval.getValue(), so the order of
     * R.array.list_loop has to line up with those values.
     */
    private int loopType;
    @BindView(R.id.layout_hide_keybroad)
    LinearLayout layout_hide_keybroad;

    @BindView(R.id.edit_note)
    EditText editNote;
    /**
     * Tracks whether slideUp or slideDown last showed or hid the view, so each of them animates
     * only when the visibility actually changes.
     */
    boolean keybroadShown;

    @BindView(R.id.layout_note)
    ConstraintLayout layout_note;
    @BindView(R.id.layout_date)
    ConstraintLayout layout_date;
    @BindView(R.id.layout_choose_category)
    ConstraintLayout layout_choose_category;

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.text_choose_jar)
    TextView text_choose_jar;

    @BindView(R.id.txt_done)
    TextView txt_done;

    @BindView(R.id.tv_save)
    TextView txtSave;

    @BindView(R.id.tv_from_title)
    TextView tv_label_choose_from;

    @BindView(R.id.tv_to_title)
    TextView tv_label_choose_to;
    @BindView(R.id.img_from_drop)
    ImageView img_from_drop;

    @BindView(R.id.img_to_drop)
    ImageView img_to_drop;

    @BindView(R.id.txt_title_bar)
    TextView txtBarTitle;

    @BindView(R.id.txt_money_value)
    TextView txt_money_value;

    @BindView(R.id.edit_money)
    FormattedNumberEditText editMoney;
    /**
     * Last parsed amount, written by updateAmountFromEditor and by submit. updateAmountFromEditor
     * sets it to 0.0 when parsing fails.
     */
    double amountValue;
    @BindView(R.id.text_choose_date)
    TextView textDate;
    /**
     * Retrofit service, created again by each save method before it sends its request.
     */
    MoneyOiApiService apiService;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;

    /**
     * Progress dialog opened through showLoading and closed in every save callback.
     */
    DescriptionDialog loadingDialog;
    /**
     * Active tab, set by selectTab: 1 income, 2 expense, 3 transfer, and 0 before the first
     * selection. The picker callbacks and submit both branch on it.
     */
    private int chooseMode;
    private Animator currentAnimator;
    /**
     * View behind the last keypad press or Enter key, handed to the feedback animations.
     */
    private View lastClickedView;
    /**
     * Transfer side that the picker fills: 1 for from, 2 for to. The picker reads it only when
     * chooseMode is neither 1 nor 2, and any value other than 1 fills the to side.
     */
    private int pickTarget = 0;
    /**
     * Transaction time in epoch milliseconds. onCreate sets it to now and the date dialog replaces
     * it; submit passes it unchanged to whichever save it calls.
     */
    private long selectedDateMillis;

    private String[] loopItems;
    /**
     * Wheel position being browsed in the loop sheet. It becomes loopType only when Done is
     * pressed.
     */
    private int loopIndex;
    private BottomSheetDialog loopSheet;
    private String countryCode;
    /**
     * Converts between the editor's localized symbols and the canonical form stored in the
     * instance state.
     */
    private SymbolMapper expressionCodec;
    /**
     * Current calculator state. It is null until initViews sets it from the saved bundle or to
     * INPUT.
     */
    private CalcState calcState;
    private ExpressionEvaluator calculator;
    /**
     * Created in onResume and saved in onPause, so it is never used before the first resume.
     */
    private Persist persist;
    private AbstractAddTransactionBinding binding;

    /**
     * States of the calculator display. inputWatcher forces INPUT on every edit except in
     * GRAPHING, onEqualsPressed moves to EVALUATE, and showErrorFeedback leads to ERROR. The
     * delete key is hidden in RESULT and ERROR.
     */
    protected enum CalcState {
        INPUT,
        EVALUATE,
        RESULT,
        ERROR,
        GRAPHING
    }

    /**
     * Posts an expense. The sourceId is sent as an asset id when expenseSourceType is 1, and as a
     * jar id otherwise. If loopType is anything other than NO_LOOP, the request goes to
     * addScheduleForm instead of addTransaction.
     */
    private void saveExpense(String type, String content, double amount, long time, String sourceId) {
        if (!AppHelper.checkNetworkOrShowError(PlusAssetActivity.this)) {
            return;
        }
        // A new map is built on each call. The try guards only these puts and logs, so the request
        // is still sent if one of them throws.
        Map<String, Object> params = new HashMap<>();

        try {
            params.put("type", type);
            params.put("content", content);
            params.put("amount", amount);
            // assetAmount is sent for jar expenses too, always equal to amount.
            params.put("assetAmount", amount);
            params.put("transactionTime", time);
            // This branch is chosen by expenseSourceType.
            if (expenseSourceType == 1) {
                params.put("assetId", sourceId);
                // For an asset source the request type becomes the asset removal type, replacing
                // the type put above. The jar branch writes the caller's type back unchanged.
                params.put("type", "remove_asset");

            } else {
                params.put("jarId", sourceId);
                params.put("type", type);
            }

            AppHelper.logDebug("checkConnectExpensive" + "type", type);
            AppHelper.logDebug("checkConnectExpensive" + "amount", amount + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the stored token, which is sent as a Bearer header on the request below.
        String token = AppHelper.getStringPref("token", PlusAssetActivity.this, "code_pin");
        // showLoading toggles, so it opens a dialog only when none is showing. Both callbacks
        // below close it.
        showLoading();
        // A one-off expense goes to addTransaction. Any repeat interval sends the same params plus
        // a repeated key to addScheduleForm.
        if (loopType == RepeatInterval.NO_LOOP.getValue()) {
            apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        // The refresh broadcast is limited to this app's package by setPackage,
                        // and then the screen closes. On a failed response the screen stays open
                        // with the values the user typed.
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };
            // The request runs on the io scheduler and the callbacks run on the main thread, which
            // the dialog, toast and finish calls need.
            apiService.addTransaction("Bearer " + token, "YOUR_APP_KEY", "android", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            // Tracking the observer lets onDestroy dispose the subscription if the activity goes
            // away before the response arrives.
            disposables.add(observer);

        } else {
            // Maps the interval to the server's repeated value. An interval that matches none of
            // the three adds no repeated key but is still sent to addScheduleForm.
            if (loopType == RepeatInterval.EVERY_DAY.getValue()) {
                params.put("repeated", "daily");
            } else if (loopType == RepeatInterval.EVERY_MONTH.getValue()) {
                params.put("repeated", "monthly");
            } else if (loopType == RepeatInterval.EVERY_WEEK.getValue()) {
                params.put("repeated", "weekly");
            }
            apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };
            apiService.addScheduleForm("Bearer " + token, "YOUR_APP_KEY", "android", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        }
    }


    /**
     * Posts an income to the asset or jar in targetId and mirrors saveExpense. An incomeSourceType
     * of 1 means targetId is an asset id, otherwise it is a jar id, and a loopType other than
     * NO_LOOP sends the same params plus repeated to addScheduleForm.
     */
    private void saveIncome(String type, String content, double amount, long time, String targetId) {
        if (!AppHelper.checkNetworkOrShowError(PlusAssetActivity.this)) {
            return;
        }

        Map<String, Object> param = new HashMap<>();
        try {
            param.put("content", content);
            param.put("amount", amount);
            param.put("transactionTime", time);
            // Unlike saveExpense, assetAmount is sent only for an asset target, and the request
            // type becomes the asset addition type.
            if (incomeSourceType == 1) {
                param.put("assetId", targetId);
                param.put("assetAmount", amount);
                param.put("type", "add_asset");
            } else {
                param.put("jarId", targetId);
                param.put("type", type);
            }
            AppHelper.logDebug("checkConnectExpensive" + "type", type);
            AppHelper.logDebug("checkConnectExpensive" + "amount", amount + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = AppHelper.getStringPref("token", PlusAssetActivity.this, "code_pin");
        showLoading();
        if (loopType == RepeatInterval.NO_LOOP.getValue()) {
            apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);

                    // Success and failure are handled as in saveExpense, with the same error
                    // string.
                    if (commonReponse.success) {
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };

            apiService.addTransaction("Bearer " + token, "YOUR_APP_KEY", "android", param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        } else {
            // Same mapping as in saveExpense: daily, monthly or weekly, and no repeated key for
            // any other value.
            if (loopType == RepeatInterval.EVERY_DAY.getValue()) {
                param.put("repeated", "daily");
            } else if (loopType == RepeatInterval.EVERY_MONTH.getValue()) {
                param.put("repeated", "monthly");
            } else if (loopType == RepeatInterval.EVERY_WEEK.getValue()) {
                param.put("repeated", "weekly");
            }
            apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);

                    if (commonReponse.success) {
                        Intent intent = new Intent("action.refresh.filter");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                        finish();
                    } else {
                        Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            };
            apiService.addScheduleForm("Bearer " + token, "YOUR_APP_KEY", "android", param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        }
    }

    /**
     * Posts a transfer from fromJar to toJar. fromSourceType and toSourceType decide whether each
     * id is a jar id or an asset id, and they pick the request type and key names. Transfers
     * ignore loopType and always go to addTransaction.
     */
    private void saveTransfer(String type, double amount, String content, String fromJar, String toJar, long time) {
        if (!AppHelper.checkNetworkOrShowError(PlusAssetActivity.this)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        try {
            if (fromSourceType == 2 && fromSourceType == 1) {
                param.put("type", type);
                param.put("content", content);
                param.put("amount", amount);
                param.put("transactionTime", time);
                param.put("sourceJarId", fromJar);
                param.put("targetJarId", toJar);
            } else if (fromSourceType == 1 && toSourceType == 1) {
                param.put("type", "asset_to_asset");
                param.put("content", content);
                param.put("amount", amount);
                param.put("assetAmount", amount);
                param.put("toAssetAmount", amount);
                param.put("transactionTime", time);
                param.put("assetId", fromJar);
                param.put("toAssetId", toJar);
            } else if (fromSourceType == 1 && toSourceType == 2) {
                param.put("type", "asset_to_jar");
                param.put("content", content);
                param.put("amount", amount);
                param.put("assetAmount", amount);
                param.put("toAssetAmount", amount);
                param.put("transactionTime", time);
                param.put("assetId", fromJar);
                param.put("jarId", toJar);
            }else if (fromSourceType == 2 && toSourceType == 1){
                param.put("type", "jar_to_asset");
                param.put("content", content);
                param.put("amount", amount);
                param.put("assetAmount", amount);
                param.put("toAssetAmount", amount);
                param.put("transactionTime", time);
                param.put("jarId", fromJar);
                param.put("assetId", toJar);
            } else {
                param.put("type", type);
                param.put("content", content);
                param.put("amount", amount);
                param.put("transactionTime", time);
                param.put("sourceJarId", fromJar);
                param.put("targetJarId", toJar);
            }

            AppHelper.logDebug("checkConnectExpensive" + "type", type);
            AppHelper.logDebug("checkConnectExpensive" + "amount", amount + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = AppHelper.getStringPref("token", PlusAssetActivity.this, "code_pin");
        showLoading();
        apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse commonReponse) {
                dismissDialog(loadingDialog);
                if (commonReponse.success) {
                    Intent intent = new Intent("action.refresh.filter");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    finish();
                } else {
                    Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog(loadingDialog);
                Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.error_asset_expense), Toast.LENGTH_SHORT, true).show();
            }
        };
        apiService.addTransaction("Bearer " + token, "YOUR_APP_KEY", "android", param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        disposables.add(observer);
    }


    /**
     * Routes touches on the amount field to touchListener, which hides the system keyboard and
     * shows the in-app keypad.
     */
    private void bindKeyboardTouch() {
        editMoney.setOnTouchListener(touchListener);
    }


    /**
     * Opens the repeat-interval wheel, or closes it if it is already open. The wheel starts at the
     * current loopType. Done commits the browsed position to loopType and swaps the loop icon, and
     * Cancel drops it.
     */
    private void showLoopPicker() {
        // Resetting before the toggle means a sheet reopened after Cancel starts from the
        // committed value, not the last browsed one.
        loopIndex = loopType;

        if (dismissLoopSheet()) return;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);

        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        loopItems = getResources().getStringArray(R.array.list_loop);
        wheelView.setData(Arrays.asList(loopItems));
        wheelView.setTextSize(18, true);
        wheelView.setNormalItemTextColor(getResources().getColor(com.landeria.moneyoi.R.color.text_color));
        wheelView.setSelectedItemTextColor(getResources().getColor(com.landeria.moneyoi.R.color.white));
        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissLoopSheet();
            }
        });

        TextView txt_done = contentView.findViewById(R.id.txt_done);
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loopType = loopIndex;
                if (loopType != RepeatInterval.NO_LOOP.getValue()) {
                    image_loop.setImageResource(R.drawable.ic_press_loop);
                } else {
                    image_loop.setImageResource(R.drawable.ic_refresh);
                }
                dismissLoopSheet();
            }
        });
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String data, int position) {
                loopIndex = (int) position;
            }
        });
        // This is called after the listener is attached. Whether or not the wheel reports this
        // programmatic selection, loopIndex already holds the same value.
        wheelView.setSelectedItemPosition(loopIndex);


        // A new sheet is made on each opening. loopSheet keeps the latest one so dismissLoopSheet
        // and the toggle above can find it.
        loopSheet = new BottomSheetDialog(this);
        loopSheet.setContentView(contentView);
        loopSheet.show();
    }

    /**
     * Returns true when it found the sheet showing and dismissed it, so callers can use it as a
     * toggle. A failed dismiss is printed and still counts as closed.
     */
    private boolean dismissLoopSheet() {
        if (loopSheet != null && loopSheet.isShowing()) {
            try {
                loopSheet.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Same toggle contract for a fragment sheet: true when it was attached and dismiss was called.
     * The isAdded check skips a fragment that exists but is not attached.
     */
    private boolean dismissFragment(BottomSheetDialogFragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Dialog version of the toggle, used by showLoading and the save callbacks. A null or hidden
     * dialog returns false.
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
     * Public no-argument constructor, which the platform needs in order to create the activity.
     */
    public PlusAssetActivity() {
    }


    /**
     * Looks up the device's country code from a public IP lookup service in the background and
     * stores it in countryCode. With no network it returns at once. A failed call leaves the field
     * unchanged, and a missing key or an unreadable body is printed and ignored.
     */
    private void fetchCountryCode() {
        if (!AppHelper.isNetworkConnected(this)) return;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ip-api.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        JsonApiService api = retrofit.create(JsonApiService.class);
        api.getJsonConfig().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                try {
                    // Retrofit delivers this callback on the main thread on Android. A null body
                    // makes this line throw, and the catch absorbs it.
                    JSONObject obj = new JSONObject(response.body().string());
                    if (obj.has("countryCode")) {
                        countryCode = obj.getString("countryCode");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /** Reads the current EditText text into {@link #amountValue}, falling back to 0 on a parse error. */
    private void updateAmountFromEditor() {
        // Parses like submit but without validation. A comma becomes a dot, so "12,5" reads as
        // 12.5, and text such as an unfinished "2+" throws and yields 0.0.
        try {
            String raw = editMoney.getCleanText();
            AppHelper.logDebug("debug", "editMoney: " + editMoney.getCleanText());
            if (raw.contains(",")) {
                raw = raw.replace(",", ".");
            }
            amountValue = Double.valueOf(raw);
        } catch (Exception e) {
            e.printStackTrace();
            amountValue = 0.0;
        }
    }

    /** Hooks up the click, touch and editor-action listeners of the screen. */
    private void setupListeners() {
        bindKeyboardTouch();

        // Choose a jar/asset when picking in a specific tab
        layout_choose_jar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row opens the picker only on the income, expense and transfer tabs;
                // chooseMode is 0 until the first selectTab.
                if (chooseMode == 1 || chooseMode == 2 || chooseMode == 3) openJarPicker();
            }
        });

        // Choose source / target jar in transfer
        img_from_drop.setOnClickListener(new View.OnClickListener() {
            // pickTarget is set before opening so the picker's callback knows which transfer side
            // to fill.
            @Override public void onClick(View v) { pickTarget = 1; openJarPicker(); }
        });
        imgFromJar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { pickTarget = 1; openJarPicker(); }
        });
        img_to_drop.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { pickTarget = 2; openJarPicker(); }
        });
        imgToJar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { pickTarget = 2; openJarPicker(); }
        });

        // Keyboard done → slide down
        txt_done.setOnClickListener(new View.OnClickListener() {
            // Done hides the in-app keypad; touching the amount field brings it back through
            // touchListener.
            @Override public void onClick(View v) { SlideDown(layout_keybroad); }
        });

        // Save button
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { submit(); }
        });

        // IME Done on amount field → submit
        editMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });

        // IME Done on note field → submit
        editNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });

        // Tab selection
        tabIncome.setOnClickListener(new View.OnClickListener() {
            // Tab numbers match the chooseMode values that openJarPicker and submit branch on.
            @Override public void onClick(View v) { selectTab(1); }
        });
        tabExpense.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { selectTab(2); }
        });
        tabTransfer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { selectTab(3); }
        });

        // Back
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onBackPressed(); }
        });
    }

    /** Feedback animation hook; currently does nothing. */
    private void animateFeedback(View view, int meaningColor, Animator.AnimatorListener listener) {
    }

    /** Switches between the income, expense and transfer tabs. */
    private void selectTab(int tabId) {
        // The whole switch is guarded. A non-numeric jar id or a null selectedAsset is printed,
        // and the backgrounds already set stay as they are.
        try {
            switch (tabId) {
                case 1:
                    tabIncome.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
                    tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tabTransfer.setBackgroundColor(getResources().getColor(R.color.transparent));
                    layout_note.setVisibility(View.VISIBLE);
                    layout_tranfer.setVisibility(View.GONE);
                    layout_date.setVisibility(View.VISIBLE);
                    layout_choose_jar.setVisibility(View.VISIBLE);
                    chooseMode = 1;

                    // With no income source yet, the label shows a prompt. An asset source shows
                    // the asset's name, or the money label for a built-in asset. A jar source is
                    // looked up by its numeric id, so "12" becomes 12.
                    if (incomeJarId == null) {
                        text_choose_jar.setText(getResources().getString(R.string.st_to_change));
                    } else if (incomeSourceType == 1) {
                        text_choose_jar.setText(selectedAsset.isBuiltin
                                ? getResources().getString(R.string.st_money)
                                : selectedAsset.getName());
                    } else {
                        AppHelper.setJarNameById(this, Integer.parseInt(incomeJarId), text_choose_jar);
                    }
                    break;

                case 2:
                    tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tabExpense.setBackground(getResources().getDrawable(R.drawable.bg_tab_expensi));
                    tabTransfer.setBackgroundColor(getResources().getColor(R.color.transparent));
                    layout_note.setVisibility(View.VISIBLE);
                    layout_tranfer.setVisibility(View.GONE);
                    layout_date.setVisibility(View.VISIBLE);
                    layout_choose_jar.setVisibility(View.VISIBLE);
                    chooseMode = 2;

                    // Unlike income, an expense with no source leaves the label as it is.
                    if (expenseJarId == null) break;
                    if (expenseSourceType == 1) {
                        text_choose_jar.setText(selectedAsset.isBuiltin
                                ? getResources().getString(R.string.st_money)
                                : selectedAsset.getName());
                    } else {
                        AppHelper.setJarNameById(this, Integer.parseInt(expenseJarId), text_choose_jar);
                    }
                    break;

                case 3:
                    // Transfer hides the note and date rows and the single source row and shows
                    // the from/to layout. The ids picked there are kept in their own fields, so
                    // switching tabs does not lose them.
                    chooseMode = 3;
                    tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tabTransfer.setBackground(getResources().getDrawable(R.drawable.bg_tab_tranfer));
                    layout_note.setVisibility(View.GONE);
                    layout_tranfer.setVisibility(View.VISIBLE);
                    layout_date.setVisibility(View.GONE);
                    layout_tranfer.setVisibility(View.VISIBLE);
                    layout_choose_jar.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the jar name and background for the given jar id, or the default background for 0. */
    private void updateJarDisplay(int jarId) {
        try {
            // An id above 0 gets the jar's name and background. 0 or below resets the background
            // to the default jar image and leaves the label untouched; asset picks pass 0.
            if (jarId > 0) {
                AppHelper.setJarNameById(this, jarId, text_choose_jar);
                AppHelper.setJarBackground(jarId, this, binding.jarBackground);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_dark_jar_0);
                binding.jarBackground.setBackground(drawable);
            }
        } catch (Exception e) {
            AppHelper.logDebug("debug", "Exception : " + e.toString());
            e.printStackTrace();
        }
    }

    /** Shows the selected asset's icon (built-in, custom emoji or default image) in the category chip. */
    private void updateAssetDisplay() {
        // There are three display cases: a built-in asset gets a fixed emoji, an asset with a
        // non-empty icon string shows that icon as text, and any other asset shows the generic
        // asset image. selectedAsset must be set, or this throws.
        if (selectedAsset.isBuiltin()) {
            txt_choose_emoij.setText("💰");
            txt_choose_emoij.setVisibility(View.VISIBLE);
            image_choose_jar.setVisibility(View.GONE);
        } else if (selectedAsset.getIcon() != null && selectedAsset.getIcon().length() > 0) {
            txt_choose_emoij.setText(selectedAsset.getIcon());
            txt_choose_emoij.setVisibility(View.VISIBLE);
            image_choose_jar.setVisibility(View.GONE);
        } else {
            txt_choose_emoij.setVisibility(View.GONE);
            image_choose_jar.setVisibility(View.VISIBLE);
            image_choose_jar.setImageResource(R.drawable.ic_asset);
        }
        // Assets have no jar background, so the chip background is reset to the default.
        updateJarDisplay(0);
    }

    /**
     * Toggles the {@link #jarPickerSheet} and applies the picked jar or asset
     * to the current tab, or to the transfer source/target.
     */
    private void openJarPicker() {
        try {
            // A tap while the sheet is attached closes it and stops here.
            if (dismissFragment(jarPickerSheet)) return;

            // The amount is parsed before the sheet covers the screen; the result is only kept in
            // amountValue.
            updateAmountFromEditor();
            // A new instance is made on each opening, so the listener below belongs to this
            // opening only.
            jarPickerSheet = ChooseJarAssetDialog.newInstance(false);
            jarPickerSheet.show(getSupportFragmentManager(), "");
            jarPickerSheet.setListener(new ChooseJarAssetDialog.SelectionListener() {
                @Override
                public void onJarSelected(Jar jar) {
                    try {
                        // Branch order matters. chooseMode 2 and 1 are checked first, and
                        // pickTarget is read only otherwise, so a pickTarget left over from the
                        // transfer tab does not affect income or expense picks. Jar ids are stored
                        // as strings, so 7 becomes "7".
                        if (chooseMode == 2) {
                            expenseSourceType = 2;
                            expenseJarId = jar.getJarId() + "";
                            AppHelper.setJarNameById(PlusAssetActivity.this, jar.getJarId(), text_choose_jar);
                            image_choose_jar.setImageResource(R.drawable.ic_dark_jar);
                            txt_choose_emoij.setVisibility(View.GONE);
                            image_choose_jar.setVisibility(View.VISIBLE);
                            updateJarDisplay(jar.getJarId());
                        } else if (chooseMode == 1) {
                            incomeSourceType = 2;
                            incomeJarId = jar.getJarId() + "";
                            AppHelper.setJarNameById(PlusAssetActivity.this, jar.getJarId(), text_choose_jar);
                            image_choose_jar.setImageResource(R.drawable.ic_dark_jar);
                            txt_choose_emoij.setVisibility(View.GONE);
                            image_choose_jar.setVisibility(View.VISIBLE);
                            updateJarDisplay(jar.getJarId());
                        } else if (pickTarget == 1) {
                            fromSourceType = 2;
                            fromSourceId = jar.getJarId() + "";
                            AppHelper.setJarNameById(PlusAssetActivity.this, jar.getJarId(), tv_label_choose_from);
                            imgFromJar.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_jar));
                            AppHelper.setJarBackgroundForJar(jar, PlusAssetActivity.this, binding.transferLayout.fromJarLayout);
                            txt_from_emoij.setVisibility(View.GONE);
                            imgFromJar.setVisibility(View.VISIBLE);
                        } else {
                            toSourceType = 2;
                            toSourceId = jar.getJarId() + "";
                            AppHelper.setJarNameById(PlusAssetActivity.this, jar.getJarId(), tv_label_choose_to);
                            imgToJar.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_jar));
                            AppHelper.setJarBackgroundForJar(jar, PlusAssetActivity.this, binding.transferLayout.toJarLayout);
                            txt_to_emoij.setVisibility(View.GONE);
                            imgToJar.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAssetSelected(Asset asset) {
                    // selectedAsset is replaced in every branch, transfer sides included, and
                    // selectTab later labels the income or expense tab from it.
                    selectedAsset = asset;
                    if (chooseMode == 2) {
                        expenseSourceType = 1;
                        // The expense path shows the name and resets the background but keeps the
                        // previous icon. The income path below redraws the icon through
                        // updateAssetDisplay.
                        expenseJarId = selectedAsset.get_id();
                        text_choose_jar.setText(selectedAsset.getName());
                        updateJarDisplay(0);
                    } else if (chooseMode == 1) {
                        incomeSourceType = 1;
                        incomeJarId = selectedAsset.get_id();
                        text_choose_jar.setText(selectedAsset.getName());
                        updateAssetDisplay();
                    } else if (pickTarget == 1) {
                        // For a transfer side, the asset's icon is drawn in the same three ways as
                        // in updateAssetDisplay. The side's background is reset because assets
                        // have no jar colour.
                        fromSourceType = 1;
                        fromSourceId = selectedAsset.get_id() + "";
                        tv_label_choose_from.setText(selectedAsset.getName() != null ? selectedAsset.getName() : "");
                        imgFromJar.setImageResource(R.drawable.ic_no_jar);
                        binding.transferLayout.fromJarLayout.setBackground(getResources().getDrawable(R.drawable.bg_dark_jar_0));

                        if (selectedAsset.isBuiltin()) {
                            txt_from_emoij.setText("💰");
                            txt_from_emoij.setVisibility(View.VISIBLE);
                            imgFromJar.setVisibility(View.GONE);
                        } else if (selectedAsset.getIcon() != null && selectedAsset.getIcon().length() > 0) {
                            txt_from_emoij.setText(selectedAsset.getIcon());
                            txt_from_emoij.setVisibility(View.VISIBLE);
                            imgFromJar.setVisibility(View.GONE);
                        } else {
                            txt_from_emoij.setVisibility(View.GONE);
                            imgFromJar.setVisibility(View.VISIBLE);
                            imgFromJar.setImageResource(R.drawable.ic_asset);
                        }
                    } else {
                        toSourceType = 1;
                        tv_label_choose_to.setText(selectedAsset.getName() != null ? selectedAsset.getName() : "");
                        toSourceId = selectedAsset.get_id() + "";
                        imgToJar.setImageResource(R.drawable.ic_no_jar);
                        binding.transferLayout.toJarLayout.setBackground(getResources().getDrawable(R.drawable.bg_dark_jar_0));

                        if (selectedAsset.isBuiltin()) {
                            txt_to_emoij.setText("💰");
                            txt_to_emoij.setVisibility(View.VISIBLE);
                            imgToJar.setVisibility(View.GONE);
                        } else if (selectedAsset.getIcon() != null && selectedAsset.getIcon().length() > 0) {
                            txt_to_emoij.setText(selectedAsset.getIcon());
                            txt_to_emoij.setVisibility(View.VISIBLE);
                            imgToJar.setVisibility(View.GONE);
                        } else {
                            txt_to_emoij.setVisibility(View.GONE);
                            imgToJar.setVisibility(View.VISIBLE);
                            imgToJar.setImageResource(R.drawable.ic_asset);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the loading dialog, or dismisses it if it is already showing. */
    private void showLoading() {
        // Acts as a toggle: an already showing dialog is closed and no new one opens. Each save
        // calls this once and closes the dialog in its callbacks.
        if (dismissDialog(loadingDialog)) return;
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show();
    }

    /**
     * Launches the screen with the tab number and the asset under the extra keys that onCreate
     * reads, then plays the slide-in transition. A type of 1 opens the income tab, and any other
     * value opens expense.
     */
    public static void start(Activity activity, int type, Asset asset) {
        Intent starter = new Intent(activity, PlusAssetActivity.class);
        starter.putExtra("type_transtaction", type);
        starter.putExtra("asset", asset);
        activity.startActivity(starter);
        AppHelper.slideInTransition(activity);
    }

    /**
     * Save button handler. Parses the amount and note and forwards them to
     * the save call of the active tab.
     */
    private void submit() {
        try {
            // The amount is read straight from the editor, so a pending expression must be
            // evaluated first. Text such as "2+3" fails Double.valueOf and lands in the catch,
            // which shows the enter-amount toast.
            String input = editMoney.getCleanText();
            AppHelper.logDebug("debug", "editMoney: " + editMoney.getCleanText());
            // A comma decimal is accepted by turning it into a dot, so "12,5" becomes 12.5.
            if (input.contains(",")) {
                input = input.replace(",", ".");
            }
            amountValue = Double.valueOf(input);


            // Zero and negative amounts are refused; "0" parses to 0.0 and shows the toast without
            // sending anything.
            if (input.trim().length() <= 0 || amountValue <= 0D) {
                Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT,true).show();
                return;
            }
            String note = editNote.getText().toString();

            // Income and expense return quietly when their source id is null; only the transfer
            // tab asks the user to choose both sides. Each branch returns after dispatching, so at
            // most one save runs per tap.
            if (chooseMode == 1) {
                if (incomeJarId != null) saveIncome("income", note, amountValue, selectedDateMillis, incomeJarId);
                return;
            }
            if (chooseMode == 2) {
                if (expenseJarId != null) saveExpense("expense", note, amountValue, selectedDateMillis, expenseJarId);
                return;
            }
            if (chooseMode == 3) {
                {
                    if (fromSourceId != null && toSourceId != null) {
                        saveTransfer("transfer", amountValue, note, fromSourceId, toSourceId, selectedDateMillis);
                    } else {
                        Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.st_choose_jar_activity), Toast.LENGTH_SHORT,true).show();
                    }
                }
            }
        } catch (Exception e) {
            Toasty.error(PlusAssetActivity.this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT,true).show();
            e.printStackTrace();
        }
    }

    /**
     * Plays the slid_down animation and sets the view GONE in the same call, without waiting for
     * the animation to end.
     */
    public void SlideDown(View v) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        v.startAnimation(slideDown);
        v.setVisibility(View.GONE);
    }

    /**
     * Counterpart of SlideDown: makes the view visible and plays slid_up. touchListener uses it to
     * show the keypad.
     */
    public void SlideUP(View v) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        v.startAnimation(slideUp);
        v.setVisibility(View.VISIBLE);
    }



    /**
     * Sets up the calculator part of the screen. The bundle is never null here, because onCreate
     * passes Bundle.EMPTY on a fresh start. In that case the state falls back to INPUT and the
     * expression to an empty string.
     */
    protected void initViews(Bundle savedInstanceState) {
        // Constants are rebuilt first, because the dec key set at the end reads the decimal point
        // from them.
        Constants.rebuildConstants();
        editMoney = (FormattedNumberEditText) findViewById(R.id.edit_money);
        deleteButton = findViewById(R.id.del);
        // The delete key must be found before setCalcState below, which sets its visibility.
        // calcState starts null, so that first call always applies.
        equalsButton = (EqualsImageButton) findViewById(R.id.eq);
        expressionCodec = new SymbolMapper(this);
        calculator = new ExpressionEvaluator(expressionCodec);
        // onSaveInstanceState stores the state as an ordinal, so 0 restores INPUT.
        setCalcState(CalcState.values()[savedInstanceState.getInt("Calculator_currentState", CalcState.INPUT.ordinal())]);
        editMoney.setSolver(calculator.getSolver());
        // The saved canonical expression is turned back into localized symbols. The text watcher
        // is added only afterward, so restoring the text does not start an evaluation; onCreate
        // evaluates once itself.
        editMoney.setText(expressionCodec.toLocalized(savedInstanceState.getString("Calculator_currentExpression", "")));
        editMoney.addTextChangedListener(inputWatcher);
        editMoney.setOnKeyListener(keyListener);
        editMoney.setOnTextSizeChangeListener(this);
        deleteButton.setOnLongClickListener(this);

        Button dec = (Button) findViewById(R.id.dec_point);
        dec.setText(String.valueOf(Constants.DECIMAL_POINT));
    }

    /**
     * Adds the given symbol to the expression editor.
     *
     * @param symbol The symbol that was selected by the user.
     */
    protected void appendInput(String symbol) {
        // In INPUT or GRAPHING the symbol goes in at the cursor; in other states it is also
        // inserted if the user moved the cursor.
        if (calcState.equals(CalcState.INPUT) || calcState.equals(CalcState.GRAPHING)) {
            editMoney.insert(symbol);
        } else if (editMoney.isCursorModified()) {
            editMoney.insert(symbol);
        } else {
            // Outside input mode, new input replaces the shown text
            editMoney.setText(symbol);
        }
    }

    /**
     * A callback for when the state of the display has changed. A state is a
     * collection of variables, such as the text of the display, whether they
     * just finished pressing the equals button, etc.
     */
    protected void onDisplayChanged() {
        // This is intended to be overridden
    }

    /**
     * Clears the input once the feedback animation ends. If nothing is in the
     * input box, this method does nothing.
     */
    protected void confirmClearInput() {
        String input = editMoney.getCleanText();

        if (TextUtils.isEmpty(input)) {
            return;
        }

        // The clear is passed as the finish listener of the feedback animation rather than done
        // here.
        animateFeedback(lastClickedView, R.color.calculator_accent_color, new com.xlythe.view.floating.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                editMoney.clear();
            }
        });
    }

    /**
     * Builds a date dialog limited to the current month, reaching back one more month when
     * HomeFragment.finalizedByJarId has entries. On 15 March the earliest day is 1 March, or 1
     * February when there are entries; the latest is 31 March at 23:59.
     */
    protected Dialog createDatePicker(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

        Map<Integer, Finalized> jarIdList = HomeFragment.finalizedByJarId;
        Calendar firstAvailableHarvestCalendar;
        if (jarIdList != null && jarIdList.size() > 0) {
            firstAvailableHarvestCalendar = Calendar.getInstance();
            firstAvailableHarvestCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // Setting MONTH to one less relies on the lenient Calendar: in January, month -1 rolls
            // back to December of the previous year.
            firstAvailableHarvestCalendar.set(Calendar.MONTH, firstAvailableHarvestCalendar.get(Calendar.MONTH) - 1);
        } else {
            firstAvailableHarvestCalendar = Calendar.getInstance();
            firstAvailableHarvestCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // Only the hour and minute are zeroed, so the bound keeps the current seconds and
        // milliseconds.
        firstAvailableHarvestCalendar.set(Calendar.HOUR_OF_DAY, 0);
        firstAvailableHarvestCalendar.set(Calendar.MINUTE, 0);

        Calendar endOfMonthCalendar = Calendar.getInstance();
        // getActualMaximum gives the month's length, from 28 to 31, so the last day is correct in
        // every month.
        endOfMonthCalendar.set(Calendar.DAY_OF_MONTH, endOfMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endOfMonthCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endOfMonthCalendar.set(Calendar.MINUTE, 59);

        datePickerDialog.getDatePicker().setMaxDate(endOfMonthCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(firstAvailableHarvestCalendar.getTimeInMillis());

        return datePickerDialog;
    }

    /**
     * Only the year, month and day change, and the time of the moment of picking is kept. Picking
     * 3 May at 14:20 stores 3 May at 14:20.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar newDate = Calendar.getInstance();
            newDate.set(Calendar.YEAR, year);
            newDate.set(Calendar.MONTH, month);
            newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDateMillis = newDate.getTimeInMillis();
            AppHelper.setDateText(newDate, textDate,PlusAssetActivity.this);
        }
    };

    protected void deleteLastChar() {
        editMoney.backspace();
    }

    /**
     * Called when the equals button is pressed. Based on the current {@link CalcState} and
     * {@link EqualsImageButton.State} will perform the appropriate action.
     */
    protected void onEqualsPressed() {
        // Only INPUT and GRAPHING react; in EVALUATE, RESULT or ERROR the press is ignored.
        String input = editMoney.getCleanText();
        if (calcState == CalcState.INPUT) {
            switch (equalsButton.getState()) {
                case EQUALS:
                    // EVALUATE is set before evaluating so that onResult, which skips INPUT,
                    // handles the answer. When onResult writes the answer, inputWatcher sets INPUT
                    // again.
                    setCalcState(CalcState.EVALUATE);
                    calculator.evaluateString(input, this);
                    break;
                case NEXT:
                    // Move to the next line
                    editMoney.next();
                    break;
            }
        } else if (calcState == CalcState.GRAPHING) {
            // Evaluate
            setCalcState(CalcState.EVALUATE);
            // An empty answer with where set to -1 makes onResult fall back to INPUT.
            onResult(input, "", -1);
        }
    }


    /**
     * Shows error feedback and then switches to the error state.
     */
    protected void showErrorFeedback(int where) {
        // Errors are shown only for a pending evaluation; error results that arrive in other
        // states are dropped.
        if (!(calcState == CalcState.EVALUATE)) {
            return;
        }

        animateFeedback(lastClickedView, R.color.calculator_error_color, new com.xlythe.view.floating.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                setCalcState(CalcState.ERROR);
            }
        });
    }

    /**
     * Clears focus from a focused EditText and hides the soft keyboard when a
     * touch lands outside of it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down outside the focused text field counts. The field's rectangle is in
        // screen coordinates, matching the raw event coordinates.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears all input.
     */
    protected void clearInput() {
        editMoney.setText("");
    }

    /**
     * Sets the state of the display. A state is a collection of variables, such
     * as the text of the display, whether they just finished pressing the
     * equals button, etc.
     *
     * @param calcState The new calcState
     */
    protected void setCalcState(CalcState calcState) {
        // Setting the same state again does nothing, so onDisplayChanged fires only on a real
        // change.
        if (this.calcState != calcState) {
            this.calcState = calcState;
            onDisplayChanged();
            deleteButton.setVisibility(calcState == CalcState.RESULT || calcState == CalcState.ERROR ? View.GONE : View.VISIBLE);

            // On API 21+ the status bar turns to the error color on an error.
            if (calcState == CalcState.ERROR) {
                int statusBarColor = getResources().getColor(R.color.calculator_error_color);
                // setStatusBarColor exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(statusBarColor);
                }
            }
        }
    }


    @Override
    public void onTextSizeChanged(final TextView textView, float newTextSize) {
        if (calcState != CalcState.INPUT) {
            // Don't animate unless we're in input
            return;
        }

        // scale is the new size over the old, so 30 over 40 gives 0.75. The view starts at that
        // scale and eases back to 1.0, offset by (1 - scale) times half its width or height minus
        // the end or bottom padding. A 400 px wide view with 20 px end padding starts 0.25 × 180 =
        // 45 px to the side.
        final float scale = newTextSize / textView.getTextSize();
        float translationX;

        // getPaddingEnd needs API 17, so older devices use the right padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            translationX = (1.0f - scale) * (textView.getWidth() / 2.0f - textView.getPaddingEnd());
        } else {
            translationX = (1.0f - scale) * (textView.getWidth() / 2.0f - textView.getPaddingRight());
        }

        float translationY = (1.0f - scale) * (textView.getHeight() / 2.0f - textView.getPaddingBottom());
        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(
                ObjectAnimator.ofFloat(textView, View.SCALE_X, scale, 1.0f),
                ObjectAnimator.ofFloat(textView, View.SCALE_Y, scale, 1.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, translationX, 0.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, translationY, 0.0f)
        );
        animation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
    }

    /**
     * Every edit returns the calculator to INPUT unless it is GRAPHING, then evaluates the text
     * again. onResult ignores results in INPUT, so these evaluations leave the display unchanged.
     */
    private final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (calcState != CalcState.GRAPHING) {
                setCalcState(CalcState.INPUT);
            }
            calculator.evaluate(editable, PlusAssetActivity.this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Enter on the amount field acts as the equals key. Both down and up events are consumed, but
     * only the up event evaluates, so one press runs once.
     */
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    lastClickedView = equalsButton;
                    onEqualsPressed();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        // The slide-back transition is applied after the super call handles the back press.
        super.onBackPressed();
        AppHelper.slideBackTransition(PlusAssetActivity.this);
    }

    /**
     * Operators are always inserted at the cursor, so they extend a shown result. Other buttons go
     * through appendInput, which may replace it.
     */
    public void onButtonClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                deleteLastChar();
                break;
            case R.id.digit_c:
                clearInput();
                break;
            case R.id.eq:
                onEqualsPressed();
                break;
            case R.id.op_add:
            case R.id.op_div:
            case R.id.op_mul:
            case R.id.op_sub:
                editMoney.insert(((Button) view).getText().toString());
                break;
            default:
                appendInput(((Button) view).getText().toString());
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view, and ButterKnife then binds the annotated fields on
        // the same layout; the listener setup after this needs both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plus_asset);
        ButterKnife.bind(this);
        setupListeners();
        apiService = ApiClient.getClient(PlusAssetActivity.this).create(MoneyOiApiService.class);
        try {
            AppHelper.setCurrencyText(this, txt_money_value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar now = Calendar.getInstance();
        // The transaction time defaults to now until the user picks a date.
        selectedDateMillis = now.getTimeInMillis();
        AppHelper.setDateText(now, textDate, PlusAssetActivity.this);


        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newCalendar = Calendar.getInstance();
                // The dialog opens on the stored date, and falls back to today only when no
                // positive time is stored.
                if (selectedDateMillis > 0) {
                    newCalendar.setTimeInMillis(selectedDateMillis);
                }
                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int day = newCalendar.get(Calendar.DAY_OF_MONTH);
                createDatePicker(year, month, day).show();

            }
        });

        layout_hide_keybroad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideDown(layout_keybroad);
            }
        });
        image_loop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoopPicker();
            }
        });


        // initViews needs a non-null bundle, so a fresh start passes Bundle.EMPTY. The explicit
        // evaluation follows because the restored text was set before the watcher was attached.
        initViews(savedInstanceState == null ? Bundle.EMPTY : savedInstanceState);
        calculator.evaluateString(editMoney.getCleanText(), this);

        editMoney.requestFocus();

        editMoney.setHint("0");
        try {
            // Both tabs start with the launching asset as their source. A missing asset extra
            // makes get_id throw, which is printed and leaves no tab selected.
            incomeSourceType = 1;
            expenseSourceType = 1;
            selectedAsset = (Asset) getIntent().getParcelableExtra("asset");
            int tabId = getIntent().getIntExtra("type_transtaction", 0);
            incomeJarId = selectedAsset.get_id();
            expenseJarId = selectedAsset.get_id();
            updateAssetDisplay();

            // Tab 1 opens income; 0, the default for a missing extra, and any other value open
            // expense.
            if (tabId == 1) {
                selectTab(1);
            } else selectTab(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The country lookup runs last and in the background; nothing on this screen waits for it.
        fetchCountryCode();
    }

    @Override
    public boolean onLongClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                // A long press on delete clears the whole expression through confirmClearInput.
                // Other views return false, so their own long-press handling still runs.
                editMoney.getCleanText();
                confirmClearInput();
                return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // persist was created in onResume, which always runs before onPause.
        persist.save();
    }

    @Override
    protected void onResume() {
        super.onResume();
        persist = new Persist(this);
        persist.load();
    }

    @Override
    protected void onDestroy() {
        // Disposing before the super call stops pending save callbacks from closing dialogs or
        // finishing an activity that is being destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        super.onSaveInstanceState(outState);
        // Saved under the same keys that initViews reads: the state as an ordinal and the
        // expression in canonical form, which initViews turns back into localized symbols.
        outState.putInt("Calculator_currentState", calcState.ordinal());
        outState.putString("Calculator_currentExpression", expressionCodec.toCanonical(editMoney.getCleanText()));
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key press cancels a running animator and drops the reference.
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
    }

    public void slideDown(View view) {
        // Hides the view at once, then plays a slide downward by ten times its height with
        // fillAfter. Nothing happens unless keybroadShown is true.
        if (keybroadShown) {
            view.setVisibility(View.GONE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight() * 10);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            keybroadShown = false;
        }
    }


    @Override
    public void onResult(String expression, final String answer, int where) {
        // Results are acted on only in EVALUATE, RESULT or ERROR; in INPUT and GRAPHING they only
        // trigger onDisplayChanged.
        if (calcState != CalcState.INPUT && calcState != CalcState.GRAPHING) {

            // A where other than -1 marks an error position and goes to showErrorFeedback.
            if (where != -1) {
                showErrorFeedback(where);
            } else if (answer != null && answer.length() > 0) {

                DecimalFormat formatTotal = new DecimalFormat("####,###,###.##");

                NumberFormat nf = new DecimalFormat("####,###,###.##");

                // The answer is shown with grouping and at most two decimals, using the default
                // locale's symbols, so 1234567.891 becomes 1,234,567.89 in a locale that groups
                // with commas. Setting the text fires inputWatcher, which moves the state back to
                // INPUT.
                editMoney.setText(nf.format(Double.valueOf(answer)));
            } else if (calcState == CalcState.EVALUATE) {
                // No answer after evaluating: go back to input
                setCalcState(CalcState.INPUT);
            }
        }
        onDisplayChanged();
    }

    /**
     * Hides the soft keyboard and, for the amount field, slides up the
     * in-app keypad ({@code layout_keybroad}).
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ((InputMethodManager) getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // The system keyboard is hidden first. The listener is attached only to the amount
            // field, where it gives the field focus and slides the keypad up. Returning true
            // consumes the touch, so the field does not handle it.
            if (view.equals(editMoney)) {
                editMoney.requestFocus();
                SlideUP(layout_keybroad);
            }
            return true;
        }
    };


    /**
     * Shows the view and slides it up from one height below into place. Does nothing if
     * keybroadShown is already true.
     */
    public void slideUp(View view) {
        if (!keybroadShown) {
            view.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            keybroadShown = true;
        }
    }



}
