/*
 * Lets the user pick the account currency from a list fetched from the server. onCreate wires an
 * adapter to the shared moneyTypes list and calls loadMoneyTypes, which either fails fast when
 * offline or enqueues a Retrofit request whose body parseMoneyTypes turns into MoneyType items.
 * The flags loadFailed, noNetwork and noMember record the outcome, and updateLoadState reads them
 * to show either the list or an error with a retry button. Typing in the search box runs a
 * background filter task over the same list. Tapping an item asks for confirmation, then
 * saveMoneyType sends the currency symbol with an RxJava request and, on success, stores the
 * symbol and decimal digits locally and leaves the screen.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.MoneyTypeAdapter;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.MoneyType;
import com.landeria.moneyoi.utils.AccentRemover;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ConfirmDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import es.dmoral.toasty.Toasty;

public class ChooseMoneyTypeActivity extends BaseActivity {

  /**
   * loadFailed, noNetwork, noMember and responseEmpty together choose which message
   * updateLoadState shows; see its branches.
   */
  private boolean loadFailed;
  private boolean noNetwork;
  private boolean noMember;
  private boolean responseEmpty;
  private boolean dataReady;
  /**
   * Shared by reference with the adapter and the search task; parseMoneyTypes appends to it.
   */
  private List<MoneyType> moneyTypes;
  /**
   * Read from the "first" intent extra; it decides whether a successful save opens MainActivity or
   * broadcasts a refresh and goes back.
   */
  private boolean firstLaunch;
  private MoneyOiApiService moneyService;
  ConfirmDialog confirmDialog;
  MoneyTypeAdapter moneyTypeAdapter;
  @BindView(R.id.recyclerView2)
  RecyclerView recyclerMoney;
  @BindView(R.id.edit_search)
  EditText editSearch;
  @BindView(R.id.image_back)
  ImageView image_back;
  @BindView(R.id.txtError)
  TextView txtError;
  @BindView(R.id.txtEntry)
  Button txtEntry;
  @BindView(R.id.pgLoading)
  ProgressBar pgLoading;
  @BindView(R.id.title)
  TextView title;
  /**
   * Holds the save request's observer so onDestroy can dispose it and stop callbacks reaching a
   * destroyed activity.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private MoneyTypeSearchTask searchTask;
  private ArrayList<MoneyType> filteredMoneyTypes;
  /**
   * True while a search result should be shown; the search task sets it and clearing the query
   * resets it, so a late result falls back to the full list.
   */
  private boolean searching;

  private void updateViewIfReady() {
    if (!dataReady) {
      updateLoadState();
    }
  }

  private void fetchMoneyTypes() {
    final String token = AppHelper.getStringPref("token", this, "code_pin");
    // The token is masked in the log as three asterisks whenever it is non-empty.
    AppHelper.logDebug("applog", "TokenHome: " + (token != null && !token.isEmpty() ? "***" : token));
    final String appId = "YOUR_APP_ID";
    final String platform = "android";
    Call<ResponseBody> call = moneyService.getCurrencies("Bearer " + token, appId, platform);
    // Retrofit delivers these callbacks on the main thread on Android, so they may touch views
    // directly.
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        ChooseMoneyTypeActivity.this.loadFailed = true;
        ChooseMoneyTypeActivity.this.updateViewIfReady();
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          if (response.isSuccessful()) {
            // A 2xx response is parsed; parseMoneyTypes sets the flags and refreshes the view
            // itself, so nothing more happens here.
            parseMoneyTypes(response.body().string());
          } else {
            ChooseMoneyTypeActivity.this.loadFailed = true;
            ChooseMoneyTypeActivity.this.updateViewIfReady();
          }
        } catch (IOException e) {
          e.printStackTrace();
          ChooseMoneyTypeActivity.this.loadFailed = true;
          ChooseMoneyTypeActivity.this.updateViewIfReady();
        }
      }
    });
  }

  private void setupListeners() {
    txtEntry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Retry is ignored once noMember is set, and nothing in this class clears that flag.
        // Otherwise the error state is reset and a new load starts with the spinner shown.
        if (!ChooseMoneyTypeActivity.this.noMember) {
          ChooseMoneyTypeActivity.this.loadFailed = false;
          ChooseMoneyTypeActivity.this.noNetwork = false;
          ChooseMoneyTypeActivity.this.txtError.setVisibility(8);
          ChooseMoneyTypeActivity.this.txtEntry.setVisibility(8);
          ChooseMoneyTypeActivity.this.pgLoading.setVisibility(0);
          ChooseMoneyTypeActivity.this.loadMoneyTypes();
        }
      }
    });
    image_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChooseMoneyTypeActivity.this.onBackPressed();
      }
    });
    editSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The query is trimmed and lowercased in the default locale. An empty query cancels
        // any pending search and restores the full list.
        String lowerCase = editSearch.getText().toString().trim().toLowerCase(Locale.getDefault());
        // Cleared at once so a stale result list is not reused; the search task refills it.
        filteredMoneyTypes.clear();
        if (!lowerCase.equals("")) {
          // Any running search is cancelled first; a cancelled AsyncTask does not get
          // onPostExecute, so only the newest query's result is applied.
          if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
            searching = false;
          }
          searchTask = (MoneyTypeSearchTask) new MoneyTypeSearchTask().execute(new String[]{lowerCase});
        } else {
          if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
          }
          searching = false;
          moneyTypeAdapter.setItems(moneyTypes);
          recyclerMoney.setVisibility(0);
        }
      }
    });
  }

  /**
   * Visibility values 0 and 8 are View.VISIBLE and View.GONE. On failure the message is chosen by
   * noNetwork first, then noMember, then a generic error. A successful load shows the list and
   * returns before the last line, which hides the list in the other two cases. Exceptions are
   * swallowed, so a call after the views are gone does nothing.
   */
  private void updateLoadState() {
    try {
      if (this.loadFailed) {
        if (this.noNetwork) {
          this.txtError.setText(getResources().getString(R.string.no_connection));
        } else if (this.noMember) {
          this.txtError.setText(getResources().getString(R.string.no_member));
        } else if (!this.responseEmpty) {
          this.txtError.setText(getResources().getString(R.string.error));
        } else {
          this.txtError.setText(getResources().getString(R.string.no_member));
        }
        this.txtError.setVisibility(0);
        this.txtEntry.setVisibility(0);
        this.pgLoading.setVisibility(8);
      } else if (this.moneyTypes != null) {
        this.moneyTypeAdapter.setItems(moneyTypes);
        pgLoading.setVisibility(8);
        txtError.setVisibility(8);
        txtEntry.setVisibility(8);
        recyclerMoney.setVisibility(0);
        return;
      } else {
        this.txtError.setText(getResources().getString(R.string.no_member));
        this.txtError.setVisibility(0);
        this.txtEntry.setVisibility(0);
        this.pgLoading.setVisibility(8);
      }
      this.recyclerMoney.setVisibility(8);
    } catch (Exception ignored) {
    }
  }

  /**
   * Expects an object with a "data" array; for example {"data":[{...},{...}]} adds two items.
   * Without "data" it sets noMember. A null body, a non-array "data" (optJSONArray gives null, so
   * toString throws) or a bad entry sets loadFailed. The finally block refreshes the view on every
   * path, including the early return.
   */
  private void parseMoneyTypes(String response) {
    try {
      if (response != null) {
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.has("data")) {
          JSONArray jsonArray = new JSONArray(jsonObject.optJSONArray("data").toString());
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jSONObject = jsonArray.getJSONObject(i);
            moneyTypes.add(new MoneyType(jSONObject));
          }
          loadFailed = false;
          return;
        }
        noMember = true;
      }
      loadFailed = true;
    } catch (Exception unused) {
      loadFailed = true;
    } finally {
      updateViewIfReady();
    }
  }

  /**
   * Runs only if the network check passes. The request body maps "currency" to the symbol; the
   * request runs on the io scheduler and reports on the main thread.
   */
  private void saveMoneyType(final String str, final int i) {
    if (AppHelper.checkNetworkOrShowError(this)) {
      final String token = AppHelper.getStringPref("token", this, "code_pin");
      AppHelper.logDebug("applog", "TokenHome: " + (token != null && !token.isEmpty() ? "***" : token));
      HashMap map = new HashMap();
      try {
        map.put("currency", str);
      } catch (Exception unused) {
      }
      CompositeDisposable compositeDisposable = disposables;
      Single<CommonReponse> updateUserInfo = moneyService.updateUserInfo("Bearer " + token, "YOUR_APP_ID", "android", map);
      DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
        @Override
        public void onSuccess(CommonReponse reponse) {
          try {
            // On the first-launch path the preferences are written after finish(), which does not
            // stop this method, so both values are still stored.
            if (reponse.success) {
              if (ChooseMoneyTypeActivity.this.firstLaunch) {
                Intent intent = new Intent(ChooseMoneyTypeActivity.this, MainActivity.class);
                intent.putExtra("first", true);
                ChooseMoneyTypeActivity.this.startActivity(intent);
                AppHelper.slideInTransition(ChooseMoneyTypeActivity.this);
                ChooseMoneyTypeActivity.this.finish();
                AppHelper.saveStringPref("money_type_v2", str, ChooseMoneyTypeActivity.this, "code_pin");
                AppHelper.saveIntPref("MONEY_DECIMAL", i, ChooseMoneyTypeActivity.this, "code_pin");
              } else {
                AppHelper.saveStringPref("money_type_v2", str, ChooseMoneyTypeActivity.this, "code_pin");
                AppHelper.saveIntPref("MONEY_DECIMAL", i, ChooseMoneyTypeActivity.this, "code_pin");
                // The broadcast is limited to this app's package, so only its own receivers of
                // action.refresh.filter see the change.
                Intent intent2 = new Intent("action.refresh.filter");
                intent2.putExtra("choose_type", "choose_type");
                intent2.setPackage(ChooseMoneyTypeActivity.this.getPackageName());
                ChooseMoneyTypeActivity.this.sendBroadcast(intent2);
                ChooseMoneyTypeActivity.this.finish();
                AppHelper.slideBackTransition(ChooseMoneyTypeActivity.this);
              }
            } else {
              Toasty.error(ChooseMoneyTypeActivity.this, ChooseMoneyTypeActivity.this.getResources().getString(R.string.error)).show();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Throwable th) {
          Toasty.error(ChooseMoneyTypeActivity.this, ChooseMoneyTypeActivity.this.getResources().getString(R.string.error)).show();
        }
      };
      updateUserInfo.subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
      // Registered so that onDestroy's dispose cancels a request still in flight.
      compositeDisposable.add(observer);
    }
  }

  private void loadMoneyTypes() {
    // Offline, both loadFailed and noNetwork are set, so the no-connection message wins in
    // updateLoadState.
    if (AppHelper.isNetworkConnected(this)) {
      fetchMoneyTypes();
    } else {
      loadFailed = true;
      noNetwork = true;
      updateViewIfReady();
    }
  }

  /**
   * Filters moneyTypes off the main thread. The query is lowercased, stripped of accents and split
   * on single spaces. An item is kept when each word occurs in its unicode name or unicode code.
   * For "us dol", an item whose name holds "dol" and whose code holds "us" scores 2 of 2 and is
   * kept; one with only "dol" scores 1 and is dropped. Two spaces in a row give an empty word,
   * which indexOf finds at 0 in every string, so it always matches.
   */
  private class MoneyTypeSearchTask extends AsyncTask<String, Void, List<MoneyType>> {
    @Override
    protected List<MoneyType> doInBackground(String... params) {
      ChooseMoneyTypeActivity.this.searching = true;
      List<MoneyType> arrayList = new ArrayList<>();
      String keyword = params[0];
      String searchKeyword = AccentRemover.getInstance().removeAccents(keyword.toLowerCase());
      String[] keywords = searchKeyword.split(" ");
      if (ChooseMoneyTypeActivity.this.moneyTypes != null && ChooseMoneyTypeActivity.this.moneyTypes.size() > 0) {
        for (MoneyType moneyType : ChooseMoneyTypeActivity.this.moneyTypes) {
          String unicode = moneyType.getUnicodeName();
          AppHelper.logDebug("applog", "Search: " + unicode);
          AppHelper.logDebug("applog", "Searchkeyword: " + searchKeyword);
          int matchCount = 0;
          for (int i = 0; i < keywords.length; i++) {
            if (unicode.indexOf(keywords[i]) > -1 || moneyType.getUnicodeCode().indexOf(keywords[i]) > -1) {
              matchCount++;
            }
          }
          // An item matches only when every keyword is found in its name or code
          if (matchCount >= keywords.length) {
            AppHelper.logDebug("applog", "Search2: " + unicode);
            arrayList.add(moneyType);
          }
        }
      }
      return arrayList;
    }

    @Override
    protected void onPostExecute(List<MoneyType> moneyTypes) {
      try {
        ChooseMoneyTypeActivity.this.filteredMoneyTypes.clear();
        ChooseMoneyTypeActivity.this.filteredMoneyTypes.addAll(moneyTypes);
        if (!ChooseMoneyTypeActivity.this.searching) {
          ChooseMoneyTypeActivity.this.moneyTypeAdapter.setItems(ChooseMoneyTypeActivity.this.moneyTypes);
        } else if (ChooseMoneyTypeActivity.this.filteredMoneyTypes != null && ChooseMoneyTypeActivity.this.filteredMoneyTypes.size() > 0) {
          ChooseMoneyTypeActivity.this.recyclerMoney.setVisibility(View.VISIBLE);
          ChooseMoneyTypeActivity.this.moneyTypeAdapter.setItems(ChooseMoneyTypeActivity.this.filteredMoneyTypes);
        } else {
          ChooseMoneyTypeActivity.this.recyclerMoney.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    // A touch-down outside the focused text field clears its focus and hides the keyboard before
    // normal dispatch.
    if (motionEvent.getAction() == 0) {
      View currentFocus = getCurrentFocus();
      if (currentFocus instanceof EditText) {
        Rect rect = new Rect();
        currentFocus.getGlobalVisibleRect(rect);
        if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
          currentFocus.clearFocus();
          ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
      }
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_choose_new_type);
    AppHelper.initDefaultCategories(this);
    // Must follow setContentView so the annotated views exist to be bound; everything below uses
    // them.
    ButterKnife.bind(this);
    moneyService = ApiClient.getClient(this).create(MoneyOiApiService.class);
    // Created before the adapter, which keeps this same list.
    moneyTypes = new ArrayList<>();
    filteredMoneyTypes = new ArrayList<>();
    firstLaunch = getIntent().getBooleanExtra("first", false);
    moneyTypeAdapter = new MoneyTypeAdapter(this, moneyTypes, new MoneyTypeAdapter.OnMoneyTypeClickListener() {
      @Override
      public void onMoneyTypeClick(MoneyType moneyType) {
        // The item's value is stored under "is_vnd" immediately on tap, before the user confirms
        // or cancels.
        AppHelper.saveStringPref("is_vnd", moneyType.getValue(), ChooseMoneyTypeActivity.this, "code_pin");
        confirmDialog = new ConfirmDialog(ChooseMoneyTypeActivity.this, String.format(ChooseMoneyTypeActivity.this.getResources().getString(R.string.st_setting_money), new Object[] {moneyType.getName_plural()}), ChooseMoneyTypeActivity.this.getResources().getString(R.string.st_yes), ChooseMoneyTypeActivity.this.getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
          @Override
          public void onCancel() {
            confirmDialog.dismiss();
          }

          @Override
          public void onConfirm() {
            // Confirming sends the symbol and the item's decimal digit count. The dialog is not
            // dismissed here, and the activity finishes only if the server accepts the change.
            ChooseMoneyTypeActivity.this.saveMoneyType(moneyType.getSymbol(), moneyType.getDecimalDigits());
          }
        });
        confirmDialog.show();
      }
    });
    title.setText(getString(R.string.st_money_type_choose));
    recyclerMoney.setAdapter(moneyTypeAdapter);
    recyclerMoney.setLayoutManager(new LinearLayoutManager(this));
    loadMoneyTypes();
    setupListeners();
  }

  @Override
  protected void onDestroy() {
    // Disposes the save request before the activity is torn down.
    disposables.dispose();
    super.onDestroy();
  }
}
