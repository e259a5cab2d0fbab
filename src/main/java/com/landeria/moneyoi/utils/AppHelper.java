/*
 * Static helpers for formatting money and dates, reading and writing SharedPreferences, querying
 * and updating the ActiveAndroid tables of categories, histories and pending entries, and small UI
 * jobs such as jar names, backgrounds, images and collapsible text. Every preference read made
 * inside this class uses the "code_pin" file. The "lang_value" key selects the date wording and
 * "money_type_v2" selects the currency suffix that the formatters apply. Most money formatters go
 * through getMoneyFormat, whose number of decimals comes from the MONEY_DECIMAL preference via
 * buildDecimalPattern. The two dialog fields and lastClickTime are static state shared by every
 * caller, and many methods catch every exception, print it and return an empty or default value.
 */
package com.landeria.moneyoi.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.library.ads.Ads;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.broadcast.NotyBroadcastReceiver;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.Category;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.History;
import com.landeria.moneyoi.model.HistoryPending;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.model.expert.InfoField;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppBottomSheet;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ExpertFinancialFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import es.dmoral.toasty.Toasty;

public class AppHelper {
  /**
   * One sheet instance is kept across calls so showBottomSheet can tell whether a sheet is already
   * attached; it is replaced each time a new sheet is shown.
   */
  public static AppBottomSheet bottomSheet;
  /**
   * Holds the most recent VIP confirmation dialog. The listener callbacks read this field when a
   * button is tapped, so they dismiss whichever dialog it holds at that moment.
   */
  public static ConfirmDialog confirmDialog;

  /**
   * Groups digits by three and keeps at most one fraction digit, using the default locale's
   * symbols and DecimalFormat's half-even rounding; with English symbols, 1234567.89 becomes
   * 1,234,567.9. Returns "" only if formatting throws.
   */
  public static String formatAmount(double amount, Context context) {
    try {
      DecimalFormat formatter = new DecimalFormat("####,###,###.#");
      return "" + formatter.format(amount);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Asks the user to confirm buying VIP. Yes dismisses the dialog and then calls showBottomSheet;
   * No only dismisses it.
   */
  public static void showBuyVipDialog(final Activity activity){
    confirmDialog = new ConfirmDialog(activity, activity.getResources().getString(R.string.st_confirm_buy_vip), activity.getResources().getString(R.string.st_yes),
            activity.getResources().getString(R.string.st_no), new ConfirmDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        if(confirmDialog!=null)
          confirmDialog.dismiss();
        showBottomSheet(activity);
      }

      @Override
      public void onCancel() {
        try {
          if(confirmDialog!=null)
            confirmDialog.dismiss();
        }catch (Exception e){
          e.printStackTrace();
        }

      }
    });
    confirmDialog.show();
  }

