/*
 * Screen for entering an income, expense or transfer: a calculator keypad fills the amount field,
 * the user picks jars, assets, date, repeat interval and hashtags, and saving posts the entry to
 * the backend. saveTransaction reads the amount and, by transactionType, hands off to
 * sendSingleIncome, sendIncomeSplit, sendSingleExpense or sendTransfer. Each of these builds a
 * JSON body, adds the bearer token from preferences, calls the API on an IO thread and handles the
 * reply on the main thread. Choices made in bottom sheets are kept in fields (incomeJar,
 * expenseJar, jarList, the from/to ids and source types, loopType, transactionTime) that
 * saveTransaction reads later. A successful save broadcasts a package-scoped refresh action and
 * finishes, and each Rx subscription joins one CompositeDisposable that onDestroy disposes. Both
 * static starters refuse to open the screen while HomeFragment holds pending finalizations and
 * show a confirm dialog instead.
 */
package com.landeria.moneyoi.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;
import unnamed.HashtagAdapter2;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.keybroad.view.EqualsImageButton;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.FormattedNumberEditText;
import com.landeria.moneyoi.keybroad.view.ResizingEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Finalized;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.expert.HashTagReponse;
import com.landeria.moneyoi.model.hastag.Hashtag;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.HashTagEditText;
import com.landeria.moneyoi.utils.JsonApiService;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.RepeatInterval;
import com.xlythe.math.Constants;
import com.xlythe.math.Persist;
import com.zyyoona7.wheel.WheelView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AddTransactionBinding2;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.ChooseJarAssetDialog;
import unnamed.CompositeDisposable;
import unnamed.InputJarDialog;
import io.reactivex.schedulers.Schedulers;
import unnamed.JarChooserDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import es.dmoral.toasty.Toasty;

/**
 * The activity handles the calculator callbacks itself: text-size changes of the amount field,
 * evaluator results and long clicks on the delete key all come back here.
 */
public class AddTransactionActivity extends BaseActivity implements ResizingEditText.OnTextSizeChangeListener, ExpressionEvaluator.ResultListener, View.OnLongClickListener {

    /**
     * Static so that showConfirmFine, which is also static, can build the dialog for any caller
     * activity and its callbacks can dismiss and clear it; only one such dialog is tracked at a
     * time.
     */
    public static ConfirmDialog confirmDialog;
    @BindView(R.id.edit_money)
    FormattedNumberEditText editMoney;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    /**
     * Data-binding handle created in onCreate; it reaches the jar background layout and the
     * from/to jar slots, which are not ButterKnife fields.
     */
    private AddTransactionBinding2 binding;
    @BindView(R.id.layout_keybroad)
    LinearLayout layout_keybroad;
    @BindView(R.id.txt_done)
    TextView txt_done;

