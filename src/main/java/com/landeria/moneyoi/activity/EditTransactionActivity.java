/*
 * Holds the screen's state in fields that onCreate fills in order: views are bound, the API client
 * and the keypad's evaluator are built, then loadTransaction sets transactionTime and the fields
 * before setDate shows the date. Save parses the amount, shows loadingDialog and calls sendUpdate,
 * whose request goes through subscribe; subscribe's observer dismisses that dialog, so sendUpdate
 * must only run from save. Subclasses override loadTransaction and sendUpdate and reuse
 * showAmount, hideHashtags, jsonBody and subscribe. Every request's observer goes into
 * disposables, which onDestroy disposes.
 */
package com.landeria.moneyoi.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.ExpressionEvaluator;
import com.landeria.moneyoi.keybroad.view.FormattedNumberEditText;
import com.landeria.moneyoi.keybroad.view.SymbolMapper;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.expert.HashTagReponse;
import com.landeria.moneyoi.model.hastag.Hashtag;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.DescriptionDialog;
import com.landeria.moneyoi.utils.HashTagEditText;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.CompositeDisposable;
import unnamed.HashtagAdapter2;

/**
 * Edits a jar transaction (mode 1: amount, note, date, hashtags, through
 * transaction/update-transaction/{id}) or a scheduled one (mode 2: amount and note, through
 * transaction/update-schedule/{id}). The amount is typed on the calculator keypad of
 * layout_keyboard, whose keys call onButtonClick. A saved change is broadcast as
 * action.refresh.filter and the screen closes.
 */
