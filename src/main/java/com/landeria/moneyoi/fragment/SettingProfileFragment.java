package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.AboutUsActivity;
import com.landeria.moneyoi.activity.CommonSettingActivity;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.DetailProfileActivity;
import com.landeria.moneyoi.activity.IntroCodeInputActivity;
import com.landeria.moneyoi.activity.ListHistoryPendingActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.RankingActivity;
import com.landeria.moneyoi.activity.ReportCategoryActivity;
import com.landeria.moneyoi.activity.setting.ConnectUsActivity;
import com.landeria.moneyoi.activity.setting.QuestionMoneyActivity;
import com.landeria.moneyoi.activity.export.ExportExcelActivity;
import com.landeria.moneyoi.model.CompareReponse;
import com.landeria.moneyoi.model.LoginData;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.ScoreLevel;
import com.landeria.moneyoi.model.Scores;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MessageDialog;
import com.landeria.moneyoi.utils.MoneyOiApiService;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.CompositeDisposable;

/**
 * The fourth tab of MainActivity: the account summary (name, account type, expiry, own referral
 * code, avatar) and the rows that open the account screens. It also holds the VIP state that the
 * other screens read. The state comes only from the server's profile answer (user/profile), so it
 * stays off for a guest, offline, or until the server says the account is VIP.
 */
public class SettingProfileFragment extends Fragment {

    /**
     * Account type "vip" with a paid period that has not run out (expiredAt in the future), or a
     * store subscription that VipChecking finds when MainActivity starts.
     */
    public static boolean hasPurchase;
    /**
     * The server's VIP flag (LoginData.vip), or a running paid period.
     */
    public static boolean isVipActive;
    /**
     * The server's VIP flag (LoginData.vip).
     */
    public static boolean isVip;
    /**
     * Account type "vip" with a paid period that has not run out.
     */
    public static boolean isPremium;
    /**
     * A VIP exports the year's balance straight from the report; the others go through
     * ExportExcelActivity behind the VIP gate.
     */
    public static boolean newExportEnabled;

    @BindView(R.id.txt_name_user)
    TextView txtNameUser;
    @BindView(R.id.txt_vip_type)
    TextView txtVipType;
    @BindView(R.id.txt_expired)
    TextView txt_expired;
    @BindView(R.id.txt_referral_code)
    TextView txtReferralCode;
    @BindView(R.id.layout_trans)
    ConstraintLayout layoutTrans;
    @BindView(R.id.layout_excel_common)
    ConstraintLayout layout_excel_common;
    @BindView(R.id.layout_excel_person)
    ConstraintLayout layout_excel_person;
    @BindView(R.id.layout_comunity_compare)
    ConstraintLayout layout_comunity_compare;
    @BindView(R.id.layout_intro_code)
    ConstraintLayout layout_intro_code;
    @BindView(R.id.layout_rank)
    ConstraintLayout layout_rank;
    @BindView(R.id.layout_setting)
    ConstraintLayout layout_setting;
    @BindView(R.id.layout_vip)
    ConstraintLayout layout_vip;
    @BindView(R.id.layout_register)
    ConstraintLayout layout_register;
    @BindView(R.id.layout_code_input)
    ConstraintLayout layout_code_input;
    @BindView(R.id.layout_about)
    ConstraintLayout layout_about;
    @BindView(R.id.image_profile)
    ImageView imageProfile;
    @BindView(R.id.image_circle_avatar)
    ImageView image_circle_avatar;
    @BindView(R.id.layout_profile)
    ConstraintLayout layout_profile;
    @BindView(R.id.layout_expert)
    ConstraintLayout layout_expert;

    private Activity activity;
    private View rootView;
    private MessageDialog compareDialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static SettingProfileFragment newInstance() {
        return new SettingProfileFragment();
    }