  public static String formatFullDate(Calendar calendar, Context context) {
    String formattedDate = "";
    try {
      // The language code comes from the "code_pin" preferences. Only "vi", in any letter case,
      // selects the numeric Vietnamese form; an empty or missing value takes the pattern branch.
      String langValue = getStringPref("lang_value", context, "code_pin");
      if (langValue != null && langValue.length() > 0 && langValue.equalsIgnoreCase("vi")) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar months are zero-based, hence the +1. The result is the day, the st_month word,
        // the month number, a comma and the year.
        formattedDate = day + " " + context.getResources().getString(R.string.st_month) + " " + (month + 1) + ", "
                + year;
      } else {
        // This pattern prints only the two-digit day, a comma and the four-digit year, in the
        // default time zone. For this language branch, setDateText puts the weekday and month name
        // in front.
        SimpleDateFormat sdf = new SimpleDateFormat("dd, yyyy");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(calendar.getTimeInMillis());
        formattedDate = sdf.format(cal.getTime());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Return the formatted date string
    return formattedDate;
  }

  public static void showBottomSheet(Activity activity) {
    try {

      // Works as a toggle: if the previous sheet is still attached it is dismissed and no new
      // sheet is shown.
      if (dismissSheetIfShowing(bottomSheet)) return;
      bottomSheet = AppBottomSheet.newInstance();
      // The cast needs a FragmentActivity. Any other activity throws ClassCastException, which is
      // caught and printed, and nothing is shown.
      bottomSheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "");

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Returns true only when a sheet was attached and has now been dismissed; a null or detached
   * sheet gives false.
   */
  private static boolean dismissSheetIfShowing(BottomSheetDialogFragment sheet) {
    if (sheet != null && sheet.isAdded()) {
      sheet.dismiss();
      return true;
    }
    return false;
  }

  public static List<History> getHistoriesInCategory(Category category, long starTime, long endTime) {

    // Both time bounds are exclusive, so entries stamped exactly at starTime or endTime are left
    // out. Rows come back in whatever order the database returns them.
    List<History> historyList = new Select().from(History.class).where("category_id = ? and time > ? and time < ?", category.getCategoryId(),
            starTime, endTime).execute();

    return historyList;
  }



  public static void sortJarsById(List<Jar> jars) {
    try {
      // Sorts the caller's list in place by ascending jar id, using the difference of the ids as
      // the comparison.
      Collections.sort(jars, new Comparator<Jar>() {
        @Override
        public int compare(Jar o1, Jar o2) {
          return o1.getJarId()-o2.getJarId();
        }
      });
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Looks up a string resource by name and returns 0 when none has that name. Callers pass the
   * result straight to setText or getString.
   */
  public static int getStringResId(Activity activity, String drawableName) {
    return activity.getApplicationContext().getResources().getIdentifier(drawableName, "string", activity.getPackageName());
  }

  /**
   * Returns null both when no row has the id and when the query throws.
   */
  public static Category getCategoryById(int categoryId) {
    Category category = null;
    try {
      category = new Select().from(Category.class).where("category_id = ?", categoryId).executeSingle();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return category;
  }


  /**
   * Returns 0 when no drawable resource has that name.
   */
  public static int getDrawableId(Activity activity, String drawableName) {
    return activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
  }


  /**
   * Builds the resource name shared by a jar's string and color resources. For example, jar id 3
   * gives "jar3", and getJarPressKey gives "jar3_press".
   */
  public static String getJarKey(int jarId){
    return "jar"+jarId;
  }

  public static String getJarPressKey(int jarId){
    return "jar"+jarId+"_press";
  }

  public static void scheduleDailyReminder(long time, Context context) {
    // Cancelling first leaves only one pending reminder, because both methods build the same
    // broadcast intent with request code 234.
    cancelDailyReminder(context);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    // Zeroes the seconds so the alarm fires at the start of the chosen minute; milliseconds keep
    // their value.
    calendar.set(Calendar.SECOND, 0);

    long notificationTimeMillis = calendar.getTimeInMillis();

    // Check if the notification time has already passed and set it for the next day if needed
    if (System.currentTimeMillis() > notificationTimeMillis) {
      // Moves the time forward by one day, and only once. A time of 08:00 today, when it is
      // already 09:00, becomes 08:00 tomorrow, but a time two days in the past stays in the past.
      notificationTimeMillis += AlarmManager.INTERVAL_DAY;
    }

    Intent intent = new Intent(context, NotyBroadcastReceiver.class);
    // Request code 234 and flags 0 must match cancelDailyReminder exactly, or the cancel will not
    // find this alarm.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 234, intent, 0);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // Each branch sets a single one-shot alarm at notificationTimeMillis; no repeat interval is
    // given.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // For Android API level 23 and newer, use setExactAndAllowWhileIdle()
      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notificationTimeMillis, pendingIntent);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // For Android API level 19 to 22, use setExact()
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, notificationTimeMillis, pendingIntent);
    } else {
      // For older Android versions, use set()
      alarmManager.set(AlarmManager.RTC_WAKEUP, notificationTimeMillis, pendingIntent);
    }
  }

  public static DecimalFormat getMoneyFormat(Context context) {
    // This default keeps up to two fraction digits. It is used when MONEY_DECIMAL was never saved,
    // because getIntPref then returns -1.
    DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
    int moneyDecimal = getIntPref("MONEY_DECIMAL", context, "code_pin");
    // Zero is a valid saved value and gives a pattern with no fraction digits. A saved 3 gives
    // "####,###,###.###", so 1.23456 prints as 1.235 with English symbols and half-even rounding.
    if (moneyDecimal >= 0) {
      String moneyPattern = buildDecimalPattern(moneyDecimal);
      moneyFormat = new DecimalFormat(moneyPattern);
    }

    return moneyFormat;
  }



  public static String getPathFromUri(Uri contentUri, Activity activity) {
    String filePath = "";
    // Queries the content resolver for the row behind the URI so its MediaStore DATA column can be
    // read.
    Cursor cursor = activity.getContentResolver().query(contentUri, null, null,
        null, null);
    if (cursor == null) {
      filePath = contentUri.getPath();
    } else {
      try {
        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // Falls back to the URI's own path when the cursor is empty or has no DATA column; a null
        // cursor takes the same fallback above.
        filePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : contentUri.getPath();
      } finally {
        // Closing the cursor in finally releases it even when reading the column throws.
        cursor.close();
      }
    }
    return filePath;
  }

  /**
   * For the override to apply to a transition, this must be called right after startActivity or
   * finish.
   */
  public static void slideInTransition(Activity activity) {
    activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
  }

  /**
   * Reads from the named preference file in private mode; a missing key or any exception gives
   * false.
   */
  public static boolean getBooleanPref(String key, Context context, String PrefName) {
    boolean value = false;
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      value = pref.getBoolean(key, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * A missing key or any exception gives -1, which getMoneyFormat treats as "not set".
   */
  public static int getIntPref(String key, Context context, String PrefName) {
    int value = -1;
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      value = pref.getInt(key, -1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static Date parseIsoDate(String variableTime) {
    // Starts from the current time, so a null or unparseable string returns now rather than null.
    Date date = new Date();
    try {
      // The trailing Z is matched as a literal character, so the fields are read in the device's
      // default time zone. The milliseconds part must be present for the string to parse.
      SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

      date = isoFormat.parse(variableTime);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return date;
  }

  /**
   * A missing key or any exception gives "", so callers can call length() or equals() on the
   * result.
   */
  public static String getStringPref(String key, Context context, String PrefName) {
    String value = "";
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      value = pref.getString(key, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * A count of 2 gives "####,###,###.##"; 0 or any negative count gives "####,###,###", which
   * prints whole numbers only.
   */
  public static String buildDecimalPattern(int decimalPlaces) {
    String pattern = "";
    if (decimalPlaces > 0) {
      // Start with the base pattern
      pattern = "####,###,###.";
      // Append '#' for each decimal place
      for (int i = 0; i < decimalPlaces; i++) {
        pattern += "#";
      }
    } else {
      // If decimalPlaces is 0 or negative, just use the base pattern
      pattern = "####,###,###";
    }
    return pattern;
  }


  /**
   * Appends a TEXT column to the model's table. If the column already exists, SQLite rejects the
   * statement and the exception is only printed, so the table stays as it was.
   */
  public static void addTextColumn(Class<? extends Model> type, String name, String newColumnName) {
    try {
      TableInfo tableInfo = new TableInfo(type);
      String sql = "ALTER TABLE " + tableInfo.getTableName() + " ADD COLUMN " + newColumnName + " TEXT;";
      ActiveAndroid.execSQL(sql);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void slideBackTransition(Activity activity) {
    activity.overridePendingTransition(R.anim.anim_in_back, R.anim.anim_out_back);
  }

  /**
   * Shared by every caller of isDoubleClick across the app. It starts at 0, so the first call
   * compares against device uptime and returns false unless the device booted less than a second
   * ago.
   */
  private static long lastClickTime;

  /**
   * True when called again less than a second after the previous call, so a fast repeat tap
   * opens nothing twice.
   */
  public static boolean isDoubleClick(Activity activity) {
    long now = SystemClock.elapsedRealtime();
    // elapsedRealtime does not change when the wall clock is changed, so the one-second window
    // holds even if the user changes the device time.
    boolean repeated = now - lastClickTime < 1000;
    lastClickTime = now;
    return repeated;
  }

  /**
   * Shows "<month name> <year>"; month is Calendar's zero-based month.
   */
  public static void setMonthYearText(Context context, TextView textView, int month, int year) {
    textView.setText(getMonthName(month, context) + " " + year);
  }


  /**
   * Writes only the expensive column of rows that match the category id; the value is joined into
   * the SET clause as the double's string form. Failures are printed and ignored.
   */
  public static void updateCategoryExpensive(Category category) {
    try {
      new Update(Category.class)
              .set("expensive =" + category.getExpensive())
              .where("category_id = ?",category.getCategoryId())
              .execute();
    }catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  /**
   * Checks Wi-Fi first, then mobile data, then whichever network is active. Each NetworkInfo can
   * be null when that network type does not exist on the device.
   */
  public static boolean isNetworkConnected(Context context) {
    // Get the ConnectivityManager instance
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // Check for Wi-Fi connection
    NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (wifiNetwork != null && wifiNetwork.isConnected()) {
      return true;
    }

    // Check for mobile data connection
    NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    if (mobileNetwork != null && mobileNetwork.isConnected()) {
      return true;
    }

    // If neither Wi-Fi nor mobile data is connected, fall back to the active network
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * Returns "" only if the lookup throws.
   */
  public static String getAndroidId(Activity activity) {
    String androidId = "";
    try {
      androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return androidId;
  }

  public static void sendAdEvent(Activity activity, String adId, CompositeDisposable compositeDisposable, JSONObject param) {
    try {
      logDebug("DebugLog", "trackAds Start: " + param.toString());
      // The stored auth token goes into a Bearer header; an empty token still sends "Bearer " with
      // nothing after it.
      String token = getStringPref("token", activity, "code_pin");
      TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
      // The country is the ISO code of the current mobile network, which can be empty when there
      // is no SIM or no network.
      String countryCodeValue = tm.getNetworkCountryIso();
      // The body carries the ad id, the fixed action "request", platform "android", the country,
      // and the caller's options object nested under "options".
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("adId", adId);
      jsonObject.put("action", "request");
      jsonObject.put("platform", "android");
      jsonObject.put("country", countryCodeValue);
      jsonObject.put("options", param);
      RequestBody requestBody = RequestBody.create(
              MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
      // The request runs on the IO scheduler, and its result is delivered on the main thread.
      Single<CommonReponse> single = ApiClient.getClient(activity).create(MoneyOiApiService.class)
              .trackNativeAds("Bearer " + token, "YOUR_APP_ID", "android", requestBody)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
      // Both outcomes go only to logDebug, so the caller gets no signal of success or failure.
      DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
        @Override
        public void onError(Throwable e) {
          logDebug("DebugLog", "trackAds onError: ");
        }

        @Override
        public void onSuccess(CommonReponse response) {
          logDebug("DebugLog", "trackAds onSuccess: ");
        }
      };
      single.subscribe(observer);
      // Adding the observer lets the caller cancel the request by disposing or clearing its
      // CompositeDisposable, for example when the screen closes.
      compositeDisposable.add(observer);
    }catch (Exception e){
      e.printStackTrace();
    }


  }

  /**
   * commit writes synchronously and blocks until the value is stored; exceptions are printed and
   * ignored.
   */
  public static void saveIntPref(String key, int value, Context context, String PrefName) {
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putInt(key, value);
      editor.commit(); // commit the data
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Maps each key through ExpertFinancialFragment.fieldsById to its Vietnamese or English label
   * and joins the labels with ", ". Returns "" when the keys or the field map are null or empty.
   */
  public static String joinLocalizedNames(Activity activity, List<String> keys) {
    StringBuilder result = new StringBuilder();
    if(keys!=null && keys.size()>0) {
      if(ExpertFinancialFragment.fieldsById!=null && ExpertFinancialFragment.fieldsById.size()>0) {
        String lang = getStringPref("lang_value", activity, "code_pin");
        for (String key : keys) {

          InfoField infoField = ExpertFinancialFragment.fieldsById.get(key);
          // Any language code other than exactly "vi" picks the English label.
          result.append(lang.equals("vi") ? infoField.getLocales().getVi() : infoField.getLocales().getEn());
          result.append(", ");
        }
        // Deletes only the comma of the last separator, so keys whose labels are A and B give "A,
        // B " with a trailing space.
        result.delete(result.length() - 2, result.length() - 1);
      }
    }

    return result.toString();
  }

  /**
   * Spreads an income amount over the categories by each one's percentage. Each category's stored
   * income is raised, then a matching History row is saved.
   */
  public static void distributeIncome(final double money, final String content, final long time, final int type){
    try {
      List<Category> categories = new Select().from(Category.class).execute();
      for (int i =0;i<categories.size();i++) {
        // The first category the query returns is skipped entirely: it gets no income increase and
        // no History row. The query has no ORDER BY, so "first" is whichever row the database
        // returns first.
        if(i==0)
          continue;
        Category category = categories.get(i);
        double calPercent = category.getPercentage();
        // Percentages are on a 0 to 100 scale, so a category at 10 receives 500 when money is
        // 5000.
        double resultPercent = (calPercent * money) / 100;
        category.setIncome(category.getIncome() + (resultPercent));
        updateCategoryIncome(category);
        History history = new History();
        history.setHistoryName(content);
        history.setTime(time);
        history.setType(type);
        // An empty alias is left unset on the history instead of being stored as "".
        if(category.getAlias()!=null && category.getAlias().length()>0)
        history.setAlias(category.getAlias());
        history.setCategoryName(category.getCategoryName());
        history.setCategoryId(category.getCategoryId());
        history.setMoney(resultPercent);
        // allId is fixed at -1 for histories created here, as in saveHistory.
        history.allId = -1;
        history.save();
      }
    }catch (Exception exception)
    {
      exception.printStackTrace();
    }

  }

  /**
   * Returns null when neither source has a tag. Otherwise each tag loses every '#' and is
   * lowercased, so "#Food" becomes "food".
   */
  public static JSONArray buildTagsJson(List<String> tags, HashTagEditText etTag) {

    JSONArray hastTags = null;

    // A non-empty tag list wins. The text field is read only when the list is null or empty, and
    // then its whole text becomes one tag.
    if (tags != null && tags.size() > 0) {
      hastTags = new JSONArray();
      for (int i = 0; i < tags.size(); i++) {
        hastTags.put(tags.get(i).replace("#", "").toLowerCase());
      }
    } else {

      if (etTag.getText().toString() != null && etTag.getText().toString().length() > 0) {
        String tag = etTag.getText().toString().toLowerCase().replace("#", "");
        hastTags = new JSONArray();
        hastTags.put(tag);
      }
    }

    return hastTags;
  }

  public static void setJarBackground(int jarId, Activity activity, ConstraintLayout layoutHomeData) {
    String jarKey = getJarKey(jarId);
    // The color resource is named "jar" plus the id. When no such color exists, getColorId returns
    // 0, tintDrawable's color lookup throws and it returns null, so the background is left as it
    // was.
    Drawable drawable1 = tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), getColorId(activity, jarKey), activity);
    if (drawable1 != null) {
      layoutHomeData.setBackground(drawable1);
    }
  }

  public static void setJarBackgroundForJar(Jar jar, Activity activity, ConstraintLayout layoutHomeData) {
    // Works like setJarBackground, but takes the id from the Jar.
    String jarKey = getJarKey(jar.getJarId());
    int id = getColorId(activity,jarKey);
    Drawable drawable1 = tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), id, activity);
    if (drawable1 != null) {
      layoutHomeData.setBackground(drawable1);
    }
  }

  /**
   * Unlike updateCategoryExpensive, this does not catch exceptions, so a database failure reaches
   * the caller; both distribute methods wrap it in their own try.
   */
  public static void updateCategoryIncome(Category category) {
    new Update(Category.class)
            .set("income =" + category.getIncome())
            .where("category_id = ?",category.getCategoryId())
            .execute();
  }

  // Spreads the amount over all categories by percentage in the background; the first category gets no history entry
  public static void distributePendingIncome(final double money, final HistoryPending pending) {
    // Runs on a new plain thread, so this method returns before any row is written and gives the
    // caller no way to wait for it to finish.
    new Thread() {
      @Override
      public void run() {
        try {
          List<Category> categories = new Select().from(Category.class).execute();
          for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            double calPercent = category.getPercentage();
            // A category at 55 percent receives 1100 when money is 2000.
            double resultPercent = (money * calPercent) / 100;
            if (i != 0) {
              History history = new History();
              history.setHistoryName(pending.getHistoryName());
              history.setTime(pending.getTime());
              history.setType(pending.getType());
              // The history stores the alias when one is set and the category name otherwise;
              // distributeIncome stores the two separately.
              history.setCategoryName(category.getAlias() != null && category.getAlias().length() > 0
                      ? category.getAlias() : category.getCategoryName());
              history.setCategoryId(category.getCategoryId());
              history.setMoney(resultPercent);
              history.save();
            }
            // Unlike distributeIncome, every category, including the first, has its income raised
            // here; only the History row is skipped for index 0.
            category.setIncome(category.getIncome() + resultPercent);
            updateCategoryIncome(category);
          }
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    }.start();
  }



  /**
   * Both bounds are exclusive, and no category filter is applied.
   */
  public static List<History> getHistoriesInRange(long starTime, long endTime) {

    List<History> historyList = new Select().from(History.class).where("time > ? and time < ?",
            starTime, endTime).execute();

    return historyList;
  }

  /**
   * Cuts the text to a number of lines, appends a toggle label, and makes a tap switch between the
   * short and full text. maxLines 0 means one line, a positive value means that many lines, and a
   * negative value keeps the whole text.
   */
  public static void setupCollapsibleText(Context context, TextView textView, int maxLines, String seeMore, boolean status) {
    // Saving the text that we will process in the tag property of textview
    if (textView.getTag() == null) {
      // The full text is saved in the tag only on the first call. Later calls reuse it, so the
      // toggle can restore the original text even while the view shows cut text.
      textView.setTag(textView.getText());
    }
    // Line data exists only after layout, so the cutting waits for the next global layout pass.
    ViewTreeObserver vto = textView.getViewTreeObserver();
    // Using the listener to get the number of lines present in the textview we are using
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        ViewTreeObserver obs = textView.getViewTreeObserver();
        // Removing the listener first makes it run once per call; otherwise every later layout
        // pass would cut the text again.
        obs.removeGlobalOnLayoutListener(this);

        int lineEndIndex = 0;
        String text = "";
        // Cut the text at the wanted line and append the toggle label
        if (maxLines == 0) {
          lineEndIndex = textView.getLayout().getLineEnd(
                  0);
          logDebug("DebugLog", "lineEndIndex 1" + lineEndIndex);
          // Keeps enough of the first line to leave room for the label. A line ending at index 40
          // with an 8-character label keeps 33 characters, then adds a space and the label.
          // Math.max keeps the end at 0 or more for short lines.
          text = textView.getText().subSequence(0, Math.max(0, lineEndIndex - seeMore.length() + 1)) + " " + seeMore;
        } else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
          // A positive maxLines cuts only when the text has at least that many lines; shorter text
          // takes the last branch and is shown in full with the label.
          lineEndIndex = textView.getLayout().getLineEnd(
                  maxLines - 1);
          logDebug("DebugLog", "lineEndIndex 2" + lineEndIndex);
          text = textView.getText().subSequence(0, Math.max(0, lineEndIndex - seeMore.length() + 1)) + " " + seeMore;
        } else {
          // Uses the end of the last line, so the whole current text is kept and the label follows
          // it.
          lineEndIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
          logDebug("DebugLog", "lineEndIndex 3" + lineEndIndex);
          text = textView.getText().subSequence(0, lineEndIndex) + " " + seeMore;
        }
        textView.setText(text);
        // LinkMovementMethod lets the view receive taps on spans inside its text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Creating an expandable textview
        textView.setText(
                applyExpandableText(context, textView.getText().toString(), textView, lineEndIndex, seeMore, status),
                TextView.BufferType.SPANNABLE);
      }
    });
  }

  /**
   * Colours the label and installs a click listener. The listener switches the view's state by
   * calling setupCollapsibleText again on the full text kept in the tag.
   */
  private static SpannableStringBuilder applyExpandableText(final Context context, final String text,
                                                            final TextView tv, final int lineEndIndex, final String seeMore, final boolean expanded) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
    // Only the first occurrence of the label in the text is coloured.
    if (text.contains(seeMore)) {
      ssb.setSpan(
              new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
              text.indexOf(seeMore),
              text.indexOf(seeMore) + seeMore.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // setOnClickListener replaces any earlier listener, so each layout pass leaves exactly one
    // toggle on the view.
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // When the flag is true, the next tap shows the full text with the st_collap label and
        // passes false. When it is false, the tap cuts back to five lines with view_more and
        // passes true. Calls with maxLines 5 therefore pass true.
        if(expanded) {
          tv.setLayoutParams(tv.getLayoutParams());
          tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
          tv.invalidate();
          setupCollapsibleText(context, tv, -1, context.getResources().getString(R.string.st_collap), false);
          logDebug("DebugLog", "Thu gon");
        }else{
          tv.setLayoutParams(tv.getLayoutParams());
          tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
          logDebug("DebugLog","string"+tv.getTag().toString());
          tv.scrollTo(0, 0);
          tv.invalidate();
          setupCollapsibleText(context, tv, 5, context.getResources().getString(R.string.view_more), true);
          logDebug("DebugLog", "xem them");
        }

      }
    });
    return ssb;
  }


  /**
   * Returns 0 when no color resource has that name.
   */
  public static int getColorId(Activity activity, String colorName) {
    return activity.getResources().getIdentifier(colorName, "color", activity.getPackageName());
  }


  public static void addIntegerColumn(Class<? extends Model> type, String name, String newColumnName) {
    // Works like addTextColumn but adds an INTEGER column. Here TableInfo is built before the try,
    // so an exception from it is not caught.
    TableInfo tableInfo = new TableInfo(type);
    try {
      String sql = "ALTER TABLE " + tableInfo.getTableName() + " ADD COLUMN " + newColumnName + " INTEGER;";
      ActiveAndroid.execSQL(sql);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * A null or empty URL leaves the view's current image untouched. Only
   * Resources.NotFoundException is caught here.
   */
  public static void loadImageSafe(Context context, ImageView imageView, String url) {
    try {
      if (url != null && url.length() > 0) {
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        load.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC));
        load.apply(RequestOptions.placeholderOf(R.mipmap.ic_app));
        load.into(imageView);
      }
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }


  }

  public static void saveBooleanPref(String key, boolean value, Context context, String PrefName) {
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putBoolean(key, value);
      editor.commit(); // commit the data
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void saveStringPref(String key, String value, Context context, String PrefName) {
    try {
      SharedPreferences pref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putString(key, value);
      editor.commit(); // commit the data
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Unlike the URL-only loader above, an empty URL sets the app icon directly, and any exception
   * is caught.
   */
  public static void loadImage(Context context, ImageView imageView, String url) {
    try {
      if (url != null && url.length() > 0) {
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        load.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC));
        load.apply(RequestOptions.placeholderOf(R.mipmap.ic_app));

        load.into(imageView);
      } else {
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_app));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }


  /**
   * Shows an error toast when offline and returns the same result as isNetworkConnected, so
   * callers can stop with one check.
   */
  public static boolean checkNetworkOrShowError(Context context) {
    boolean isOnline = isNetworkConnected(context);
    if (!isOnline) {
      Toasty.error(context, context.getResources().getString(R.string.no_connection),
              Toast.LENGTH_SHORT, true).show();
    }
    return isOnline;
  }

  /**
   * Seeds the category table only when it is empty. Category ids are the array positions 0, 1, 2
   * and so on, matching the index-based entries of list_category, icon and
   * AppConstants.PERCENTAGES.
   */
  public static void initDefaultCategories(Context context) {
    try {
      List<Category> categories = new Select().from(Category.class).execute();
      if (categories == null || categories.size() == 0) {
        String[] listCategory = context.getResources().getStringArray(R.array.list_category);
        String[] categoryIcons = context.getResources().getStringArray(R.array.icon);
        // list_category drives the loop, so icon and PERCENTAGES need at least as many entries. A
        // shorter one throws an index error, which is not caught here.
        for (int i = 0; i < listCategory.length; i++) {

          Category category = new Category();
          category.setPercentage(AppConstants.PERCENTAGES[i]);
          category.setExpensive(0);
          category.setIncome(0);
          category.setDrawableName(categoryIcons[i]);
          category.setCategoryId(i);
          category.setAlias("");
          category.setCategoryName(listCategory[i]);
          category.save();
        }
      }
    } catch (Resources.NotFoundException resourceException) {

      resourceException.printStackTrace();
    }
  }

  /**
   * The body is empty, so every logDebug call in this class produces no output.
   */
  public static void logDebug(String label, String value) {
  }

  public static void cancelDailyReminder(Context context) {
    // Rebuilds the same intent and request code as scheduleDailyReminder, so the alarm manager
    // matches and removes that alarm.
    Intent intent = new Intent(context, NotyBroadcastReceiver.class);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 234, intent, 0);

    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    alarmManager.cancel(pendingIntent);
  }

  /**
   * Sets the fill colour on shape, gradient and color drawables; any other drawable type is
   * returned unchanged. Returns null only when the colour lookup fails, for example with a color
   * id of 0.
   */
  public static Drawable tintDrawable(Drawable drawable, int colorResId, Activity activity) {
    try {
      if (drawable instanceof ShapeDrawable) {
        ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(activity, colorResId));
      } else if (drawable instanceof GradientDrawable) {
        ((GradientDrawable) drawable).setColor(ContextCompat.getColor(activity, colorResId));
      } else if (drawable instanceof ColorDrawable) {
        ((ColorDrawable) drawable).setColor(ContextCompat.getColor(activity, colorResId));
      }
      return drawable;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static void checkSpecialCategory(Activity activity, Category category, Double amount) {
    // Only categories whose id equals EDU_ID, INVEST_ID or DONATIVE_ID go on to
    // checkCategoryInMonth; all others return at once.
    if (category.getCategoryId() == CategoryIdType.EDU_ID.getValue() || category.getCategoryId() == CategoryIdType.INVEST_ID.getValue()
            || category.getCategoryId() == CategoryIdType.DONATIVE_ID.getValue()) {
      checkCategoryInMonth(activity, amount, category);
    }
  }

  public static void checkCategoryInMonth(Activity activity, Double amount, Category category) {
    Calendar calendarStart = Calendar.getInstance();
    calendarStart.set(Calendar.DAY_OF_MONTH, 1);
    calendarStart.set(Calendar.HOUR_OF_DAY, 0);
    calendarStart.set(Calendar.MINUTE, 0);
    Calendar calendarEnd = Calendar.getInstance();
    calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
    calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
    calendarEnd.set(Calendar.MINUTE, 59);
  }

  // Splits each transfer into an income entry on the target jar and an expense entry on the source jar
  public static ArrayList<Transaction> splitTransfers(ArrayList<Transaction> transactions, Activity activity) {
    // Builds a new list, then replaces the caller's list contents with it, so the returned list is
    // the same object that was passed in.
    List<Transaction> result = new ArrayList<>();
    for (Transaction transaction : transactions) {
      if (transaction.getType().equalsIgnoreCase("transfer")) {
        // A transfer of 50 from jar 1 to jar 2 becomes an income of 50 on jar 2 followed by an
        // expense of 50 on jar 1, both flagged as transfers. Non-transfer entries keep their
        // relative order.
        Transaction incomeTransaction = new Transaction();
        incomeTransaction.setAmount(transaction.getAmount());
        incomeTransaction.setCreatedAt(transaction.getCreatedAt());
        incomeTransaction.setJarId(transaction.getTargetJarId());
        // When the transfer has no content of its own, the income entry reads st_tranfer_from
        // followed by the source jar's string resource "jar" plus its id.
        incomeTransaction.setContent(transaction.getContent() != null && transaction.getContent().length() > 0
                ? transaction.getContent()
                : activity.getResources().getString(R.string.st_tranfer_from) + " "
                + activity.getResources().getString(getStringResId(activity, getJarKey(transaction.getSourceJarId()))));
        incomeTransaction.setType("income");
        incomeTransaction.setTransactionTime(transaction.getTransactionTime());
        incomeTransaction.setTranfer(true);
        result.add(incomeTransaction);
        Transaction expenseTransaction = new Transaction();
        expenseTransaction.setAmount(transaction.getAmount());
        expenseTransaction.setCreatedAt(transaction.getCreatedAt());
        expenseTransaction.setJarId(transaction.getSourceJarId());
        expenseTransaction.setTransactionTime(transaction.getTransactionTime());
        // The expense side names the target jar the same way, using st_tranfer_to.
        expenseTransaction.setContent(transaction.getContent() != null && transaction.getContent().length() > 0
                ? transaction.getContent()
                : activity.getResources().getString(R.string.st_tranfer_to) + " "
                + activity.getResources().getString(getStringResId(activity, getJarKey(transaction.getTargetJarId()))));
        expenseTransaction.setType("expense");
        expenseTransaction.setTranfer(true);
        result.add(expenseTransaction);
        continue;
      }
      result.add(transaction);
    }
    transactions.clear();
    transactions.addAll(result);
    return transactions;
  }

  /**
   * Two entries give "start - end", the st_dot separator and the duration between them. One entry
   * uses st_now as the end and measures up to the current time. A null, empty or longer array
   * gives "", and unparseable dates count as the current time through parseIsoDate.
   */
  public static String formatDateRange(String[] issueTime, Activity activity) {
    String dateRange = "";

    if (issueTime != null && issueTime.length > 0) {

      if (issueTime.length == 2) {
        long starTime=AppHelper.parseIsoDate(issueTime[0]).getTime();
        long expirationTime=AppHelper.parseIsoDate(issueTime[1]).getTime();
        dateRange = formatMonthYear(activity, starTime) + " - "
                + formatMonthYear(activity, expirationTime) + " " + activity.getResources().getString(R.string.st_dot) + " " + formatDuration(activity, starTime, expirationTime);
      } else if (issueTime.length == 1) {
        long starTime = AppHelper.parseIsoDate(issueTime[0]).getTime();
        dateRange = formatMonthYear(activity, starTime) + " - " + activity.getResources().getString(R.string.st_now) + " " + activity.getResources().getString(R.string.st_dot) + " " + formatDuration(activity, starTime, System.currentTimeMillis());
      }
    }


    return dateRange;
  }

  /**
   * Unlike formatDateRange, no duration is shown, and a single entry ends with st_unlimted. The
   * result always starts with st_issued, even when the range is empty.
   */
  public static String formatIssuedRange(String[] issueTime, Activity activity) {
    String dateRange = "";

    if (issueTime != null && issueTime.length > 0) {

      if (issueTime.length == 2) {
        long starTime=AppHelper.parseIsoDate(issueTime[0]).getTime();
        long expirationTime=AppHelper.parseIsoDate(issueTime[1]).getTime();

        dateRange = formatMonthYear(activity, starTime)
                + " " + activity.getResources().getString(R.string.st_dot)
                + formatMonthYear(activity, expirationTime);
      } else if (issueTime.length == 1) {
        long starTime = AppHelper.parseIsoDate(issueTime[0]).getTime();
        dateRange = formatMonthYear(activity, starTime)
                + " " + activity.getResources().getString(R.string.st_dot) + " " + activity.getResources().getString(R.string.st_unlimted);
      }
    }

    return activity.getResources().getString(R.string.st_issued) + " " + dateRange;
  }

  public static double roundDecimal(double value, int places) {
    // Negative places are rejected before scaling.
    if (places < 0) throw new IllegalArgumentException();

    long factor = (long) Math.pow(10, places);
    value = value * factor;
    // Scales, rounds with Math.round, then scales back. With 2 places, 1.236 gives factor 100,
    // 123.6 rounds to 124, and the result is 1.24.
    long tmp = Math.round(value);
    return (double) tmp / factor;
  }

  /**
   * Divides with truncation and appends a unit string. 999 stays "999", 1500 becomes "1" plus
   * st_k, 2500000 becomes "2" plus st_tr, and a billion or more uses st_b. Negative amounts are
   * all below 1000 and print unchanged.
   */
  public static String formatShortAmount(long amount, Activity activity) {
    if (amount < 1000L) {
      return "" + amount;
    }
    if (amount < 1000000L) {
      return amount / 1000L + activity.getResources().getString(R.string.st_k);
    }
    if (amount < 1000000000L) {
      return amount / 1000000L + activity.getResources().getString(R.string.st_tr);
    }
    return amount / 1000000000L + activity.getResources().getString(R.string.st_b);
  }

  /**
   * Only whole days count. Under 30 days, including a negative span, gives "1" and st_month. From
   * 30 to 364 days gives days/30 months, so 75 days gives 2. From 365 days on gives days/365
   * years, so 800 days gives 2.
   */
  public static String formatDuration(Activity activity, long startDate, long endDate) {
    long duration = endDate - startDate;
    long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
    long hours = TimeUnit.MILLISECONDS.toHours(duration);
    long days = TimeUnit.MILLISECONDS.toDays(duration);

    String durationText = "1 " + activity.getResources().getString(R.string.st_month);

    if (days >= 30 && days < 365) {
      durationText = (days / 30) + " " + activity.getResources().getString(R.string.st_month);
    } else if (days >= 365) {
      durationText = (days / 365) + " " + activity.getResources().getString(R.string.st_year);
    }

    return durationText;
  }

  /**
   * Changes the locale on this context's Resources only. Strings loaded from it afterwards use the
   * new language, while views that already show text keep their strings.
   */
  public static void setLocale(Context context, String language) {
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    Configuration configuration = resources.getConfiguration();
    configuration.setLocale(new Locale(language.toLowerCase()));
    resources.updateConfiguration(configuration, displayMetrics);
  }

  /**
   * Formats as a two-digit day, two-digit month and four-digit year separated by slashes; returns
   * "" if formatting throws.
   */
  public static String formatDateSlash(Activity activity, Calendar calendar) {
    String formattedDate = "";
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      formattedDate = sdf.format(calendar.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Return the formatted date string
    return formattedDate;
  }

  /**
   * Expects Calendar's zero-based month constants, so 0 is January; any other number returns "".
   */
  public static String getMonthName(int monthNumber, Context context) {
    String monthName = "";
    switch (monthNumber) {
      case Calendar.JANUARY:
        monthName = context.getResources().getString(R.string.st_january);
        break;
      case Calendar.FEBRUARY:
        monthName = context.getResources().getString(R.string.st_february);
        break;
      case Calendar.MARCH:
        monthName = context.getResources().getString(R.string.st_march);
        break;
      case Calendar.APRIL:
        monthName = context.getResources().getString(R.string.st_april);
        break;
      case Calendar.MAY:
        monthName = context.getResources().getString(R.string.st_may);
        break;
      case Calendar.JUNE:
        monthName = context.getResources().getString(R.string.st_june);
        break;
      case Calendar.JULY:
        monthName = context.getResources().getString(R.string.st_july);
        break;
      case Calendar.AUGUST:
        monthName = context.getResources().getString(R.string.st_august);
        break;
      case Calendar.SEPTEMBER:
        monthName = context.getResources().getString(R.string.st_september);
        break;
      case Calendar.OCTOBER:
        monthName = context.getResources().getString(R.string.st_october);
        break;
      case Calendar.NOVEMBER:
        monthName = context.getResources().getString(R.string.st_november);
        break;
      case Calendar.DECEMBER:
        monthName = context.getResources().getString(R.string.st_december);
        break;
    }
    return monthName;
  }

  /**
   * Expects Calendar's day constants, 1 for Sunday through 7 for Saturday; any other number
   * returns "".
   */
  public static String getDayOfWeekName(int dayOfWeekNumber, Context context) {
    String dayOfWeekName = "";
    switch (dayOfWeekNumber) {
      case Calendar.SUNDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_sunday);
        break;
      case Calendar.MONDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_monday);
        break;
      case Calendar.TUESDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_tuesday);
        break;
      case Calendar.WEDNESDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_wednesday);
        break;
      case Calendar.THURSDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_thursday);
        break;
      case Calendar.FRIDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_friday);
        break;
      case Calendar.SATURDAY:
        dayOfWeekName = context.getResources().getString(R.string.st_saturday);
        break;
    }
    return dayOfWeekName;
  }

  // Method to update the text view with the formatted date
  public static void setDateText(Calendar selectedDate, TextView textView, Context context) {
    // Format the date using the formatFullDate method
    String formattedDate = formatFullDate(selectedDate, context);
    // Get the day of the week as a string
    String dayOfWeekName = getDayOfWeekName(selectedDate.get(Calendar.DAY_OF_WEEK), context);
    // Only the non-Vietnamese form uses the month name, because its date part holds just the day
    // and the year.
    String monthName = getMonthName(selectedDate.get(Calendar.MONTH), context);
    String langValue = getStringPref("lang_value", context, "code_pin");

    // A missing or non-"vi" language gives the weekday, the month name, then the two-digit day and
    // year. Vietnamese gives the weekday followed by the numeric form from formatFullDate.
    if (langValue == null || langValue.length() == 0 || !langValue.equalsIgnoreCase("vi")) {
      textView.setText(dayOfWeekName + ", " + monthName + " " + formattedDate);
    } else {
      textView.setText(dayOfWeekName + ", " + formattedDate);
    }


  }

  /**
   * Formats in the default time zone as day/month/year with a four-digit year.
   */
  public static String formatDate(long timeInMillis) {
    String dateTime = "";
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(timeInMillis);
      dateTime = dateFormat.format(cal.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateTime;
  }

  /**
   * Gives month and year as MM/yyyy. When the language preference is exactly "vi", the st_month
   * word is put in front.
   */
  public static String formatMonthYear(Activity activity, long issueDate) {
    String dateTime = "";
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yyyy");
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(issueDate);
      dateTime = dateFormat.format(cal.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    String langValue = getStringPref("lang_value", activity, "code_pin");

    if (langValue.equals("vi")) {
      dateTime = activity.getResources().getString(R.string.st_month) + " " + dateTime;
    }
    return dateTime;
  }

  /**
   * Gives the date and the 24-hour time, separated by " | ".
   */
  public static String formatDateTime(long timeInMillis) {
    String dateTime = "";
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy | HH:mm");
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(timeInMillis);
      dateTime = dateFormat.format(cal.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateTime;
  }

  /**
   * The currency suffix is the saved money type, with "vnd" in any case shown as the đ sign, and
   * nothing when unset. The number itself uses getMoneyFormat.
   */
  public static void setMoneyText(Context c, TextView textView, double amount, String operator) {
    String moneyType = getStringPref("money_type_v2", c, "code_pin");
    if (moneyType.length() > 0) {
      if (moneyType.equalsIgnoreCase("vnd")) {
        moneyType = "đ";
      }
    } else {
      moneyType = "";
    }

    DecimalFormat moneyFormat = getMoneyFormat(c);
    String resultText = operator + moneyFormat.format(amount) + " " + moneyType;
    // A negative amount already carries its own minus sign, so with operator "-" the operator is
    // dropped: -5 prints as "-5 đ" rather than "--5 đ".
    if (operator.equalsIgnoreCase("-") && amount < 0) {
      resultText = moneyFormat.format(amount) + " " + moneyType;
    }

    textView.setText(resultText);
  }

  public static void setMoneyTextWithUnit(Context c, TextView textView, double amount, String operator, String unit) {
    String moneyType = getStringPref("money_type_v2", c, "code_pin");
    if (moneyType.length() > 0) {
      if (moneyType.equalsIgnoreCase("vnd")) {
        moneyType = "đ";
      }
    } else {
      moneyType = "";
    }

    DecimalFormat moneyFormat = getMoneyFormat(c);
    // A non-null unit replaces the currency suffix; null falls back to the saved money type.
    String resultText = operator + moneyFormat.format(amount) + " " + (unit == null ? moneyType : unit);
    if (operator.equalsIgnoreCase("-") && amount < 0) {
      resultText = moneyFormat.format(amount) + " " + (unit == null ? moneyType : unit);
    }

    textView.setText(resultText);
  }

  public static void setJarName(Activity activity, Jar jar, TextView tvJarName) {
    try {
      // A non-empty custom name wins; otherwise the built-in string named "jar" plus the id is
      // shown.
      if (jar.getName() != null && jar.getName().length() > 0) {
        tvJarName.setText(jar.getName());
      } else {
        int resId = getStringResId(activity, getJarKey(jar.getJarId()));
        tvJarName.setText(resId);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public static void setJarNameById(Activity activity, int jarId, TextView tvJarName) {
    try {
      // Looks the jar up in the static MainActivity.jars list. If the list is null or empty, the
      // built-in name is used; if it has entries but none matches the id, the text is left
      // unchanged.
      if (MainActivity.jars != null && MainActivity.jars.size() > 0) {
        for (Jar jar : MainActivity.jars) {
          if (jar.getJarId() == jarId) {
            if (jar.getName() != null && jar.getName().length() > 0) {
              tvJarName.setText(jar.getName());
            } else {
              tvJarName.setText(getStringResId(activity, getJarKey(jar.getJarId())));
            }
            return;
          }
        }
      } else {
        tvJarName.setText(getStringResId(activity, getJarKey(jarId)));
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public static void setCurrencyText(Context c, TextView textView) {
    String moneyType = getStringPref("money_type_v2", c, "code_pin");
    // When no money type is saved, the view keeps whatever text it had.
    if (moneyType.length() > 0) {
      if (moneyType.equalsIgnoreCase("vnd")) {
        moneyType = "đ";
      }
      textView.setText(moneyType);
    }

  }


  public static void setFormattedMoney(Context c, TextView textView, double amount) {

    String moneyType = getStringPref("money_type_v2", c, "code_pin");
    if (moneyType.length() > 0) {
      if (moneyType.equalsIgnoreCase("vnd")) {
        moneyType = "đ";
      }
    } else {
      moneyType = "";
    }

    String returnValue = "";
    DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");

    // The text is the same as formatMoneyWithCurrency's result, written straight into the view.
    returnValue = getMoneyFormat(c).format(amount) + " " + moneyType;

    textView.setText(returnValue);
  }

  /**
   * Sets the formatted amount with its currency, then returns the formatted number parsed back to
   * a double, that is, the value as rounded by the money format.
   */
  public static double setMoneyAndReturn(Context c, TextView textView, double amount) {
    double returnValue = 0;
    try {
      String moneyType = getStringPref("money_type_v2", c, "code_pin");
      if (moneyType.length() > 0) {
        if (moneyType.equalsIgnoreCase("vnd")) {
          moneyType = "đ";
        }
      } else {
        moneyType = "";
      }

      DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
      NumberFormat moneyFormat1 = getMoneyFormat(c);
      textView.setText(moneyFormat1.format(amount) + " " + moneyType);

      // Parsing works only when the formatted text has no grouping separator and uses "." as the
      // decimal point. 999.5 returns 999.5, but 1234 formats as "1,234", fails to parse, and the
      // method returns 0 after the text is already set.
      returnValue = Double.valueOf(moneyFormat1.format(amount));

    } catch (Exception e) {
      e.printStackTrace();
    }

    return returnValue;
  }

  /**
   * Estimates how much one pending entry will take from the category this month. Returns true when
   * income minus expenses minus that amount stays at zero or above; any exception gives false.
   */
  public static boolean canAffordPending(HistoryPending historyPending, Calendar selectCal, Category category) {
    double amountPendings = 0;

    try {
      // Daily entries are charged once per day, from the entry's day to the end of the selected
      // month inclusive. In a 30-day month, an entry of 10 starting on day 25 counts 6 × 10 = 60.
      if (historyPending.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
        int maxDaysOfMonth = selectCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar pendingCal = Calendar.getInstance();
        pendingCal.setTimeInMillis(historyPending.getTime());
        int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);

        int countDayCharge = maxDaysOfMonth - pendingDays + 1;

        amountPendings = amountPendings + (countDayCharge * historyPending.getMoney());
      } else if (historyPending.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
        Calendar pendingCal = Calendar.getInstance();
        pendingCal.setTimeInMillis(historyPending.getTime());
        int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);
        // Weekly entries are counted as if the month had 28 days. An entry on day 3 counts (28 −
        // 3) / 7 + 1 = 4 charges, and any entry from day 22 on counts 1.
        int countDayCharge = ((28 - pendingDays) / 7) + 1;
        amountPendings = amountPendings + (countDayCharge * historyPending.getMoney());
      } else {
        // Every other loop type, including monthly and yearly, counts as a single charge.
        amountPendings = amountPendings + (historyPending.getMoney());
      }

      double totalMoneyAvai = (category.getIncome() - category.getExpensive()) - amountPendings;
      if (totalMoneyAvai >= 0) {
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }


    return false;
  }

  public static void updatePendingTime(HistoryPending historyPending) {
    // Writes the entry's current time to its row, matched by id; no other column changes.
    new Update(HistoryPending.class)
            .set("time =" + historyPending.getTime())
            .where("id = ?",historyPending.getId())
            .execute();
  }

  public static void sendTrackingRequest(Activity activity, Map<String, Object> request, CompositeDisposable compositeDisposable) {

    try {

      String token = getStringPref("token", activity, "code_pin");
      TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
      String countryCodeValue = tm.getNetworkCountryIso();


      // This is the same tracking call as sendAdEvent, but it sends the caller's map through
      // trackNativeAdsForm instead of a JSON body.
      Single<CommonReponse> single = ApiClient.getClient(activity).create(MoneyOiApiService.class)
              .trackNativeAdsForm("Bearer " + token, "YOUR_APP_ID", "android", request)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
      DisposableSingleObserver<CommonReponse> observer = new DisposableSingleObserver<CommonReponse>() {
        @Override
        public void onError(Throwable e) {
          logDebug("DebugLog", "trackAds onError: ");
        }

        @Override
        public void onSuccess(CommonReponse response) {
          logDebug("DebugLog", "trackAds onSuccess: ");
        }
      };
      single.subscribe(observer);
      compositeDisposable.add(observer);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public static void setPageIndicator(Context c,TextView textView, int pos, int size){

    String language = Locale.getDefault().getLanguage();
    // Positions are zero-based, so pos 0 of 5 shows "1/5".
    textView.setText((pos+1)  + "/" + size);
  }

  /**
   * Returns "" if anything throws.
   */
  public static String formatMoneyWithCurrency(Context c, double amount) {
    String returnValue = "";
    try {
      DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
      String moneyType = getStringPref("money_type_v2", c, "code_pin");
      if (moneyType.length() > 0) {
        if (moneyType.equalsIgnoreCase("vnd")) {
          moneyType = "đ";
        }
      } else {
        moneyType = "";
      }

      returnValue = getMoneyFormat(c).format(amount) + " " + moneyType;


    } catch (Exception e) {
      e.printStackTrace();
    }
    return returnValue;
  }

  public static String formatMoneyWithSpace(double value, Context c) {
    String returnValue = "";
    try {
      DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
      String moneyType = getStringPref("money_type_v2", c, "code_pin");

      // Starts with a space and appends the saved money type exactly as stored, so "vnd" is not
      // turned into đ here.
      returnValue = " " + getMoneyFormat(c).format(value) + " " + moneyType;


    } catch (Exception e) {
      e.printStackTrace();
    }
    return returnValue;
  }
  public static String formatMoneyPlain(double money,Context c){
    String returnValue = "";
    try {
      DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
      // Returns the number only, with no currency.
      returnValue =  ""+ getMoneyFormat(c).format(money);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return returnValue;
  }

  public static String formatMoneyNumber(Context c, double money) {
    getStringPref("money_type_v2", c, "code_pin").length();
    DecimalFormat moneyFormat = new DecimalFormat("####,###,###.##");
    // Returns the number only, formatted by getMoneyFormat; exceptions reach the caller.
    return getMoneyFormat(c).format(money);
  }

  public static String formatNoDecimals(double money){
    String returnValue = "";
    try {
      // Format the number to have no decimal places
      returnValue = String.format("%.0f", money);

    } catch (Exception e) {
      e.printStackTrace();
    }
    return returnValue;
  }


  public static boolean checkVipAccess(Activity activity){
      // Returns true, after showing the buy-VIP dialog, when the user is neither VIP nor premium;
      // false means access is allowed.
      if(!SettingProfileFragment.isVip && !SettingProfileFragment.isPremium) {
        AppHelper.showBuyVipDialog(activity);
        return true;
      }
      return false;
  }

  public static List<HistoryPending> getPendingsInCategoryRange(int categoryId, long starTime, long endTime) {

    // Filters by category id; both time bounds are exclusive.
    List<HistoryPending> historyList = new Select().from(HistoryPending.class).where("category_id = ? and time > ? and time < ?",
            categoryId, starTime, endTime).execute();

    return historyList;
  }

  public static void deletePending(long id) {
    // Deletes the pending row whose id matches.
    new Delete().from(HistoryPending.class).where("id = ?",id).execute();
  }

  public static void saveHistory(String categoryName, String aliasName, int id, String historyName, double money, long timeInMillis, int type) {
    // Builds and saves one History row with allId -1; the alias is stored as given, even when null
    // or empty.
    History history = new History();

    history.setAlias(aliasName);
    history.setCategoryName(categoryName);
    history.setCategoryId(id);
    history.setHistoryName(historyName);
    history.setMoney(money);
    history.allId = -1;
    history.setTime(timeInMillis);
    history.setType(type);

    history.save();


  }

  /**
   * Sums every stored pending entry of the new entry's category in the month of selectCal, plus
   * the new entry itself. Returns true when the income total is at least the expense total.
   */
  public static boolean isBalanceAfterAdding(HistoryPending newPending, Calendar selectCal) {
    double incomePendings = 0;
    double expensePendings = 0;
    try {
      // The caller's calendar is changed in place to day 1, 00:00 of its month; seconds and
      // milliseconds are not reset.
      selectCal.set(Calendar.DAY_OF_MONTH, 1);
      selectCal.set(Calendar.HOUR_OF_DAY, 0);
      selectCal.set(Calendar.MINUTE, 0);

      Calendar calendarEnd = Calendar.getInstance();

      calendarEnd.setTimeInMillis(selectCal.getTimeInMillis());
      calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
      calendarEnd.set(Calendar.MINUTE, 59);
      // The day is set last, so the end lands on the month's last day at 23:59.
      calendarEnd.set(Calendar.DAY_OF_MONTH, selectCal.getActualMaximum(Calendar.DAY_OF_MONTH));

      List<HistoryPending> historyPendingsList = AppHelper.getPendingsInCategoryRange(newPending.getCategoryId(), selectCal.getTimeInMillis(), calendarEnd.getTimeInMillis());
      // If no entry is stored in that month, the method returns false even when the new entry
      // alone would balance.
      if(historyPendingsList!=null && historyPendingsList.size()>0){
        historyPendingsList.add(newPending);
        for (HistoryPending historyPending : historyPendingsList) {
          if (historyPending.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
            int maxDaysOfMonth = selectCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);

            int countDayCharge = maxDaysOfMonth - pendingDays + 1;
            // Type 1 counts as income, and every other type counts as expense.
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else if (historyPending.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);
            // Weekly counts use AppConstants.DEFAULT_DAY as the month length: (DEFAULT_DAY − day)
            // / 7 + 1 charges.
            int countDayCharge = ((AppConstants.DEFAULT_DAY - pendingDays) / 7) + 1;
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else if (historyPending.getLoopType() == RepeatInterval.EVERY_MONTH.getValue()) {
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (historyPending.getMoney());
            } else
              expensePendings = expensePendings + (historyPending.getMoney());
          } else if (historyPending.getLoopType() == RepeatInterval.EVERY_YEAR.getValue()) {
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (historyPending.getMoney());
            } else
              expensePendings = expensePendings + (historyPending.getMoney());
          }
        }
      } else {
        return false;
      }


      double totalMoneyAvai = incomePendings - expensePendings;
      if (totalMoneyAvai >= 0) {
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }


    return false;

  }

  /**
   * Same as isBalanceAfterAdding except in the last branch: every loop type other than daily and
   * weekly counts as one charge, so no entry is left out of the sums.
   */
  public static boolean isBalanceAfterPending(HistoryPending historyPending, Calendar selectCal) {
    double incomePendings = 0;
    double expensePendings = 0;
    try {
      selectCal.set(Calendar.DAY_OF_MONTH, 1);
      selectCal.set(Calendar.HOUR_OF_DAY, 0);
      selectCal.set(Calendar.MINUTE, 0);

      Calendar calendarEnd = Calendar.getInstance();

      calendarEnd.setTimeInMillis(selectCal.getTimeInMillis());
      calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
      calendarEnd.set(Calendar.MINUTE, 59);
      calendarEnd.set(Calendar.DAY_OF_MONTH, selectCal.getActualMaximum(Calendar.DAY_OF_MONTH));

      List<HistoryPending> historyPendingsList = AppHelper.getPendingsInCategoryRange(historyPending.getCategoryId(), selectCal.getTimeInMillis(), calendarEnd.getTimeInMillis());
      if(historyPendingsList!=null && historyPendingsList.size()>0){
        historyPendingsList.add(historyPending);
        for (HistoryPending historyPending1 : historyPendingsList) {
          if (historyPending1.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
            int maxDaysOfMonth = selectCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending1.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);

            int countDayCharge = maxDaysOfMonth - pendingDays + 1;
            if (historyPending1.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending1.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending1.getMoney());
          } else if (historyPending1.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending1.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);
            int countDayCharge = ((AppConstants.DEFAULT_DAY - pendingDays) / 7) + 1;
            if (historyPending1.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending1.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending1.getMoney());
          } else {
            if (historyPending1.getType() == 1) {
              incomePendings = incomePendings + (historyPending1.getMoney());
            } else
              expensePendings = expensePendings + (historyPending1.getMoney());
          }
        }
      } else {
        return false;
      }


      double totalMoneyAvai = incomePendings - expensePendings;
      if (totalMoneyAvai >= 0) {
        return true;
      }

    } catch (Exception e) {
      e.printStackTrace();
    }


    return false;
  }

  public static void saveAdClick(Activity activity, Ads ads) {
    try {
      // Appends the ad's id to a comma-separated list in the "code_pin" preferences; a repeated
      // click adds the same id again.
      String ads_click_list = getStringPref("ads_click_list", activity, "code_pin");
      if(ads_click_list!=null && ads_click_list.length()>0)
        ads_click_list=ads_click_list+","+ads.get_id();
      else
        ads_click_list=ads.get_id();
      saveStringPref("ads_click_list",ads_click_list, activity, "code_pin");
    }catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Works on the month that contains the entry's own time rather than on a passed calendar. It
   * sums only the stored entries, then takes one charge of the new entry off its own side.
   */
  public static boolean checkPendingAffordabilityAlt(HistoryPending newPending) {
    double incomePendings = 0;
    double expensePendings = 0;
    try {
      // Set 'selectCal' to be the beginning of the pending's month
      Calendar selectCal = Calendar.getInstance();
      selectCal.setTimeInMillis(newPending.getTime());
      selectCal.set(Calendar.DAY_OF_MONTH, 1);
      selectCal.set(Calendar.HOUR_OF_DAY, 0);
      selectCal.set(Calendar.MINUTE, 0);

      // Set 'calendarEnd' to be the end of the same month
      Calendar calendarEnd = Calendar.getInstance();
      calendarEnd.setTimeInMillis(selectCal.getTimeInMillis());
      calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
      calendarEnd.set(Calendar.MINUTE, 59);
      calendarEnd.set(Calendar.DAY_OF_MONTH, selectCal.getActualMaximum(Calendar.DAY_OF_MONTH));

      // Get the list of pendings for the category and the date range
      List<HistoryPending> historyPendingsList = AppHelper.getPendingsInCategoryRange(newPending.getCategoryId(), selectCal.getTimeInMillis(), calendarEnd.getTimeInMillis());
      // If there are any pendings
      if (historyPendingsList != null && historyPendingsList.size() > 0) {
        // Calculate the total income and expense for the pendings
        for (HistoryPending historyPending : historyPendingsList) {
          if (historyPending.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
            int maxDaysOfMonth = selectCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);

            int countDayCharge = maxDaysOfMonth - pendingDays + 1;
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else if (historyPending.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);
            int countDayCharge = ((AppConstants.DEFAULT_DAY - pendingDays) / 7) + 1;
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else {
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (historyPending.getMoney());
            } else
              expensePendings = expensePendings + (historyPending.getMoney());
          }
        }

        // Adjust the total income and expense based on the type of 'newPending'
        if (newPending.getType() == 1) {
          // Removes one charge of the new entry from its own side. Stored income 100 and expense
          // 30, with a new expense of 30, gives 100 − 0 = 100, so the result is true.
          incomePendings = incomePendings - (newPending.getMoney());
        } else
          expensePendings = expensePendings - (newPending.getMoney());

        // Check if the remaining balance is sufficient
        double totalMoneyAvai = incomePendings - expensePendings;
        // False is also returned when no entry of that category is stored in that month.
        if (totalMoneyAvai >= 0) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Performs the same computation as checkPendingAffordabilityAlt. It takes the month from the
   * entry's time, sums that category's stored entries, and takes one charge of the entry off.
   */
  public static boolean checkPendingAffordability(HistoryPending newPending) {
    double incomePendings = 0;
    double expensePendings = 0;
    try {
      // Set 'selectCal' to be the beginning of the pending's month
      Calendar selectCal = Calendar.getInstance();
      selectCal.setTimeInMillis(newPending.getTime());
      selectCal.set(Calendar.DAY_OF_MONTH, 1);
      selectCal.set(Calendar.HOUR_OF_DAY, 0);
      selectCal.set(Calendar.MINUTE, 0);

      // Set 'calendarEnd' to be the end of the same month
      Calendar calendarEnd = Calendar.getInstance();
      calendarEnd.setTimeInMillis(selectCal.getTimeInMillis());
      calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
      calendarEnd.set(Calendar.MINUTE, 59);
      calendarEnd.set(Calendar.DAY_OF_MONTH, selectCal.getActualMaximum(Calendar.DAY_OF_MONTH));

      // Get the list of pendings for the category and the date range
      List<HistoryPending> historyPendingsList = AppHelper.getPendingsInCategoryRange(newPending.getCategoryId(), selectCal.getTimeInMillis(), calendarEnd.getTimeInMillis());
      // If there are any pendings
      if (historyPendingsList != null && historyPendingsList.size() > 0) {
        // Calculate the total income and expense for the pendings
        for (HistoryPending historyPending : historyPendingsList) {
          if (historyPending.getLoopType() == RepeatInterval.EVERY_DAY.getValue()) {
            int maxDaysOfMonth = selectCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);

            int countDayCharge = maxDaysOfMonth - pendingDays + 1;
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else if (historyPending.getLoopType() == RepeatInterval.EVERY_WEEK.getValue()) {
            Calendar pendingCal = Calendar.getInstance();
            pendingCal.setTimeInMillis(historyPending.getTime());
            int pendingDays = pendingCal.get(Calendar.DAY_OF_MONTH);
            int countDayCharge = ((AppConstants.DEFAULT_DAY - pendingDays) / 7) + 1;
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (countDayCharge * historyPending.getMoney());
            } else
              expensePendings = expensePendings + (countDayCharge * historyPending.getMoney());
          } else {
            if (historyPending.getType() == 1) {
              incomePendings = incomePendings + (historyPending.getMoney());
            } else
              expensePendings = expensePendings + (historyPending.getMoney());
          }
        }

        // Adjust the total income and expense based on the type of 'newPending'
        if (newPending.getType() == 1) {
          // If the new entry is already stored in that month, this cancels one of its charges; a
          // daily or weekly entry counted several times above keeps its remaining charges.
          incomePendings = incomePendings - (newPending.getMoney());
        } else
          expensePendings = expensePendings - (newPending.getMoney());

        // Check if the remaining balance is sufficient
        double totalMoneyAvai = incomePendings - expensePendings;
        if (totalMoneyAvai >= 0) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Gives 24-hour hours and minutes in the default time zone.
   */
  public static String formatTime(long timeInMillis) {
    String dateTime = "";
    try {
      SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(timeInMillis);
      dateTime = dateFormat.format(cal.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dateTime;
  }

}