public class EditTransactionActivity extends BaseActivity implements ExpressionEvaluator.ResultListener {
    @BindView(R.id.txt_title_bar)
    TextView txtBarTitle;
    @BindView(R.id.text_choose_date)
    TextView textDate;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_save)
    TextView txtSave;
    @BindView(R.id.txt_money_value)
    TextView txt_money_value;
    @BindView(R.id.edit_note)
    EditText editNote;
    @BindView(R.id.layout_keybroad)
    LinearLayout layout_keybroad;
    @BindView(R.id.layout_hide_keybroad)
    LinearLayout layout_hide_keybroad;
    @BindView(R.id.layout_note)
    ConstraintLayout layout_note;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.edit_money)
    FormattedNumberEditText editMoney;
    @BindView(R.id.recycler_hashtag)
    RecyclerView recycler_hashtag;
    @BindView(R.id.tag_input)
    HashTagEditText tagInput;

    /**
     * Mode 2 is a scheduled transaction.
     */
    public static final int TYPE_SCHEDULE = 2;

    /**
     * Built once in onCreate; protected so subclasses send through the same client.
     */
    protected MoneyOiApiService apiService;
    /**
     * Holds every request's observer so onDestroy can cancel callbacks that would touch a closed
     * screen.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Epoch milliseconds, read and written through Calendar.setTimeInMillis; set by
     * loadTransaction, changed by the date picker through setDate, and sent as transactionTime.
     */
    protected long transactionTime;
    private Transaction transaction;
    /**
     * From the "type" extra; 1 when the extra is absent.
     */
    private int mode;
    private ExpressionEvaluator evaluator;
    private HashtagAdapter2 hashtagAdapter;
    /**
     * Created anew on each save; the observers in subscribe dismiss it, so it must exist before a
     * request is subscribed.
     */
    private DescriptionDialog loadingDialog;

    /**
     * mode is 1 for a jar transaction or TYPE_SCHEDULE.
     */
    public static void start(Context context, Transaction transaction, int mode) {
        Intent intent = new Intent(context, EditTransactionActivity.class);
        intent.putExtra("data", transaction);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_transaction);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient(this).create(MoneyOiApiService.class);
        evaluator = new ExpressionEvaluator(new SymbolMapper(this));
        // The money field and the = key share one solver, so what the field shows and what gets
        // evaluated agree.
        editMoney.setSolver(evaluator.getSolver());
        txtBarTitle.setText(getResources().getString(R.string.st_edit_transaction));
        AppHelper.setCurrencyText(this, txt_money_value);
        setupListeners();
        // Must run before setDate, because it fills transactionTime; an override has to set that
        // field too.
        loadTransaction();
        setDate(transactionTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running, so its callbacks never reach views or the dialog
        // after destruction.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the slide-back animation applies to the closing screen.
        AppHelper.slideBackTransition(this);
    }

    private void setupListeners() {
        image_back.setOnClickListener(v -> onBackPressed());
        txtSave.setOnClickListener(v -> save());
        // The amount is typed on the keypad only, never on the system keyboard.
        editMoney.setShowSoftInputOnFocus(false);
        editMoney.setOnClickListener(v -> layout_keybroad.setVisibility(View.VISIBLE));
        layout_hide_keybroad.setOnClickListener(v -> layout_keybroad.setVisibility(View.GONE));
        textDate.setOnClickListener(v -> {
            // A schedule's date cannot be changed here.
            if (mode == TYPE_SCHEDULE) {
                return;
            }
            // The picker opens on the date currently held in transactionTime.
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(transactionTime);
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    Calendar calendar = Calendar.getInstance();
                    // Starting from transactionTime and setting only year, month and day keeps the
                    // time of day: 14:30 on 5 March, picked as 9 April, becomes 14:30 on 9 April.
                    // Both the picker and Calendar count months from zero.
                    calendar.setTimeInMillis(transactionTime);
                    calendar.set(year, month, day);
                    setDate(calendar.getTimeInMillis());
                }
            }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DATE)).show();
        });
    }

    /**
     * Fills the fields from the "data" extra. A schedule keeps its date and hashtags, which
     * update-schedule does not change.
     */
    protected void loadTransaction() {
        transaction = getIntent().getParcelableExtra("data");
        mode = getIntent().getIntExtra("type", 1);
        // Read before any branch, so a schedule also gets its date shown.
        transactionTime = transaction.getTransactionTime();
        showAmount(transaction.getAmount(), transaction.getContent());
        if (mode == TYPE_SCHEDULE) {
            hideHashtags();
            return;
        }
        // A transaction may carry no hashtag list.
        if (transaction.getHashtags() != null) {
            for (String tag : transaction.getHashtags()) {
                // Existing tags become chips before the suggestions arrive.
                tagInput.addTag(tag);
            }
        }
        recycler_hashtag.setLayoutManager(new FlexboxLayoutManager(this));
        hashtagAdapter = new HashtagAdapter2(this, new HashtagAdapter2.OnHashtagClickListener() {
            @Override
            public void onHashtagClick(Hashtag hashtag) {
                // Skips a null suggestion instead of adding an empty chip.
                if (hashtag != null) {
                    tagInput.addTag(hashtag.getHashTag());
                }
            }
        });
        recycler_hashtag.setAdapter(hashtagAdapter);
        // Called only after the adapter is set, because its success callback writes into
        // hashtagAdapter.
        loadHashtags();
    }

    protected void showAmount(double amount, String content) {
        // Formatted with the app's money format, which save later undoes through getCleanText.
        editMoney.setText(AppHelper.getMoneyFormat(this).format(amount));
        editNote.setText(content);
    }

    protected void hideHashtags() {
        tagInput.setVisibility(View.GONE);
        recycler_hashtag.setVisibility(View.GONE);
    }

    protected void setDate(long time) {
        // Stores the time as well as showing it, so the picker and sendUpdate see the new date.
        transactionTime = time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        AppHelper.setDateText(calendar, textDate, this);
    }

    /**
     * Keys of layout_keyboard: delete, clear and equals act on the display; any other key's label
     * is inserted at the cursor.
     */
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.del:
                editMoney.backspace();
                break;
            case R.id.digit_c:
                editMoney.clear();
                break;
            case R.id.eq:
                // The result comes back asynchronously through onResult.
                evaluator.evaluateString(editMoney.getCleanText(), this);
                break;
            default:
                // Every other key must be a Button: its label, a digit or an operator, is inserted
                // at the cursor.
                editMoney.insert(((Button) view).getText().toString());
                break;
        }
    }

    @Override
    public void onResult(String expr, String result, int errorResourceId) {
        // A null or empty result, as on an error, leaves the display as it was; errorResourceId is
        // not shown.
        if (result != null && result.length() > 0) {
            // Groups thousands and keeps at most two decimals: 1234567.891 shows as 1,234,567.89
            // where the default locale groups with commas.
            editMoney.setText(new DecimalFormat("####,###,###.##").format(Double.valueOf(result)));
        }
    }

    private void save() {
        double amount;
        try {
            // A decimal comma becomes a dot before parsing, so "12,5" gives 12.5; text that still
            // doesn't parse counts as 0.
            amount = Double.valueOf(editMoney.getCleanText().replace(",", "."));
        } catch (Exception e) {
            amount = 0;
        }
        // Zero, negative and unparsable amounts stop here with a toast, before the network check.
        if (amount <= 0) {
            Toasty.error(this, getResources().getString(R.string.st_not_input_money), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // When offline the helper shows its own error and nothing is sent.
        if (!AppHelper.checkNetworkOrShowError(this)) {
            return;
        }
        // Shown before sendUpdate, because the request's observer dismisses it.
        loadingDialog = new DescriptionDialog(this);
        loadingDialog.show();
        sendUpdate(amount, editNote.getText().toString());
    }

    /**
     * Mode 2 goes to update-schedule as a form; mode 1 to update-transaction as JSON.
     */
    protected void sendUpdate(double amount, String note) {
        String token = "Bearer " + AppHelper.getStringPref("token", this, "code_pin");
        if (mode == TYPE_SCHEDULE) {
            // A schedule sends only note and amount as form fields; date and hashtags are left
            // out.
            subscribe(apiService.updateSchedule(token, transaction.get_id(), note, amount, "YOUR_API_KEY", "android"));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("content", note);
            json.put("amount", amount);
            json.put("transactionTime", transactionTime);
            JSONArray hashtags = AppHelper.buildTagsJson(tagInput.getValues(), tagInput);
            // A null tag list is sent as an empty array, so the hashtags field is always present.
            json.put("hashtags", hashtags == null ? new JSONArray() : hashtags);
            subscribe(apiService.updateTransaction(token, "YOUR_API_KEY", "android", transaction.get_id(), jsonBody(json)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected RequestBody jsonBody(JSONObject json) {
        // Sends the JSON text as an application/json body in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    /**
     * On success the other screens reload (action.refresh.filter, package-scoped) and this one
     * closes; otherwise it stays open with an error toast.
     */
    protected void subscribe(io.reactivex.Single<CommonReponse> request) {
        DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
            @Override
            public void onSuccess(CommonReponse response) {
                // Dismissed first on both branches, so the dialog never stays over the screen
                // after an answer.
                loadingDialog.dismiss();
                if (response.success) {
                    Intent intent = new Intent("action.refresh.filter");
                    // Limiting the broadcast to this package keeps it inside the app.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    // The screen closes only when the server reports success.
                    finish();
                } else {
                    Toasty.error(EditTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                Toasty.error(EditTransactionActivity.this, getResources().getString(R.string.st_error), Toast.LENGTH_SHORT, true).show();
            }
        };
        // The request runs on the io scheduler and its result comes back on the main thread,
        // because the observer touches views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registered so onDestroy can cancel it.
        disposables.add(observer);
    }

    private void loadHashtags() {
        DisposableSingleObserver<HashTagReponse> observer = new DisposableSingleObserver<HashTagReponse>() {
            @Override
            public void onSuccess(HashTagReponse response) {
                // Suggestions change only on a successful answer with data; a failure, or an error
                // in onError, leaves the list empty without a message.
                if (response.success && response.getData() != null) {
                    List<Hashtag> hashtags = new ArrayList<>();
                    for (String item : response.getData()) {
                        // Each suggested string becomes a Hashtag for the adapter.
                        hashtags.add(new Hashtag(item));
                    }
                    hashtagAdapter.setHashtags(hashtags);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        apiService.getSuggestedHashtags("Bearer " + AppHelper.getStringPref("token", this, "code_pin"), "YOUR_API_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registered so onDestroy can cancel it.
        disposables.add(observer);
    }
}