    @BindView(R.id.layout_hide_keybroad)
    LinearLayout layout_hide_keybroad;
    @BindView(R.id.tab_income)
    TextView tabIncome;
    @BindView(R.id.tab_expense)
    TextView tabExpense;
    @BindView(R.id.tab_transfer)
    TextView tabTransfer;
    @BindView(R.id.layout_tranfer)
    ConstraintLayout layout_tranfer;
    @BindView(R.id.layout_date)
    ConstraintLayout layout_date;
    @BindView(R.id.tag_input)
    HashTagEditText tagInput;
    @BindView(R.id.recycler_hashtag)
    RecyclerView recycler_hashtag;
    @BindView(R.id.txt_title_bar)
    TextView txtBarTitle;
    @BindView(R.id.tv_cancel)
    TextView txtBack;
    @BindView(R.id.tv_save)
    TextView txtSave;
    @BindView(R.id.layout_choose_jar)
    ConstraintLayout layout_choose_jar;
    @BindView(R.id.text_choose_jar)
    TextView text_choose_jar;
    @BindView(R.id.img_from_jar)
    ImageView imgFromJar;
    @BindView(R.id.img_to_jar)
    ImageView imgToJar;
    @BindView(R.id.tv_from_title)
    TextView tv_label_choose_from;
    @BindView(R.id.tv_to_title)
    TextView tv_label_choose_to;
    @BindView(R.id.text_choose_date)
    TextView textDate;
    @BindView(R.id.image_loop)
    ImageButton image_loop;
    @BindView(R.id.layout_choose_category)
    ConstraintLayout layout_choose_category;
    @BindView(R.id.layout_hashtag)
    ConstraintLayout layout_hashtag;
    @BindView(R.id.txt_tooltip_hashtag)
    TextView txt_tooltip_hashtag;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.txt_from_emoij)
    TextView txt_from_emoij;
    @BindView(R.id.txt_to_emoij)
    TextView txt_to_emoij;
    @BindView(R.id.img_from_drop)
    ImageView img_from_drop;
    @BindView(R.id.img_to_drop)
    ImageView img_to_drop;
    @BindView(R.id.txt_money_value)
    TextView txt_money_value;
    /**
     * Repeat interval chosen in the loop picker and compared against RepeatInterval values; while
     * it equals NO_LOOP the senders post plain transactions, otherwise they post schedules with a
     * repeated field.
     */
    private int loopType;
    DescriptionDialog loadingDialog;
    private JarChooserDialog jarPickerDialog;
    private ChooseJarAssetDialog assetJarDialog;
    private Asset selectedAsset;
    /**
     * Which transfer side the next asset-or-jar choice fills: the from slot and its drop icon set
     * 1, the to slot sets 2, and any value but 1 fills the to side.
     */
    private int jarSide = 0;
    private InputJarDialog jarSelectDialog;
    private HashtagAdapter2 hashtagAdapter;
    /**
     * Holds the Rx observers of the senders and the hashtag load, so onDestroy can dispose them
     * all and stop callbacks into a finished activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Jar preset taken from the launch intent in onCreate, where a missing extra becomes 0;
     * selectTransactionType uses a nonzero value to prefill the income or expense jar and may
     * overwrite it with 1.
     */
    int presetJarId = -1;
    String presetJarOId = "";

    private MoneyOiApiService apiService;

    /**
     * Posts one expense against one jar. The JSON carries type, note, amount, time, both jar ids
     * and optional hashtags. With no repeat it goes to addTransactionBody; otherwise the same body
     * plus a repeated key goes to addSchedule. Both paths show the loading dialog first. A
     * successful reply broadcasts the refresh action and closes the screen, while a failed call or
     * a reply with success false shows the wrong-money toast and keeps the screen open.
     */
    private void sendSingleExpense(String type, String content,
                                   double amount, long transactionTime, Jar jar, List<String> tags) {
        // Returns when the network check fails, before any JSON or loading dialog is built.
        if (!AppHelper.checkNetworkOrShowError(this)) {
            return;
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("content", content);
            json.put("amount", amount);
            json.put("transactionTime", transactionTime);
            json.put("jarId", jar.getJarId());
            json.put("jarOId", jar.getJarOId());
            // A null from buildTagsJson means the body is sent without a hashtags key.
            JSONArray hashtags = AppHelper.buildTagsJson(tags, tagInput);
            if (hashtags != null) {
                json.put("hashtags", hashtags);
            }
            AppHelper.logDebug("checkConnectExpensivetype", type);
            AppHelper.logDebug("checkConnectExpensiveamount", "" + amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bearer token stored under the token key in the code_pin preference file; it is read
        // again on every send rather than cached.
        String code = AppHelper.getStringPref("token", this, "code_pin");

        showLoading();
        // NO_LOOP posts a one-off transaction; every other loop type takes the schedule branch
        // below.
        if (loopType == RepeatInterval.NO_LOOP.getValue()) {
            //transaction
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString());

            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

            // Network work runs on the IO scheduler and the observer runs on the main thread,
            // where it may touch dialogs and finish the activity.
            Single<CommonReponse> single = apiService.addTransactionBody("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        // setPackage restricts the broadcast to this app's own receivers, which
                        // are told to reload before the screen closes.
                        Intent mIntent = new Intent("action.refresh.filter");
                        mIntent.setPackage(getPackageName());
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            // The observer joins disposables right after subscribing so onDestroy can cancel a
            // request still in flight.
            single.subscribe(observer);
            disposables.add(observer);
        } else {
            // Maps the loop type to the server's repeat keyword; a value matching none of the four
            // leaves repeated unset while addSchedule is still called.
            try {
                if (loopType == RepeatInterval.EVERY_DAY.getValue()) {
                    json.put("repeated", "daily");
                } else if (loopType == RepeatInterval.EVERY_MONTH.getValue()) {
                    json.put("repeated", "monthly");
                } else if (loopType == RepeatInterval.EVERY_WEEK.getValue()) {
                    json.put("repeated", "weekly");
                } else if (loopType == RepeatInterval.EVERY_YEAR.getValue()) {
                    json.put("repeated", "yearly");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            //schedule
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

            Single<CommonReponse> single = apiService.addSchedule("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        Intent mIntent = new Intent("action.refresh.filter");
                        mIntent.setPackage(getPackageName());
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }

    }

    /**
     * Splits one income across several jars and sends all parts in one bulk request. Each jar that
     * is checked and has a positive percent gets its own entry with amount = percent × amount /
     * 100; for 200 and percents 55 and 45 the parts are 110.0 and 90.0. Percents are not rescaled,
     * so the parts add up to the total only when the included percents sum to 100. With no repeat
     * the data array goes to bulkCreateTransactions, otherwise to bulkCreateSchedules.
     */
    private void sendIncomeSplit(String type, String content, double amount, List<Jar> jars, long transactionTime, List<String> tags) {
        final JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (Jar jar : jars) {
                // Unchecked jars and jars at 0 percent produce no entry; if none qualify, the data
                // array is empty and is still sent.
                if (jar.isCheck() && jar.getPercent() > 0) {
                    JSONObject object = new JSONObject();
                    object.put("type", type);
                    object.put("content", content);
                    object.put("amount", ((double) jar.getPercent() * amount / 100));
                    object.put("transactionTime", transactionTime);
                    object.put("jarId", jar.getJarId());
                    object.put("jarOId", jar.getJarOId());
                    array.put(object);
                    // Every split entry gets the same tags, so a tagged income is tagged in each
                    // jar it reaches.
                    JSONArray hashtags = AppHelper.buildTagsJson(tags, tagInput);
                    if (hashtags != null) {
                        object.putOpt("hashtags", hashtags);
                    }
                    // The repeated key is written into each entry before the branch that uses it
                    // is chosen; for NO_LOOP none of the four cases match and no key is added.
                    if (loopType == RepeatInterval.EVERY_DAY.getValue()) {
                        object.put("repeated", "daily");
                    } else if (loopType == RepeatInterval.EVERY_MONTH.getValue()) {
                        object.put("repeated", "monthly");
                    } else if (loopType == RepeatInterval.EVERY_WEEK.getValue()) {
                        object.put("repeated", "weekly");
                    } else if (loopType == RepeatInterval.EVERY_YEAR.getValue()) {
                        object.put("repeated", "yearly");
                    }
                }
            }
            json.put("data", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String code = AppHelper.getStringPref("token", this, "code_pin");
        // Unlike the single senders, the network check comes after the JSON is built; offline,
        // nothing is shown or sent.
        if (AppHelper.checkNetworkOrShowError(this)) {
            showLoading();
            try {
                // Stores the jar percentages through a separate request before the bulk post; the
                // two requests are fired without waiting for each other, and an exception here is
                // only logged.
                sendJarsPercent(jars);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loopType == RepeatInterval.NO_LOOP.getValue()) {
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        json.toString());
                //transaction
                apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

                Single<CommonReponse> single = apiService.bulkCreateTransactions("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // Bulk failures show the generic error toast, not the wrong-money toast
                        // used by the single senders.
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                        dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onSuccess(CommonReponse commonReponse) {
                        dismissDialog(loadingDialog);
                        if (commonReponse.success) {
                            Intent mIntent = new Intent("action.refresh.filter");
                            mIntent.setPackage(getPackageName());
                            sendBroadcast(mIntent);
                            finish();
                        } else {
                            Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                };
                single.subscribe(observer);
                disposables.add(observer);

            } else {
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        json.toString());
                //schedule
                apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

                Single<CommonReponse> single = apiService.bulkCreateSchedules("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog(loadingDialog);
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                    }

                    @Override
                    public void onSuccess(CommonReponse commonReponse) {
                        dismissDialog(loadingDialog);
                        if (commonReponse.success) {
                            Intent mIntent = new Intent("action.refresh.filter");
                            mIntent.setPackage(getPackageName());
                            sendBroadcast(mIntent);
                            finish();
                        } else {
                            Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                        }
                    }
                };
                single.subscribe(observer);
                disposables.add(observer);
            }
        }
    }


    /**
     * Posts one income to one jar. The flow matches sendSingleExpense, except that the empty JSON
     * object is created before the network check and fields are written with putOpt.
     */
    private void sendSingleIncome(String type, String content,
                                  double amount, long transactionTime, Jar jar, List<String> tags) {
        final JSONObject json = new JSONObject();
        if (!AppHelper.checkNetworkOrShowError(this)) {
            return;
        }
        try {
            // putOpt skips a null key or value instead of failing, so a null note or jarOId is
            // left out of the body.
            json.putOpt("type", type);
            json.putOpt("content", content);
            json.putOpt("amount", amount);
            json.putOpt("transactionTime", transactionTime);
            json.putOpt("jarId", jar.getJarId());
            json.putOpt("jarOId", jar.getJarOId());
            JSONArray hashtags = AppHelper.buildTagsJson(tags, tagInput);
            if (hashtags != null) {
                json.put("hashtags", hashtags);
            }
            AppHelper.logDebug("checkConnectExpensivetype", type);
            AppHelper.logDebug("checkConnectExpensiveamount", "" + amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String code = AppHelper.getStringPref("token", this, "code_pin");

        showLoading();
        if (loopType == RepeatInterval.NO_LOOP.getValue()) {
            //transaction
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

            Single<CommonReponse> single = apiService.addTransactionBody("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        Intent mIntent = new Intent("action.refresh.filter");
                        mIntent.setPackage(getPackageName());
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        } else {
            try {
                if (loopType == RepeatInterval.EVERY_DAY.getValue()) {
                    json.put("repeated", "daily");
                } else if (loopType == RepeatInterval.EVERY_MONTH.getValue()) {
                    json.put("repeated", "monthly");
                } else if (loopType == RepeatInterval.EVERY_WEEK.getValue()) {
                    json.put("repeated", "weekly");
                } else if (loopType == RepeatInterval.EVERY_YEAR.getValue()) {
                    json.put("repeated", "yearly");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            //schedule
            apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

            Single<CommonReponse> single = apiService.addSchedule("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissDialog(loadingDialog);
                    Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                }

                @Override
                public void onSuccess(CommonReponse commonReponse) {
                    dismissDialog(loadingDialog);
                    if (commonReponse.success) {
                        Intent mIntent = new Intent("action.refresh.filter");
                        mIntent.setPackage(getPackageName());
                        sendBroadcast(mIntent);
                        finish();
                    } else {
                        Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                    }
                }
            };
            single.subscribe(observer);
            disposables.add(observer);
        }

    }

    /**
     * Posts a transfer between two endpoints, each a jar or an asset. The body depends on
     * fromSourceType and toSourceType, where 1 means an asset and 2 a jar, both set in
     * openAssetOrJarDialog. Asset-to-asset, asset-to-jar and jar-to-asset each get their own type
     * and key names, and a jar on both sides is sent with the caller's type and source/target
     * keys. Unlike the other senders it passes a Map, which Retrofit serialises, and it has no
     * schedule branch.
     */
    private void sendTransfer(String type,
                              double amount,
                              String content,
                              String fromId,
                              String toId,
                              long transactionTime,
                              String fromOId,
                              String toOId) {

        if (!AppHelper.checkNetworkOrShowError(this)) {
            return;
        }
        Map<String, Object> json = new HashMap<>();
        try {
            if (fromSourceType == 2 && fromSourceType == 1) {
                json.put("type", type);
                json.put("content", content);
                json.put("amount", amount);
                json.put("transactionTime", transactionTime);
                json.put("sourceJarId", fromId);
                json.put("targetJarId", toId);
                json.put("sourceJarOId", fromOId + "");
                json.put("targetJarOId", toOId + "");
            } else if (fromSourceType == 1 && toSourceType == 1) {
                json.put("type", "asset_to_asset");
                json.put("content", content);
                json.put("amount", amount);
                json.put("assetAmount", amount);
                json.put("toAssetAmount", amount);
                json.put("transactionTime", transactionTime);
                json.put("assetId", fromId);
                json.put("toAssetId", toId);
            } else if (fromSourceType == 1 && toSourceType == 2) {
                json.put("type", "asset_to_jar");
                json.put("content", content);
                json.put("amount", amount);
                json.put("assetAmount", amount);
                json.put("toAssetAmount", amount);
                json.put("transactionTime", transactionTime);
                json.put("assetId", fromId);
                json.put("jarId", toId);
                json.put("jarOId", toOId);
            } else if (fromSourceType == 2 && toSourceType == 1) {
                json.put("type", "jar_to_asset");
                json.put("content", content);
                json.put("amount", amount);
                json.put("assetAmount", amount);
                json.put("toAssetAmount", amount);
                json.put("transactionTime", transactionTime);
                json.put("jarId", fromId);
                json.put("jarOId", fromOId);
                json.put("assetId", toId);
            } else {
                json.put("type", type);
                json.put("content", content);
                json.put("amount", amount);
                json.put("transactionTime", transactionTime);
                json.put("sourceJarId", fromId);
                json.put("targetJarId", toId);
                json.put("sourceJarOId", fromOId + "");
                json.put("targetJarOId", toOId + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        String code = AppHelper.getStringPref("token", this, "code_pin");
        showLoading();
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

        Single<CommonReponse> single = apiService.addTransaction("Bearer " + code, "YOUR_API_KEY", "android", json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable e) {
                dismissDialog(loadingDialog);
                Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
            }

            @Override
            public void onSuccess(CommonReponse commonReponse) {
                dismissDialog(loadingDialog);
                if (commonReponse.success) {
                    Intent mIntent = new Intent("action.refresh.filter");
                    mIntent.setPackage(getPackageName());
                    sendBroadcast(mIntent);
                    finish();
                } else {
                    Toasty.error(AddTransactionActivity.this, getResources().getString(R.string.st_wrong_money), Toast.LENGTH_SHORT, true).show();
                }
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Records whether slideUp last showed a view; slideUp and slideDown each act only when the
     * flag holds the opposite state.
     */
    boolean slidUp;
    /**
     * Last amount parsed from the calculator field, refreshed by parseMoneyValue and
     * saveTransaction and passed to the jar dialogs.
     */
    double moneyValue;
    /**
     * One of TYPE_INCOME, TYPE_EXPENSE or TYPE_TRANSFER, set only by selectTransactionType; it
     * decides which dialog the jar row opens and which sender saveTransaction uses.
     */
    private int transactionType;
    private final int TYPE_INCOME = 1;
    private final int TYPE_EXPENSE = 2;
    private final int TYPE_TRANSFER = 3;
    /**
     * Static, set by the two starters before the intent is sent; only startWithJar sets it to
     * true, which lets income prefill and preselect the launch jar.
     */
    private static boolean useFixedJar;
    /**
     * Chosen date in epoch milliseconds; onCreate sets it to now, and the date picker replaces the
     * day while keeping the current time of day.
     */
    private long transactionTime;
    private String[] loopLabels;
    private BottomSheetDialog loopBottomSheet;

    private void setMoneyTouchListener() {
        editMoney.setOnTouchListener(moneyTouchListener);
    }

    /**
     * Wheel position inside the loop picker, copied from loopType when the sheet opens and written
     * back only by Done, so Cancel leaves loopType as it was.
     */
    private int pendingLoopType;

    /**
     * Opens the repeat-interval sheet, or closes it if it is already showing. The wheel index is
     * stored directly as the loop type, so the order of list_loop must line up with the
     * RepeatInterval values.
     */
    private void showLoopPicker() {
        pendingLoopType = loopType;
        if (dismissLoopPicker()) return;

        View view = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);

        WheelView wheelView = view.findViewById(R.id.wheelview);
        loopLabels = getResources().getStringArray(R.array.list_loop);
        wheelView.setData(Arrays.asList(loopLabels));
        wheelView.setTextSize(18, true);
        wheelView.setNormalItemTextColor(getResources().getColor(R.color.text_color));
        wheelView.setSelectedItemTextColor(getResources().getColor(R.color.white));
        TextView cancel = view.findViewById(R.id.txt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissLoopPicker();
            }
        });
        TextView done = view.findViewById(R.id.txt_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the pending choice and swaps the loop icon, so a repeating entry shows a
                // different icon from a one-off one.
                loopType = pendingLoopType;
                if (loopType != RepeatInterval.NO_LOOP.getValue()) {
                    image_loop.setImageResource(R.drawable.ic_press_loop);
                } else {
                    image_loop.setImageResource(R.drawable.ic_refresh);
                }
                dismissLoopPicker();
            }
        });
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String s, int i) {
                pendingLoopType = i;
            }
        });
        // Selects the current loop type on the wheel before showing; as an index it has to fall
        // within the list_loop array.
        wheelView.setSelectedItemPosition(pendingLoopType);

        loopBottomSheet = new BottomSheetDialog(this);
        loopBottomSheet.setContentView(view);
        loopBottomSheet.show();
    }

    /**
     * Returns true only when it closed a showing sheet, which lets showLoopPicker treat a second
     * tap as a close.
     */
    private boolean dismissLoopPicker() {
        if (loopBottomSheet != null && loopBottomSheet.isShowing()) {
            try {
                loopBottomSheet.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Same toggle contract for fragment sheets: isAdded stands in for showing, and true means this
     * call dismissed it.
     */
    private boolean dismissJarSheet(BottomSheetDialogFragment dialog) {
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
            return true;
        }
        return false;

    }

    /**
     * Dismisses a showing dialog and reports whether it did; a dismiss that throws is logged and
     * still counts as dismissed.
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

    private String countryCode;

    /**
     * Fetches a JSON object from a fixed external endpoint, only when a network is connected, and
     * keeps its countryCode field. enqueue runs asynchronously, so countryCode stays null until
     * onResponse parses a body that has the field; failures and bodies without it leave it null.
     * sendJarsPercent later copies whatever value is present.
     */
    private void fetchCountryCode() {
        if (AppHelper.isNetworkConnected(this)) {
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl("http://ip-api.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            JsonApiService mVoteService = mRetrofit.create(JsonApiService.class);
            mVoteService.getJsonConfig().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body makes this line throw; the exception is caught and
                        // countryCode stays unchanged.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.has("countryCode")) {
                            countryCode = jsonObject.getString("countryCode");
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
    }

    /**
     * Parses the calculator field into moneyValue before a jar dialog opens. A comma becomes a
     * dot, so 12,5 parses as 12.5. Any parse failure, including an empty field, sets moneyValue to
     * 0 instead of throwing.
     */
    private void parseMoneyValue() {
        try {
            String expression = editMoney.getCleanText();
            AppHelper.logDebug("thaond", "editMoney: " + editMoney.getCleanText());
            if (expression.contains(",")) {
                expression = expression.replace(",", ".");
            }
            moneyValue = Double.valueOf(expression);
        } catch (Exception e) {
            e.printStackTrace();
            moneyValue = 0;
        }
    }

    /**
     * Wires the clicks, touches and editor actions of the form; onCreate calls it after binding
     * and before initCalculatorViews adds the calculator listeners.
     */
    private void setupListeners() {
        // The hashtag tooltip stays visible until the first touch on the root or a tap on the
        // tooltip; both hide it and store the flag, so later launches skip it.
        if (!AppHelper.getBooleanPref("FIRST_TOUCH_ADD_TRANSACTION", this, "code_pin")) {
            txt_tooltip_hashtag.setVisibility(View.VISIBLE);
            // Returns false so the touch still reaches the views beneath after the tooltip is
            // hidden.
            root.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    txt_tooltip_hashtag.setVisibility(View.GONE);
                    AppHelper.saveBooleanPref("FIRST_TOUCH_ADD_TRANSACTION", true, AddTransactionActivity.this, "code_pin");
                    return false;
                }
            });
            txt_tooltip_hashtag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_tooltip_hashtag.setVisibility(View.GONE);
                    AppHelper.saveBooleanPref("FIRST_TOUCH_ADD_TRANSACTION", true, AddTransactionActivity.this, "code_pin");
                }
            });
        } else {
            txt_tooltip_hashtag.setVisibility(View.GONE);
        }
        setMoneyTouchListener();
        layout_choose_jar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Income uses the multi-jar input dialog, while expense and transfer use the
                // single-jar picker; the jar row is hidden in transfer mode.
                switch (transactionType) {
                    case TYPE_INCOME:
                        openJarSelectDialog();
                        break;
                    case TYPE_EXPENSE:
                    case TYPE_TRANSFER:
                        openJarPicker();
                        break;
                }
            }
        });
        img_from_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jarSide tells the shared asset-or-jar callback which side to fill, so it is set
                // before the dialog opens.
                jarSide = 1;
                openAssetOrJarDialog();
                return;
            }
        });
        binding.jarSlots.fromJarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jarSide = 1;
                openAssetOrJarDialog();
                return;
            }
        });
        img_to_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jarSide = 2;
                openAssetOrJarDialog();
                return;
            }
        });
        binding.jarSlots.toJarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jarSide = 2;
                openAssetOrJarDialog();
                return;
            }
        });
        // The keypad's done label, like the hide area set up in onCreate, slides the keypad away
        // without evaluating the expression.
        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlideDown(layout_keybroad);
                return;
            }
        });
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveTransaction();
                return;
            }
        });
        // The keyboard Done action on either text field saves directly, the same as the save
        // button.
        editMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveTransaction();
                    return true;
                }
                return false;
            }
        });
        editNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveTransaction();
                    return true;
                }
                return false;
            }
        });
        // The tabs pass the raw values 1, 2 and 3, which match TYPE_INCOME, TYPE_EXPENSE and
        // TYPE_TRANSFER.
        tabIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTransactionType(1);
            }
        });
        tabExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTransactionType(2);
            }
        });
        tabTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTransactionType(3);
            }
        });
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * The calculator button the user pressed last.
     */
    private View lastClickedView;
    private Animator animator;

    /**
     * Calculator persistence helper, created and loaded in each onResume and saved in onPause.
     */
    private Persist persist;

    /**
     * States of the calculator field. setCalcState moves between them, and the ordinal is saved
     * across recreation, so reordering the values changes what a restored bundle means.
     */
    protected enum CalculatorState {
        /**
         * An expression exists that has the potential to be evaluated.
         */
        INPUT,

        /**
         * An expression is currently being evaluated.
         */
        EVALUATE,

        /**
         * A valid result has successfully been created and posted.
         */
        RESULT,

        /**
         * An error occurred and a message is being displayed.
         */
        ERROR,

        /**
         * Creating a graph.
         */
        GRAPHING
    }

    /**
     * Every edit returns to INPUT, unless graphing, and asks the evaluator for a live result;
     * onResult only logs results that arrive in INPUT, so typing never rewrites the field.
     */
    private final TextWatcher moneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (calcState != CalculatorState.GRAPHING) {
                setCalcState(CalculatorState.INPUT);
            }
            calcSolver.evaluate(s, AddTransactionActivity.this);
        }
    };

    /**
     * Converts between localized and canonical expression text; it is used when the field is saved
     * and restored.
     */
    private SymbolMapper calcExpressionHelper;
    private ExpressionEvaluator calcSolver;
    private EqualsImageButton equalsButton;
    private View deleteButton;
    /**
     * Null until initCalculatorViews restores it; onSaveInstanceState reads its ordinal.
     */
    private CalculatorState calcState;

    /**
     * Enter on the hardware keyboard or the numpad acts like the equals key. Both key-down and
     * key-up are consumed, but only ACTION_UP evaluates, so one press evaluates once.
     */
    private final View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        lastClickedView = equalsButton;
                        onEqualsPressed();
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Applies the chosen year, month and day to a Calendar of now, so the saved time keeps the
     * current hour and minute, then refreshes the date label.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day);

            transactionTime = calendar.getTimeInMillis();
            AppHelper.setDateText(calendar, textDate, AddTransactionActivity.this);
        }
    };

    /**
     * Returns a {@link DatePickerDialog}.
     */
    protected Dialog createDatePicker(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);

        // The window runs from the first day of this month at 00:00 to its last day at 23:59; on
        // the 15th of a 30-day month that is the 1st to the 30th. With pending finalizations the
        // lower bound moves to the 1st of the previous month.
        Calendar minDate;
        // With pending finalizations the previous month stays selectable
        if (HomeFragment.finalizedByJarId != null && HomeFragment.finalizedByJarId.size() > 0) {
            minDate = Calendar.getInstance();
            minDate.set(Calendar.DAY_OF_MONTH, 1);
            // In the first month of the year this gives -1, which the lenient Calendar rolls into
            // the last month of the previous year.
            minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 1);
        } else {
            minDate = Calendar.getInstance();
            minDate.set(Calendar.DAY_OF_MONTH, 1);
        }
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        Calendar maxDate = Calendar.getInstance();
        // getActualMaximum gives the real last day, from 28 to 31, so the upper bound follows the
        // month's length.
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        return datePickerDialog;
    }

    protected void deleteLastChar() {
        editMoney.backspace();
    }

    /**
     * A long press on the delete key goes to flashDisplay, with lastClickedView set first as the
     * animation source; other views return false so their normal long-click handling continues.
     */
    @Override
    public boolean onLongClick(View view) {
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                editMoney.getCleanText();
                flashDisplay();
                return true;
        }
        return false;
    }

    /**
     * Called when the user hits Enter on the physical keyboard, or presses the equal sign.
     */
    protected void onEqualsPressed() {
        // In INPUT the equals key either evaluates (EQUALS) or moves on with editMoney.next
        // (NEXT). In GRAPHING it passes an empty result with no error to onResult. Trace: the
        // state is now EVALUATE, error is -1 and the result is empty, so onResult returns the
        // calculator to INPUT.
        String expression = editMoney.getCleanText();
        if (calcState == CalculatorState.INPUT) {
            switch (equalsButton.getState()) {
                case EQUALS:
                    setCalcState(CalculatorState.EVALUATE);
                    calcSolver.evaluateString(expression, this);
                    break;
                case NEXT:
                    editMoney.next();
                    break;
            }
        } else if (calcState == CalculatorState.GRAPHING) {
            setCalcState(CalculatorState.EVALUATE);
            onResult(expression, "", -1);
        }
    }

    /**
     * Requests the transition to the error state while a result is being evaluated.
     *
     * @param error error reported by the evaluator
     */
    protected void showCalcError(int error) {
        // Acts only while in EVALUATE; an error reported in any other state is dropped.
        if (calcState != CalculatorState.EVALUATE) {
            return;
        }
        animateResult(lastClickedView, R.color.calculator_error_color, new com.xlythe.view.floating.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                setCalcState(CalculatorState.ERROR);
            }
        });
    }

    protected void clearDisplay() {
        editMoney.setText("");
    }

    /**
     * Immediately flashes the display, then returns.
     */
    protected void flashDisplay() {
        // Nothing to flash or clear when the field is already empty.
        if (TextUtils.isEmpty(editMoney.getCleanText())) {
            return;
        }
        animateResult(lastClickedView, R.color.calculator_accent_color, new com.xlythe.view.floating.AnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                editMoney.clear();
            }
        });
    }

    /**
     * To be called when the user has launched a transitory action and the current animation
     * should be canceled.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Called when a button is hit. This can either be the {@link #editMoney} or a sequence
     * of annotated numbers and operators.
     *
     * @param view the button that was clicked
     */
    public void onButtonClick(final View view) {
        // Recorded first so error and flash animations can start from the pressed key.
        lastClickedView = view;
        switch (view.getId()) {
            case R.id.del:
                deleteLastChar();
                break;
            case R.id.digit_c:
                clearDisplay();
                break;
            case R.id.eq:
                onEqualsPressed();
                break;
            // Operators are always inserted at the cursor, so an operator pressed after a result
            // continues that result instead of replacing it.
            case R.id.op_add:
            case R.id.op_div:
            case R.id.op_mul:
            case R.id.op_sub:
                editMoney.insert(((Button) view).getText().toString());
                break;
            // Every other key, such as a digit or the decimal point, goes through appendToDisplay,
            // which may start a fresh expression.
            default:
                appendToDisplay(((Button) view).getText().toString());
                break;
        }
    }

    /**
     * Appends the text to the display.
     */
    protected void appendToDisplay(String value) {
        // If we're in result, clear the input area.
        if (calcState.equals(CalculatorState.INPUT) || calcState.equals(CalculatorState.GRAPHING)
                || editMoney.isCursorModified()) {
            editMoney.insert(value);
        } else {
            // After a result or error with the cursor left alone, typing 3 over 25 leaves just 3.
            editMoney.setText(value);
        }
    }

    /**
     * Change the way the display looks and feels.
     *
     * @param state the new state for the calculator
     */
    protected void setCalcState(CalculatorState state) {
        // Setting the current state again does nothing, so onCalcCleared and the view updates run
        // only on real transitions.
        if (calcState == state) {
            return;
        }
        calcState = state;
        onCalcCleared();
        // The delete key is hidden while a result or an error is shown and is visible in INPUT,
        // EVALUATE and GRAPHING.
        deleteButton.setVisibility(state == CalculatorState.RESULT || state == CalculatorState.ERROR
                ? View.GONE : View.VISIBLE);
        // The status bar takes the error colour only on Lollipop and later, where
        // setStatusBarColor exists.
        if (state == CalculatorState.ERROR) {
            int color = getResources().getColor(R.color.calculator_error_color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(color);
            }
        }


    }

    /**
     * Called after a state change or a result; does nothing here.
     */
    protected void onCalcCleared() {
    }

    /**
     * Hook for a result animation; the body is empty.
     *
     * @param colorId       to flash on the display.
     * @param onAnimationEnd to notify when the animation is finished.
     */
    private void animateResult(View source, int colorId, Animator.AnimatorListener onAnimationEnd) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (animator != null) {
            animator.cancel();
        }
        super.onSaveInstanceState(outState);
        // The state ordinal and the expression in canonical form are saved; initCalculatorViews
        // reads both keys back and localizes the text again.
        outState.putInt("Calculator_currentState", calcState.ordinal());
        outState.putString("Calculator_currentExpression", calcExpressionHelper.toCanonical(editMoney.getCleanText()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Persist is created on each resume, so onPause always saves the instance that was
        // loaded most recently.
        persist = new Persist(this);
        persist.load();
    }

    @Override
    protected void onPause() {
        super.onPause();
        persist.save();
    }

    /**
     * Builds the calculator around the amount field. onCreate passes Bundle.EMPTY on a fresh
     * start, so the expression defaults to empty and the state to INPUT.
     */
    protected void initCalculatorViews(Bundle savedInstanceState) {
        // Rebuilt before Constants.DECIMAL_POINT labels the decimal key at the end of this method.
        Constants.rebuildConstants();

        // Load the display views.
        editMoney = (FormattedNumberEditText) findViewById(R.id.edit_money);

        // deleteButton has to exist before setCalcState runs, since that call sets its visibility.
        deleteButton = (View) findViewById(R.id.del);
        equalsButton = (EqualsImageButton) findViewById(R.id.eq);

        calcExpressionHelper = new SymbolMapper(this);

        calcSolver = new ExpressionEvaluator(calcExpressionHelper);

        // Retrieve the persisted input.
        String input = savedInstanceState.getString("Calculator_currentExpression", "");
        // A saved ordinal restores the state; calcState starts null, so this first call always
        // counts as a change.
        setCalcState(CalculatorState.values()[savedInstanceState.getInt("Calculator_currentState", CalculatorState.INPUT.ordinal())]);
        // Configure ResizingEditText
        editMoney.setSolver(calcSolver.getSolver());
        // Reset the text.
        editMoney.setText(calcExpressionHelper.toLocalized(input));
        // The watcher is attached after the restored text is set, so restoring the text does not
        // trigger a live evaluation.
        editMoney.addTextChangedListener(moneyTextWatcher);
        editMoney.setOnKeyListener(enterKeyListener);
        editMoney.setOnTextSizeChangeListener(this);
        deleteButton.setOnLongClickListener(this);

        // Configure button text
        ((Button) findViewById(R.id.dec_point)).setText(String.valueOf(Constants.DECIMAL_POINT));

    }

    /**
     * Called as the edit text resizes and the size changes, this translates the helper in
     * order to appease the TextView gods.
     */
    @Override
    public void onTextSizeChanged(final TextView textView, float oldSize) {
        // Animates only while typing; in other states the new text size applies without animation.
        if (calcState != CalculatorState.INPUT) {
            return;
        }
        int textHeight = textView.getHeight();

        // textScale is the old size over the new one, and the view starts at that scale and offset
        // and animates back to identity. Example: shrinking from 48 to 32 px gives 1.5; with width
        // 300 and end padding 20, translationX = (1 − 1.5) × (150 − 20) = −65. translationY uses
        // the same formula with the height and the bottom padding.
        final float textScale = oldSize / textView.getTextSize();
        final float translationX;
        // getPaddingEnd exists from API 17; older devices use the right padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            translationX = (1.0f - textScale) * (textView.getWidth() / 2.0f - textView.getPaddingEnd());
        } else {
            translationX = (1.0f - textScale) * (textView.getWidth() / 2.0f - textView.getPaddingRight());
        }
        final float translationY = (1.0f - textScale) * (textHeight / 2.0f - textView.getPaddingBottom());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(textView, View.SCALE_X, textScale, 1.0f),
                ObjectAnimator.ofFloat(textView, View.SCALE_Y, textScale, 1.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, translationX, 0.0f),
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, translationY, 0.0f));

        animatorSet.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();

    }

    @Override
    public void onResult(String expr, String result, int errorResourceId) {
        // Results change the field only after equals has moved the calculator out of INPUT or
        // GRAPHING; live results while typing are only logged.
        if (calcState != CalculatorState.INPUT && calcState != CalculatorState.GRAPHING) {
            if (errorResourceId != -1) {
                showCalcError(errorResourceId);
            } else if (result != null && result.length() > 0) {
                DecimalFormat df = new DecimalFormat("####,###,###.##");
                // The pattern keeps at most two decimals and groups digits by three; with the
                // default rounding 1234.567 becomes 1,234.57, written with the default locale's
                // separators.
                NumberFormat formatter = new DecimalFormat("####,###,###.##");
                editMoney.setText(formatter.format(Double.valueOf(result)));
            } else if (calcState == CalculatorState.EVALUATE) {
                // No result, but we were evaluating. Transition back.
                setCalcState(CalculatorState.INPUT);
            }
        } else if (expr != null) {
            AppHelper.logDebug("thaond", "expr: " + expr);
        }
        onCalcCleared();
    }

    /**
     * Asks the user to finalize pending jars before adding anything. Confirm gathers the values of
     * HomeFragment.finalizedByJarId into a list and opens FinalizedActivity; both buttons dismiss
     * and clear the static confirmDialog.
     */
    public static void showConfirmFine(Activity activity) {
        confirmDialog = new ConfirmDialog(activity, activity.getResources().getString(R.string.st_confirm_fine), activity.getResources().getString(R.string.st_yes), activity.getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                try {

                    if (AddTransactionActivity.confirmDialog != null) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                try {
                    if (HomeFragment.finalizedByJarId != null) {
                        List<Finalized> finalizedList = new ArrayList<>();
                        // The list follows the map's iteration order; the keys are dropped and
                        // only the Finalized values are passed on.
                        Iterator<Map.Entry<Integer, Finalized>> it = HomeFragment.finalizedByJarId.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry<Integer, Finalized> pair = it.next();
                            finalizedList.add(pair.getValue());
                        }
                        FinalizedActivity.start(activity, finalizedList);
                    }
                    if (AddTransactionActivity.confirmDialog != null) {
                        confirmDialog.dismiss();
                        confirmDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        confirmDialog.show();

    }

    /**
     * Shows the jar's name and background for a positive id; 0 or a negative id means no jar and
     * shows the neutral background. Errors here are only logged.
     */
    private void updateJarLabel(int jarId) {
        try {
            if (jarId > 0) {
                AppHelper.setJarNameById(AddTransactionActivity.this, jarId, text_choose_jar);
                AppHelper.setJarBackground(jarId, AddTransactionActivity.this, binding.jarBackgroundLayout);
            } else {
                Drawable d = getResources().getDrawable(R.drawable.bg_dark_jar_0);
                binding.jarBackgroundLayout.setBackground(d);
            }
        } catch (Exception e) {
            AppHelper.logDebug("thaond", "Exception : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Opens the combined asset-and-jar chooser for the side in jarSide. A jar choice stores source
     * type 2 with its jar ids and styles the slot like a jar. An asset choice stores source type 1
     * with the asset id in the same id field and shows the asset's icon text or a generic asset
     * image. sendTransfer later reads these fields to pick the body shape.
     */
    private void openAssetOrJarDialog() {
        try {
            // If the jar picker sheet is showing, this tap only closes it and nothing new opens.
            boolean isDismiss = dismissJarSheet(jarPickerDialog);
            if (isDismiss) return;
            parseMoneyValue();
            assetJarDialog = ChooseJarAssetDialog.newInstance(false);
            assetJarDialog.show(getSupportFragmentManager(), "");
            assetJarDialog.setListener(new ChooseJarAssetDialog.SelectionListener() {
                @Override
                public void onJarSelected(Jar jar) {
                    try {
                        if (jarSide == 1) {
                            //jar
                            fromSourceType = 2;
                            fromJarId = jar.getJarId() + "";
                            fromJarOId = jar.getJarOId() + "";
                            AppHelper.setJarNameById(AddTransactionActivity.this, jar.getJarId(), tv_label_choose_from);
                            imgFromJar.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_jar));
                            AppHelper.setJarBackgroundForJar(jar, AddTransactionActivity.this, binding.jarSlots.fromJarLayout);
                            txt_from_emoij.setVisibility(View.GONE);
                            imgFromJar.setVisibility(View.VISIBLE);
                        } else {
                            toSourceType = 2;
                            //jar
                            toJarId = jar.getJarId() + "";
                            toJarOId = jar.getJarOId() + "";
                            AppHelper.setJarNameById(AddTransactionActivity.this, jar.getJarId(), tv_label_choose_to);
                            imgToJar.setImageDrawable(getResources().getDrawable(R.drawable.ic_dark_jar));
                            AppHelper.setJarBackgroundForJar(jar, AddTransactionActivity.this, binding.jarSlots.toJarLayout);
                            txt_to_emoij.setVisibility(View.GONE);
                            imgToJar.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAssetSelected(Asset asset) {
                    selectedAsset = asset;
                    if (jarSide == 1) {
                        //asset
                        fromSourceType = 1;
                        // Assets reuse fromJarId for their own id, and fromJarOId is not changed
                        // by this branch.
                        fromJarId = selectedAsset.get_id() + "";
                        tv_label_choose_from.setText(selectedAsset.getName() != null ? selectedAsset.getName() : "");
                        imgFromJar.setImageResource(R.drawable.ic_no_jar);
                        binding.jarSlots.fromJarLayout.setBackground(getResources().getDrawable(R.drawable.bg_dark_jar_0));
                        // Built-in assets get a fixed emoji; custom assets show their own icon
                        // text when it is non-empty; the rest fall back to the asset image.
                        if (selectedAsset.isBuiltin()) {
                            txt_from_emoij.setText("\uD83D\uDCB0");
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
                        toJarId = selectedAsset.get_id() + "";
                        imgToJar.setImageResource(R.drawable.ic_no_jar);
                        binding.jarSlots.toJarLayout.setBackground(getResources().getDrawable(R.drawable.bg_dark_jar_0));
                        if (selectedAsset.isBuiltin()) {
                            txt_to_emoij.setText("\uD83D\uDCB0");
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

    /**
     * Opens the single-jar picker, or closes it if it is already showing. Only expense builds a
     * new picker; a jar chosen in it becomes expenseJar and updates the jar row.
     */
    private void openJarPicker() {
        try {
            boolean isDismiss = dismissJarSheet(jarPickerDialog);
            if (isDismiss) return;
            parseMoneyValue();
            if (transactionType == TYPE_EXPENSE) {
                // If expenseJar is null, 0 is passed so the picker opens with no preselection.
                // The picker gets the current amount and the preselected jar id.
                jarPickerDialog = JarChooserDialog.newInstance(moneyValue, expenseJar != null ? expenseJar.getJarId() : 0);
            }

            jarPickerDialog.show(getSupportFragmentManager(), "");
            jarPickerDialog.setListener(new JarChooserDialog.OnJarChosenListener() {
                @Override
                public void onJarChosen(Jar jar) {
                    try {
                        if (transactionType == TYPE_EXPENSE) {
                            expenseJar = jar;
                            updateJarLabel(expenseJar.getJarId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Income jars picked in the input dialog; while null, saveTransaction falls back to incomeJar
     * or to all jars.
     */
    private List<Jar> jarList;

    /**
     * Opens the multi-jar income dialog with the current amount and jarList, or closes it if it is
     * already showing. Only a launch through startWithJar preselects presetJarId; otherwise 0 is
     * passed.
     */
    private void openJarSelectDialog() {
        try {
            boolean isDismiss = dismissJarSheet(jarSelectDialog);
            if (isDismiss) return;

            parseMoneyValue();
            jarSelectDialog = useFixedJar ? InputJarDialog.newInstance(moneyValue, (ArrayList<Jar>) jarList, presetJarId) : InputJarDialog.newInstance(moneyValue, (ArrayList<Jar>) jarList, 0);
            jarSelectDialog.setListener(new InputJarDialog.OnJarsSelectedListener() {
                @Override
                public void onJarsSelected(List<Jar> selectedJars) {
                    // An empty or null result keeps the previous jarList, so a selection is never
                    // cleared by this callback.
                    if (selectedJars != null && selectedJars.size() > 0) {
                        jarList = selectedJars;
                    }

                }

            });
            jarSelectDialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works as a toggle: if a loading dialog is already showing, this only dismisses it and shows
     * nothing new; otherwise a fresh dialog replaces the field.
     */
    private void showLoading() {
        boolean isDismiss = dismissDialog(loadingDialog);
        if (isDismiss) return;
        loadingDialog = new DescriptionDialog(AddTransactionActivity.this);
        loadingDialog.show();
    }


    ViewGroup.LayoutParams moneyLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Opens the screen without a preset jar. useFixedJar is reset first; while any finalizations
     * are pending, the confirm dialog shows instead of the screen.
     */
    public static void startForNewExpense(Activity activity, int typeTransactionNotify) {
        AddTransactionActivity.useFixedJar = false;
        if (HomeFragment.finalizedByJarId != null && HomeFragment.finalizedByJarId.size() > 0) {
            showConfirmFine(activity);
            return;
        }
        Intent intent = new Intent(activity, AddTransactionActivity.class);
        // The extra key has to be spelled as onCreate reads it; 1 opens on income and any other
        // value on expense.
        intent.putExtra("type_transtaction", typeTransactionNotify);
        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);

    }

    /**
     * Like startForNewExpense, but it passes jarId and jarOId and sets useFixedJar, so income also
     * prefills and preselects that jar.
     */
    public static void startWithJar(Activity activity, int typeTransactionNotify, int jarId, String jarOId) {
        AddTransactionActivity.useFixedJar = true;
        if (HomeFragment.finalizedByJarId != null && HomeFragment.finalizedByJarId.size() > 0) {
            showConfirmFine(activity);
            return;
        }
        Intent intent = new Intent(activity, AddTransactionActivity.class);
        intent.putExtra("type_transtaction", typeTransactionNotify);
        intent.putExtra("jarId", jarId);
        intent.putExtra("jarOId", jarOId);
        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);

    }

    /**
     * Fills the suggestion chips below the tag input. Only a successful, non-empty reply replaces
     * the adapter's list; errors and empty replies leave it unchanged.
     */
    private void loadHashtags() {
        String code = AppHelper.getStringPref("token", this, "code_pin");
        MoneyOiApiService service = ApiClient.getClient(AddTransactionActivity.this).create(MoneyOiApiService.class);
        Single<HashTagReponse> single = service.getSuggestedHashtags("Bearer " + code, "YOUR_API_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<HashTagReponse> observer = new DisposableSingleObserver<HashTagReponse>() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(HashTagReponse hashTagReponse) {
                try {
                    List<String> list = hashTagReponse.getData();
                    if (hashTagReponse.success && list != null && list.size() > 0) {
                        List<Hashtag> hashtags = new ArrayList<>();
                        for (String item : list) {
                            hashtags.add(new Hashtag(item));
                        }
                        hashtagAdapter.setHashtags(hashtags);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        single.subscribe(observer);
        // Tracked in the disposables field used by the senders.
        disposables.add(observer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops pending requests from toasting or finishing after the activity is
        // gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The slide-back transition is applied after the default back handling has finished the
        // screen.
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    /**
     * 1 marks an asset and 2 a jar, set by openAssetOrJarDialog; 0 means that side has not been
     * chosen.
     */
    private int fromSourceType;
    private int toSourceType;
    private Jar expenseJar;
    private Jar incomeJar;
    /**
     * These hold a jar id or an asset id, depending on the matching source type; saveTransaction
     * sends a transfer only when both ids are non-null.
     */
    private String fromJarId;
    private String toJarId;
    private String fromJarOId;
    private String toJarOId;

    /**
     * Sends the percent and name of every jar in the list, checked or not, together with currency
     * and country. The currency is the label at the stored position in list_money_label, or the
     * stored money_type_v2 string when that position is -1. The reply is ignored in both outcomes,
     * and the offline check only happens after the JSON is built.
     */
    private void sendJarsPercent(List<Jar> jars) {
        final JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (Jar jar : jars) {
                JSONObject object = new JSONObject();
                object.put("percent", jar.getPercent());
                object.put("jarId", jar.getJarId());
                object.put("jarOId", jar.getJarOId());
                object.put("name", jar.getName() != null && jar.getName().length() > 0 ? jar.getName() : "");
                array.put(object);
            }
            int position = AppHelper.getIntPref("is_money_position", this, "code_pin");
            String[] typeCurrency = getResources().getStringArray(R.array.list_money_label);
            String moneyType;
            if (position != -1) {
                moneyType = typeCurrency[position];
            } else {
                moneyType = AppHelper.getStringPref("money_type_v2", this, "code_pin");
            }
            json.put("jars", array);
            json.put("currency", moneyType);
            // countryCode is null until fetchCountryCode has answered, and put with a null value
            // leaves both keys out of the body.
            json.put("countryCode", countryCode);
            json.put("regionCode", countryCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String code = AppHelper.getStringPref("token", this, "code_pin");

        if (!AppHelper.checkNetworkOrShowError(this)) {
            return;
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);

        Single<CommonReponse> single = apiService.updateJars("Bearer " + code, "YOUR_API_KEY", "android", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(CommonReponse commonReponse) {
            }
        };
        single.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Validates the amount and dispatches by transaction type. An empty field makes Double.valueOf
     * throw, and the catch shows the same not-input toast as a zero or negative amount. Income
     * uses the dialog's jarList first, then a single incomeJar, then all of MainActivity.jars
     * split at their stored percents, and opens the jar dialog only when there are no jars.
     * Expense needs expenseJar and otherwise opens the picker; transfer needs both sides.
     */
    private void saveTransaction() {
        try {

            List<String> tagList = tagInput.getValues();
            String expression = editMoney.getCleanText();
            AppHelper.logDebug("thaond", "editMoney: " + editMoney.getCleanText());
            if (expression.contains(",")) {
                expression = expression.replace(",", ".");
            }
            moneyValue = Double.valueOf(expression);
            // Rejects zero and negative amounts; for example 0,00 becomes 0.00, parses to 0.0 and
            // stops here.
            if (!(expression.trim().length() > 0 && moneyValue > 0)) {
                Toasty.error(this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
                return;
            }
            String note = editNote.getText().toString();
            if (transactionType == TYPE_INCOME) {
                if (jarList != null) {
                    sendIncomeSplit("income", note, moneyValue, jarList, transactionTime, tagList);
                } else if (incomeJar != null) {
                    sendSingleIncome("income", note, moneyValue, transactionTime, incomeJar, tagList);
                } else {
                    if (MainActivity.jars != null && MainActivity.jars.size() > 0) {
                        // The new list holds the same Jar objects as MainActivity.jars, so marking
                        // them checked also changes the shared jars.
                        List<Jar> list = new ArrayList<>();
                        list.addAll(MainActivity.jars);
                        for (Jar jar : list) {
                            jar.setCheck(true);
                        }
                        sendIncomeSplit("income", note, moneyValue, list, transactionTime, tagList);
                    } else {
                        openJarSelectDialog();
                    }
                }
            } else if (transactionType == TYPE_EXPENSE) {
                if (expenseJar != null) {
                    sendSingleExpense("expense", note, moneyValue, transactionTime, expenseJar, tagList);
                } else {
                    openJarPicker();
                }
            } else if (transactionType == TYPE_TRANSFER) {
                if (fromJarId != null && toJarId != null) {
                    sendTransfer("transfer", moneyValue, note, fromJarId, toJarId, transactionTime, fromJarOId, toJarOId);
                } else {
                    Toasty.error(this, getResources().getString(R.string.st_choose_jar_activity), Toast.LENGTH_SHORT, true).show();
                }
            }
        } catch (Exception e) {
            Toasty.error(this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
            e.printStackTrace();
        }
    }

    /**
     * Hides the view at once and plays the slid_down animation on it; the keypad is closed through
     * this method.
     */
    public void SlideDown(View v) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.slid_down);
        v.startAnimation(a);
        v.setVisibility(View.GONE);
    }

    public void SlideUP(View v) {
        Animation a = AnimationUtils.loadAnimation(this, R.anim.slid_up);
        v.startAnimation(a);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Guarded by slidUp, so repeated calls do nothing. The view is hidden at once and moved down
     * by ten times its height over 500 ms, staying there because of fillAfter.
     */
    public void slideDown(View view) {
        if (slidUp) {
            view.setVisibility(View.GONE);
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, view.getHeight() * 10);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            slidUp = false;
        }
    }

    /**
     * Shows the view and slides it up from one height below its place over 500 ms; slidUp flips,
     * so a second call waits for slideDown.
     */
    public void slideUp(View view) {
        if (!slidUp) {
            view.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
            animation.setDuration(500);
            animation.setFillAfter(true);
            view.startAnimation(animation);
            slidUp = true;
        }
    }

    /**
     * Switches the form between income (1), expense (2) and transfer (3): it restyles the tabs,
     * toggles the date, transfer, hashtag and jar sections, and prefills the jar for income and
     * expense. Income without a preset shows the change-jar placeholder and returns before
     * updateJarLabel. Expense without a preset sets presetJarId to 1 and takes that jar from
     * MainActivity.jars, showing id 1 if no such jar is found.
     */
    private void selectTransactionType(int type) {
        if (type == 1) {
            tabIncome.setBackground(getResources().getDrawable(R.drawable.bg_tab_income));
            tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTransfer.setBackgroundColor(getResources().getColor(R.color.transparent));
            layout_date.setVisibility(View.VISIBLE);
            layout_tranfer.setVisibility(View.GONE);
            layout_hashtag.setVisibility(View.VISIBLE);
            recycler_hashtag.setVisibility(View.VISIBLE);
            layout_choose_jar.setVisibility(View.VISIBLE);
            transactionType = TYPE_INCOME;
            if (incomeJar == null) {
                // Income is prefilled only for launches through startWithJar with a nonzero jar
                // id.
                if (useFixedJar && presetJarId != 0) {
                    incomeJar = new Jar();
                    incomeJar.setJarId(presetJarId);
                    incomeJar.setJarOId(presetJarOId);
                    AppHelper.setJarName(this, incomeJar, text_choose_jar);
                } else {
                    updateJarLabel(0);
                    text_choose_jar.setText(getResources().getString(R.string.st_to_change));
                    return;
                }
            } else {
                AppHelper.setJarName(this, incomeJar, text_choose_jar);
            }
            updateJarLabel(incomeJar.getJarId());


        } else if (type == 2) {
            tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabExpense.setBackground(getResources().getDrawable(R.drawable.bg_tab_expensi));
            tabTransfer.setBackgroundColor(getResources().getColor(R.color.transparent));
            layout_date.setVisibility(View.VISIBLE);
            layout_tranfer.setVisibility(View.GONE);
            layout_hashtag.setVisibility(View.VISIBLE);
            recycler_hashtag.setVisibility(View.VISIBLE);
            layout_choose_jar.setVisibility(View.VISIBLE);
            transactionType = TYPE_EXPENSE;
            if (expenseJar == null) {
                if (presetJarId != 0) {
                    expenseJar = new Jar();
                    expenseJar.setJarId(presetJarId);
                    expenseJar.setJarOId(presetJarOId);
                } else {
                    // presetJarId stays 1 afterwards, so later preset checks see a nonzero id.
                    presetJarId = 1;
                    List<Jar> list = new ArrayList<>();
                    list.addAll(MainActivity.jars);
                    for (Jar j : list) {
                        if (j.getJarId() == presetJarId) {
                            expenseJar = j;
                            break;
                        }
                    }
                }
            }
            // Uses the found jar if there is one, otherwise the preset id, so the row still gets a
            // label.
            int shownJarId = expenseJar != null ? expenseJar.getJarId() : presetJarId;
            updateJarLabel(shownJarId);
            AppHelper.setJarNameById(AddTransactionActivity.this, shownJarId, text_choose_jar);
        } else if (type == 3) {
            // Transfer keeps the earlier jar choices and hides the jar row; its endpoints come
            // from the from/to slots.
            transactionType = TYPE_TRANSFER;
            tabIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabExpense.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabTransfer.setBackground(getResources().getDrawable(R.drawable.bg_tab_tranfer));
            layout_date.setVisibility(View.GONE);
            layout_tranfer.setVisibility(View.VISIBLE);
            layout_hashtag.setVisibility(View.GONE);
            recycler_hashtag.setVisibility(View.GONE);
            layout_choose_jar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: binding and ButterKnife come before setupListeners, which uses bound
        // views and binding.jarSlots. initCalculatorViews creates calcSolver before evaluateString
        // uses it, and the preset jar is read from the intent before selectTransactionType needs
        // it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_transaction);
        ButterKnife.bind(this);
        setupListeners();
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        try {
            AppHelper.setCurrencyText(this, txt_money_value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        transactionTime = calendar.getTimeInMillis();
        AppHelper.setDateText(calendar, textDate, this);
        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar current = Calendar.getInstance();
                // Opens the picker on the chosen date, or on today when none is set.
                if (transactionTime > 0) {
                    current.setTimeInMillis(transactionTime);
                }
                int year = current.get(Calendar.YEAR);
                int month = current.get(Calendar.MONTH);
                int day = current.get(Calendar.DATE);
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
        // A fresh start passes Bundle.EMPTY, so initCalculatorViews reads the defaults without a
        // null check.
        initCalculatorViews(savedInstanceState == null ? Bundle.EMPTY : savedInstanceState);
        // Evaluates the restored text once, so the calculator starts from the field's current
        // content.
        calcSolver.evaluateString(editMoney.getCleanText(), this);

        editMoney.requestFocus();
        editMoney.setHint("0");
        try {
            // A missing jarId extra gives 0, replacing the field's initial -1.
            presetJarId = getIntent().getIntExtra("jarId", 0);
            presetJarOId = getIntent().getStringExtra("jarOId");
            // Only 1 opens on income; 0 and any other value open on expense.
            int type = getIntent().getIntExtra("type_transtaction", 0);
            if (type == 1) {
                selectTransactionType(1);
            } else {
                selectTransactionType(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fetchCountryCode();
        recycler_hashtag.setLayoutManager(new FlexboxLayoutManager(AddTransactionActivity.this));
        hashtagAdapter = new HashtagAdapter2(AddTransactionActivity.this, new HashtagAdapter2.OnHashtagClickListener() {
            @Override
            public void onHashtagClick(Hashtag hashtag) {
                if (hashtag != null) {
                    tagInput.addTag(" " + hashtag.getHashTag());
                }
            }
        });
        recycler_hashtag.setAdapter(hashtagAdapter);
        // Suggestions are requested after the adapter is attached, so onSuccess has an adapter to
        // fill.
        loadHashtags();
    }

    /**
     * Tapping the amount field hides the system keyboard and slides up the custom keypad.
     * Returning true consumes the touch, so the field's own onTouchEvent does not run.
     */
    private final View.OnTouchListener moneyTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent arg1) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            if (view.equals(editMoney)) {
                editMoney.requestFocus();
                SlideUP(layout_keybroad);
            }
            return true;
        }
    };


    /**
     * On each press down outside the focused text field, the field loses focus and the keyboard is
     * hidden; the event is still dispatched as usual, so the tapped view receives it too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The raw coordinates are in screen space, the same space as the focused view's
                // global visible rect.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
