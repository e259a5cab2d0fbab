/*
 * Hosts the app's home screen: a four-page ViewPager driven by four tab icons, a floating add
 * button, a banner ad and an interstitial ad, plus handling of notification intents. onCreate
 * wires these in order, then starts background requests for the jar list, the currency's decimal
 * digits and FCM device registration, whose results go to static fields or preferences. Static
 * fields such as jars, activeSession and adShown are public static, so they outlive any one
 * instance. Foreground and background events arrive through MyApplication, and a return from the
 * background opens the PIN screen again when a PIN is set.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.HomePagerAdapter;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.model.ListJarReponse;
import com.landeria.moneyoi.model.MoneyType;
import com.landeria.moneyoi.model.Notify;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import io.reactivex.observers.DisposableSingleObserver;
import unnamed.AppBottomSheet;
import io.reactivex.Single;
import unnamed.CompositeDisposable;
import com.landeria.library.vip.utils.VipChecking;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.android.gms.tasks.Task;
import okhttp3.ResponseBody;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Implements OnClickListener for the four tab icons and LifecycleCallbacks so MyApplication can
 * report foreground and background changes.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, MyApplication.LifecycleCallbacks {

    private HomePagerAdapter pagerAdapter;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.btn_float)
    ConstraintLayout image_float;

    /**
     * Filled in onCreate in the order one, two, three, four, so position i lines up with
     * pressIcons[i], normalIcons[i] and pager page i.
     */
    private List<ImageView> tabIcons;
    /**
     * Indexed by tab position 0..3, and must keep the same order as normalIcons and tabIcons.
     */
    private int[] pressIcons = {
            R.drawable.ic_home_press,
            R.drawable.ic_asset_press,
            R.drawable.ic_exper_press,
            R.drawable.ic_setting_press
    };
    private int[] normalIcons = {
            R.drawable.ic_home_normal,
            R.drawable.ic_asset,
            R.drawable.ic_expert,
            R.drawable.ic_setting_normal
    };
    /**
     * Index of the highlighted tab; it starts at 0, matching the pager's first page.
     */
    private int currentTab;
    /**
     * Holds subscriptions made by instance methods (device registration and ad events), so
     * onDestroy can cancel any that are still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Non-null only while an ad is loaded and not yet shown. It is set back to null on load
     * failure, dismissal or show failure, and then the float button skips the ad.
     */
    InterstitialAd interstitialAd;
    private IntentFilter addTransactionFilter;
    private IntentFilter languageFilter;

    /**
     * Moves both the icons and the pager to index, which must be 0..3. setCurrentItem can call
     * back into this method through onPageSelected; the nested call sets the same icons and
     * currentTab, so the end state is the same. Example: from tab 0, selectTab(2) sets icon 0 to
     * normal, shows page 2, sets icon 2 to pressed and stores 2.
     */
    public void selectTab(int index) {
        tabIcons.get(currentTab).setImageResource(normalIcons[currentTab]);
        mViewPager.setCurrentItem(index);
        tabIcons.get(index).setImageResource(pressIcons[index]);
        currentTab = index;
    }

    /**
     * Runs once per onCreate. Only a selected currency without a stored digit count starts a
     * network lookup, so once fetchMoneyDecimal saves a value, later launches skip the request.
     * Any error is printed and ignored.
     */
    private void loadMoneyType() {
        try {
            String moneyType = AppHelper.getStringPref("money_type_v2", MainActivity.this, "code_pin");
            int MONEY_DECIMAL = AppHelper.getIntPref("MONEY_DECIMAL", MainActivity.this, "code_pin");
            if (moneyType != null && moneyType.length() > 0) {
                // decimal digits not stored yet: look them up from the server's currency list
                if (MONEY_DECIMAL == -1) {
                    fetchMoneyDecimal(moneyType);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on notification data carried by intent. A "data" extra of 0, which is also what getInt
     * returns when it is absent, means locArgs is a JSON array whose first element is the
     * argument: for example ["abc"] gives "abc". Any other value means both are read as plain
     * string extras. NEW_VERSION opens the store, and other keys go through the static Notify
     * fields before a screen is picked.
     */
    private void handleIntent(Intent intent) {
        try {
            try {
                Bundle bundle = intent.getExtras();
                // With no extras, bundle is null and this line throws. The catch below then moves
                // on to the dispatch step, which sees only what Notify already held.
                String lockey = bundle.getString("locKey");
                String logArgs = "";
                int type = bundle.getInt("data");
                if (type == 0) {

                    if (lockey != null) {
                        String datalock = bundle.getString("locArgs");
                        JSONArray jsonArray = new JSONArray(datalock);
                        logArgs = jsonArray.getString(0);
                    }

                } else {
                    lockey = intent.getStringExtra("locKey");
                    logArgs = intent.getStringExtra("locArgs");
                }


                // NEW_VERSION does not write Notify, so the dispatch below finds only what was
                // stored there before.
                if (lockey != null && lockey.equals("NEW_VERSION")) {
                    openPlayStore();
                } else {
                    Notify.lockey = lockey;
                    Notify.logArgs = logArgs;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Empty keys and keys other than the three below lead to no screen.
                if (Notify.lockey != null && Notify.lockey.length() > 0) {

                    if (Notify.lockey != null && Notify.lockey.equals("REF_CODE_ENTERED")) {
                        DetailCodeActivity.start(MainActivity.this);
                    } else if (Notify.lockey != null && Notify.lockey.equals("URL")) {
                        WebviewActivity.start(Notify.logArgs, "", MainActivity.this);
                    } else if (Notify.lockey != null && Notify.lockey.equals("FACEBOOK")) {
                        openFacebook(MainActivity.this, Notify.logArgs);
                    }
                }

            } catch (Exception ex) {

            }
        } finally {
            // Cleared on every path, so a notification is acted on once and a later call without
            // extras does not replay it.
            Notify.lockey = "";
            Notify.logArgs = "";

        }

    }

    /**
     * Registered in onCreate for "action.done.addtran". After a transaction is added, it refreshes
     * the shared jars list and records, once, that the user has added something.
     */
    private final BroadcastReceiver addTransactionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                loadJars(MainActivity.this);
                if (!AppHelper.getBooleanPref("is_done_add", MainActivity.this, "code_pin")) {
                    AppHelper.saveBooleanPref("is_done_add", true, MainActivity.this, "code_pin");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private final BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };
    /**
     * Shared jar list filled by loadJars. It stays null until the first successful non-empty
     * response, and an empty or failed response keeps the previous list.
     */
    public static List<Jar> jars;
    public static boolean fromSplash;
    public static boolean fromLogin;
    /**
     * False between onBackground and the next onForeground. It starts true, so the first
     * foreground event after launch asks for no PIN.
     */
    public static boolean activeSession = true;
    /**
     * Becomes true when the interstitial is dismissed. Because it is static it holds for the whole
     * process, so later MainActivity instances skip the ad as well.
     */
    public static boolean adShown = false;

    /**
     * Static so that code outside this activity can refresh the list. Fetches jars with the stored
     * token on an IO thread and delivers the result on the main thread; errors are dropped,
     * leaving jars as it was.
     */
    public static void loadJars(Activity activity) {
        String token = AppHelper.getStringPref("token", activity, "code_pin");
        MoneyOiApiService moneyOiApiService = ApiClient.getClient(activity).create(MoneyOiApiService.class);
        CompositeDisposable disposables = new CompositeDisposable();
        Single<ListJarReponse> single = moneyOiApiService.getJarList("Bearer " + token, "API_KEY_PLACEHOLDER", "android").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ListJarReponse> responseApiObserver = new DisposableSingleObserver<ListJarReponse>() {
            @Override
            public void onError(Throwable e) {

            }


            @Override
            public void onSuccess(ListJarReponse commonReponse) {
                try {
                    if (commonReponse.success) {
                        if (commonReponse.getData() != null && commonReponse.getData().size() > 0) {
                            jars = commonReponse.getData();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        single.subscribe(responseApiObserver);
        disposables.add(responseApiObserver);
    }


    /**
     * Opens the facebook.com page for id in whichever app handles the web address. If none can,
     * the exception is swallowed and nothing happens.
     */
    public static void openFacebook(Context context, String id) {
        try {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + id));
            context.startActivity(facebookIntent);

        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called by MyApplication on return to the foreground. The PIN screen opens only after an
     * onBackground has cleared activeSession and only when a non-blank PIN is stored;
     * SplashActivity receives "data" = true. activeSession is set back to true in both cases.
     */
    @Override
    public void onForeground() {
        try {
            // back from the background: ask for the PIN again if one is set
            if (!activeSession) {
                String pincode = AppHelper.getStringPref("code_pin", MainActivity.this, "code_pin");
                if (pincode != null && pincode.trim().length() > 0) {
                    Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    intent.putExtra("data", true);
                    startActivity(intent);
                }

            }
            activeSession = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackground() {
        activeSession = false;
    }

    /**
     * Passes every result to each fragment the support fragment manager holds, so fragments of the
     * pager receive results of activities they started. Failures are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Maps the four tab icons to pages 0..3. Any other view returns before selectTab is called.
     */
    @Override
    public void onClick(View v) {
        int index = 0;
        switch (v.getId()) {
            case R.id.one:
                index = 0;
                break;
            case R.id.two:
                index = 1;
                break;
            case R.id.three:
                index = 2;
                break;
            case R.id.four:
                index = 3;
                break;
            default:
                return;
        }
        selectTab(index);
    }

    /**
     * Views must be bound before any of them is used, and tabIcons must be filled before
     * setupViewPager, because page callbacks index into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).setLifecycleListener(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Both receivers are registered here and removed in onDestroy.
        addTransactionFilter = new IntentFilter("action.done.addtran");
        languageFilter = new IntentFilter("action.change.language");
        registerReceiver(addTransactionReceiver, addTransactionFilter);
        registerReceiver(languageReceiver, languageFilter);
        tabIcons = new ArrayList<>();
        tabIcons.add(one);
        tabIcons.add(two);
        tabIcons.add(three);
        tabIcons.add(four);
        AppHelper.initDefaultCategories(MainActivity.this);
        setupViewPager();
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        image_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // users without purchase/VIP see the interstitial once before adding a transaction
                if (!SettingProfileFragment.hasPurchase && !SettingProfileFragment.isVipActive) {
                    // The ad is shown only when one is loaded and adShown is false. In that case
                    // the add screen opens from the ad's dismiss callback rather than here. If the
                    // ad then fails to show, that tap opens nothing, and the next tap goes
                    // straight to the add screen.
                    if (interstitialAd != null && !adShown == true) {

                        interstitialAd.show(MainActivity.this);

                    } else {
                        AddTransactionActivity.startForNewExpense(MainActivity.this, 2);
                    }
                } else {
                    AddTransactionActivity.startForNewExpense(MainActivity.this, 2);
                }

            }
        });
        // Three background requests, each of which handles its own errors, so none of them blocks
        // the others.
        loadMoneyType();
        registerFcmToken();
        loadJars(this);
        // Restores a store subscription on start: one found is sent to the server like a new one.
        VipChecking.getInstance(this).setOnClick(new VipChecking.OnClick() {
            @Override
            public void onClick(JSONObject js) {
                AppBottomSheet.sendPurchase(MainActivity.this, js);
            }

            @Override
            public void checkVip(boolean isVip) {
                // The float button reads hasPurchase on each tap and the banner reads it when it
                // loads, so a VIP result here affects both from then on.
                SettingProfileFragment.hasPurchase = isVip;
            }
        });

        // Handles a notification that launched this activity; intents delivered later come through
        // onNewIntent.
        handleIntent(getIntent());


        // Both ad setups call MobileAds.initialize. The banner loads inside the completion
        // callback, while the interstitial load is requested right after the call.
        setupBannerAd();
        loadInterstitialAd();


    }

    /**
     * unregisterReceiver throws for a receiver that is not registered, so the calls are wrapped.
     * Disposing cancels pending requests held in disposables, and the listener is cleared only if
     * MyApplication still holds this instance.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(addTransactionReceiver);
            unregisterReceiver(languageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        disposables.dispose();
        ((MyApplication) getApplication()).clearLifecycleListener(this);
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the existing instance is handled the same way as the launch
        // intent.
        handleIntent(intent);

    }

    /**
     * Loads the banner once the ads SDK reports initialization, and reports each stage as an ad
     * event. The listener hides the banner when loading fails, and on load shows it only to users
     * with neither a purchase nor an active VIP.
     */
    private void setupBannerAd() {
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


                try {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    adView.loadAd(adRequest);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("request", "Start Rquest");
                    AppHelper.sendAdEvent(MainActivity.this, "android_google_banner", disposables, jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {


            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                try {
                    adView.setVisibility(View.GONE);
                    // The error's string form is parsed as JSON for the event. If parsing throws,
                    // the catch skips both the event and onBannerFailed, but the banner is already
                    // hidden.
                    AppHelper.sendAdEvent(MainActivity.this, "android_google_banner", disposables, new JSONObject(loadAdError.toString()));
                    onBannerFailed(loadAdError.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Checked only at load time, so nothing here hides an already-loaded banner
                    // after a later purchase.
                    if (!SettingProfileFragment.hasPurchase && !SettingProfileFragment.isVipActive) {
                        adView.setVisibility(View.VISIBLE);

                    } else {
                        adView.setVisibility(View.GONE);
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("request", "onAdLoaded");
                    AppHelper.sendAdEvent(MainActivity.this, "android_google_banner", disposables, jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdOpened() {


            }
        });
    }

    private void onBannerFailed(String mesage) {

    }

    private void onInterstitialFailed(String mesage) {

    }

    /**
     * An offscreen limit of 4 covers the three other pages, so all four page fragments stay alive
     * while switching tabs. onPageSelected keeps the icons in step with swipes.
     */
    private void setupViewPager() {
        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Public entry point for switching tabs. An index outside 0..3 makes tabIcons.get throw, and
     * the exception is printed instead of reaching the caller.
     */
    public void navigateToTab(int index) {
        try {
            selectTab(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the market: scheme with this app's package name. If no app handles it, the
     * ActivityNotFoundException is ignored.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * Requests one interstitial with the ad unit id from resources. On success the ad is kept in
     * interstitialAd with a callback that, on dismissal, sets adShown and opens the add screen the
     * float button held back. Nothing here loads another ad afterwards.
     */
    private void loadInterstitialAd() {
        try {
            MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {


                    try {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("request", "Start Rquest FullScreen");
                        AppHelper.sendAdEvent(MainActivity.this, "android_google_banner", disposables, jsonObject);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MainActivity.this, this.getResources().getString(R.string.id_ads_full), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // With the field null, the float button opens the add screen directly.
                    interstitialAd = null;

                    try {
                        AppHelper.sendAdEvent(MainActivity.this, "android_google_full", disposables, new JSONObject(loadAdError.toString()));
                        onInterstitialFailed(loadAdError.toString());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {

                    try {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The ad is dropped after one use. With adShown true, the float
                                // button opens the add screen directly from now on.
                                interstitialAd = null;
                                adShown = true;
                                AddTransactionActivity.startForNewExpense(MainActivity.this, 2);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("request", "onAdLoadedFullScreen");
                        AppHelper.sendAdEvent(MainActivity.this, "android_google_full", disposables, jsonObject);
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
     * Gets the FCM token and, on success, posts it to registerDevice along with the user id, time
     * zone, language, platform and device id. A failed token task ends here without a request. The
     * subscription goes into disposables, so onDestroy cancels a pending call.
     */
    private void registerFcmToken() {
        try {

            FirebaseInstanceId.getInstance()
                    .getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            String tokenFcm = task.getResult().getToken();
                            AppHelper.logDebug("appdebug", "tokenFcm received");
                            Map<String, Object> param = new HashMap<>();


                            // userId is put first. If no user is stored, user is null and get_id
                            // throws, so the map stays empty, and the request is still sent.
                            try {

                                String userStr = AppHelper.getStringPref("user_info", MainActivity.this, "code_pin");
                                Gson gson = new Gson();
                                UserInfo user = gson.fromJson(userStr, UserInfo.class);
                                String languageCode = AppHelper.getStringPref("lang_value", MainActivity.this, "code_pin");
                                TimeZone tz = TimeZone.getDefault();
                                param.put("userId", user.get_id());

                                param.put("token", tokenFcm);
                                param.put("timezone", tz.getID());
                                param.put("language", languageCode);
                                param.put("platform", "android");
                                param.put("deviceId", AppHelper.getAndroidId(MainActivity.this));
                            } catch (Exception e) {

                            }


                            MoneyOiApiService moneyOiApiService = ApiClient.getClient(MainActivity.this).create(MoneyOiApiService.class);
                            String token = AppHelper.getStringPref("token", MainActivity.this, "code_pin");
                            AppHelper.logDebug("appdebug", "TokenHome");
                            Single<CommonReponse> single = moneyOiApiService.registerDevice("Bearer " + token, "API_KEY_PLACEHOLDER", "android", param).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            DisposableSingleObserver<CommonReponse> responseApiObserver = new DisposableSingleObserver<CommonReponse>() {
                                @Override
                                public void onError(Throwable e) {
                                    AppHelper.logDebug("appdebug", "registerTokenFcm: " + e.toString());
                                }


                                @Override
                                public void onSuccess(CommonReponse commonReponse) {
                                    try {
                                        AppHelper.logDebug("appdebug", "registerTokenFcm");
                                    } catch (Exception e) {

                                    }
                                }
                            };

                            single.subscribe(responseApiObserver);
                            disposables.add(responseApiObserver);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the currency list as raw JSON and turns each element of its "data" array into a
     * MoneyType. It then saves the decimal digits of the first one whose symbol equals moneyType;
     * for example, with stored type B and a list holding A and B, B's digit count is saved. With
     * no match, a failed call or a parse error, nothing is saved, so loadMoneyType's check runs
     * again on a later onCreate.
     */
    private void fetchMoneyDecimal(String moneyType) {
        String token = AppHelper.getStringPref("token", MainActivity.this, "code_pin");
        AppHelper.logDebug("appdebug", "TokenHome");
        MoneyOiApiService moneyOiApiService = ApiClient.getClient(MainActivity.this).create(MoneyOiApiService.class);
        Call<ResponseBody> responseBodyCall = moneyOiApiService.getCurrencies("Bearer " + token, "API_KEY_PLACEHOLDER", "android");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // An OkHttp body can be read only once, so its text is kept in json.
                        String json = response.body().string();
                        if (json != null) {
                            JSONObject responseJson = new JSONObject(json);

                            List<MoneyType> moneyTypes = new ArrayList<>();
                            if (responseJson.has("data")) {
                                JSONArray dataArr = new JSONArray(responseJson.optJSONArray("data").toString());
                                for (int i = 0; i < dataArr.length(); i++) {
                                    JSONObject itemJson = dataArr.getJSONObject(i);
                                    MoneyType walletType = new MoneyType(itemJson);
                                    moneyTypes.add(walletType);
                                }
                            }
                            for (int i = 0; i < moneyTypes.size(); i++) {
                                if (moneyTypes.get(i).getSymbol().equals(moneyType)) {
                                    AppHelper.saveIntPref("MONEY_DECIMAL", moneyTypes.get(i).getDecimalDigits(), MainActivity.this, "code_pin");
                                    break;
                                }
                            }
                        }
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