    /**
     * Starts a screen of this tab with the app's slide-in transition.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(activity, screen));
        AppHelper.slideInTransition(activity);
    }

    private void setupListeners() {
        layout_profile.setOnClickListener(v -> open(DetailProfileActivity.class));
        layoutTrans.setOnClickListener(v -> open(ListHistoryPendingActivity.class));
        layout_excel_common.setOnClickListener(v -> {
            if (!AppHelper.checkVipAccess(activity)) {
                ExportExcelActivity.start(activity, 1);
            }
        });
        layout_excel_person.setOnClickListener(v -> {
            if (!AppHelper.checkVipAccess(activity)) {
                ExportExcelActivity.start(activity, 2);
            }
        });
        layout_comunity_compare.setOnClickListener(v -> loadCommunityCompare());
        layout_intro_code.setOnClickListener(v -> DetailCodeActivity.start(activity));
        layout_code_input.setOnClickListener(v -> open(IntroCodeInputActivity.class));
        layout_rank.setOnClickListener(v -> open(RankingActivity.class));
        layout_setting.setOnClickListener(v -> open(CommonSettingActivity.class));
        layout_vip.setOnClickListener(v -> AppHelper.showBottomSheet(activity));
        layout_register.setOnClickListener(v -> open(LoginActivity.class));
        layout_about.setOnClickListener(v -> open(AboutUsActivity.class));
        layout_expert.setOnClickListener(v -> ((MainActivity) activity).navigateToTab(2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_setting_profile, container, false);
        ButterKnife.bind(this, rootView);
        setupListeners();
        // Rows of the layout that the bound fields don't cover: jar settings, help, contact us.
        rootView.findViewById(R.id.layout_common_setting).setOnClickListener(v -> open(ReportCategoryActivity.class));
        rootView.findViewById(R.id.layout_question).setOnClickListener(v -> open(QuestionMoneyActivity.class));
        rootView.findViewById(R.id.layout_connect).setOnClickListener(v -> open(ConnectUsActivity.class));
        // Registration from guest mode is offered only to a guest.
        String typeLogin = AppHelper.getStringPref("type_login", activity, "code_pin");
        layout_register.setVisibility("type_not_login".equals(typeLogin) ? View.VISIBLE : View.GONE);
        bindUserInfo();
        loadProfile();
        // DetailProfileActivity (new avatar), IntroCodeInputActivity (code entered) and the VIP
        // sheet (account type changed) send it.
        activity.registerReceiver(profileReceiver, new IntentFilter("action.refresh.profile"));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        try {
            activity.unregisterReceiver(profileReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadProfile();
        }
    };

    /**
     * Fills the summary from the cached "user_info" JSON; nothing is shown while it is empty.
     */
    private void bindUserInfo() {
        try {
            String str = AppHelper.getStringPref("user_info", activity, "code_pin");
            if (str.length() > 0) {
                UserInfo userInfo = new Gson().fromJson(str, UserInfo.class);
                txtNameUser.setText(userInfo.getName());
                if ("vip".equals(userInfo.getAccountType())) {
                    txtVipType.setText(getResources().getString(R.string.st_vip_account));
                } else {
                    txtVipType.setText(getResources().getString(R.string.st_normal_account));
                }
                if (userInfo.getExpiredAt() > 0) {
                    txt_expired.setText(AppHelper.formatDate(userInfo.getExpiredAt()));
                    txt_expired.setVisibility(View.VISIBLE);
                } else {
                    txt_expired.setVisibility(View.GONE);
                }
                txtReferralCode.setText(userInfo.getMyCode());
                AppHelper.loadImage(activity, image_circle_avatar, userInfo.getAvatar());
                Scores scores = userInfo.getScores();
                if (scores != null) {
                    ((TextView) rootView.findViewById(R.id.txt_point_total)).setText(" " + (scores.getExperience().score + scores.getInspring().score + scores.getForfuture().score));
                    bindScore(R.id.txt_experience_level, R.id.txt_experience_point, R.id.progress_experience, R.string.st_experience_point, scores.getExperience());
                    bindScore(R.id.txt_influence_level, R.id.txt_influence_point, R.id.progress_influence, R.string.st_dark_influence_point, scores.getInspring());
                    bindScore(R.id.txt_accumulate_level, R.id.txt_accumulate_point, R.id.progress_accumulate, R.string.st_accumulate_point, scores.getForfuture());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One score row of the included layout_accout_point, filled as DetailProfileActivity fills it. */
    private void bindScore(int levelId, int pointId, int progressId, int label, ScoreLevel score) {
        ((TextView) rootView.findViewById(levelId)).setText(getString(R.string.st_level) + ": " + score.level);
        ((TextView) rootView.findViewById(pointId)).setText(getString(label) + ": " + score.score);
        ProgressBar progress = rootView.findViewById(progressId);
        progress.setMax((int) score.nextLevelScore);
        progress.setProgress((int) score.score);
    }

    /**
     * Sets the VIP state from the server's answer; see the fields for what each one means.
     */
    private static void setVipState(LoginData data) {
        boolean paidPeriod = "vip".equals(data.getAccountType()) && data.getExpiredAt() > System.currentTimeMillis();
        isVip = data.isVip();
        isPremium = paidPeriod;
        hasPurchase = paidPeriod;
        isVipActive = isVip || paidPeriod;
        newExportEnabled = isVipActive;
    }

    /**
     * Asks user/profile for the signed-in user; a guest has no token and sends nothing. A
     * successful answer replaces the cached "user_info" and the VIP state.
     */
    private void loadProfile() {
        String token = AppHelper.getStringPref("token", activity, "code_pin");
        if (token.length() <= 0) {
            return;
        }
        DisposableSingleObserver<LoginReponse> observer = new DisposableSingleObserver<LoginReponse>() {
            @Override
            public void onSuccess(LoginReponse data) {
                try {
                    if (data.isSuccess() && data.getData() != null) {
                        AppHelper.saveStringPref("user_info", new Gson().toJson(data.getData()), activity, "code_pin");
                        setVipState(data.getData());
                        bindUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiClient.getClient(activity).create(MoneyOiApiService.class)
                .getUserProfile("Bearer " + token, "YOUR_API_KEY", "android", AppHelper.getAndroidId(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Community comparison (stats/insights): the share of members at each saving rate, from 0% to
     * 100% of income in steps of 10, shown as lines of a message.
     */
    private void loadCommunityCompare() {
        if (!AppHelper.checkNetworkOrShowError(activity)) {
            return;
        }
        String token = AppHelper.getStringPref("token", activity, "code_pin");
        DisposableSingleObserver<CompareReponse> observer = new DisposableSingleObserver<CompareReponse>() {
            @Override
            public void onSuccess(CompareReponse data) {
                if (data.isSuccess() && data.getData() != null) {
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < data.getData().length; i++) {
                        if (i > 0) {
                            text.append("\n");
                        }
                        text.append(getResources().getString(R.string.st_comunity_compare_row, i * 10, data.getData()[i]));
                    }
                    compareDialog = new MessageDialog(activity, text.toString(), "", new MessageDialog.OnOkListener() {
                        @Override
                        public void onOk() {
                            compareDialog.dismiss();
                        }
                    });
                    compareDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        ApiClient.getClient(activity).create(MoneyOiApiService.class)
                .getAllInsights("Bearer " + token, new HashMap<String, String>(), "YOUR_API_KEY", "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }
}
