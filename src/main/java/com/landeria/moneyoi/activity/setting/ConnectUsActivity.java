/*
 * Contact screen whose buttons lead outward: a social profile intent, a community group page in
 * the browser, the app's store listing, and a prefilled feedback email. onCreate reads the saved
 * user profile before inflating the layout, so userInfo is already parsed or left null when the
 * feedback button can be tapped. The feedback subject is built from the app name, the installed
 * version name, getDeviceInfo() and the profile's code. A missing profile only leaves the code
 * empty.
 */
package com.landeria.moneyoi.activity.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.BaseActivity;
import com.landeria.moneyoi.fragment.SettingFragment;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.AppHelper;

import org.json.JSONObject;

import unnamed.ConnectUsBinding;
import com.google.gson.Gson;

public class ConnectUsActivity extends BaseActivity {

    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserInfo();
        ConnectUsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_us);
        binding.headerInclude.titleText.setText(getString(R.string.st_connect));
        binding.headerInclude.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is passed through unchanged, and the intent SettingFragment
                // builds from it is started here.
                startActivity(SettingFragment.getFacebookIntent(ConnectUsActivity.this,"100000000000000"));
            }
        });
        binding.groupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/budget.community"));
                startActivity(browserIntent);
            }
        });
        binding.playStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
            }
        });

        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The version is read from the installed package, so a lookup failure jumps to
                    // the outer catch and no intent is started.
                    String version = getPackageManager()
                            .getPackageInfo(getPackageName(), 0).versionName;
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/html");
                    // Pinned to one mail app package, so no chooser is shown. If that app is
                    // absent, startActivity throws ActivityNotFoundException, which the inner
                    // catch logs before offering a chooser of other apps.
                    send.setPackage("com.google.android.gm");
                    String intentEmail = "support@budget-app.example";
                    send.putExtra(Intent.EXTRA_EMAIL, new String[]{intentEmail});
                    // Example subject shape: "[<app name> Android] <version label>  1.2.3,
                    // <maker> <model>, OS:  13,UserId: <code>". The extra spaces come from the
                    // literals here and the leading space in getDeviceInfo.
                    send.putExtra(Intent.EXTRA_SUBJECT, "[" + getResources().getString(R.string.app_name) + " Android] " + getResources().getString(R.string.st_feedback_version) + "  " + version + ", "+getDeviceInfo()+",UserId: "+(userInfo != null ? userInfo.getMyCode() : ""));
                    try {
                        startActivity(send);
                    } catch (android.content.ActivityNotFoundException ex) {
                        AppHelper.logDebug("devtag", "exception: " + ex.toString());
                        // Clearing the package lets every app that handles ACTION_SEND with
                        // text/html appear in the chooser.
                        send.setPackage(null);
                        startActivity(Intent.createChooser(send, null));
                    }
                } catch (Exception e) {
                    AppHelper.logDebug("devtag", "exception: " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }


    private void openPlayStore() {
        // The market: scheme needs an installed store app. With none present, the exception from
        // startActivity is swallowed and the tap does nothing.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
        }
    }


    private void loadUserInfo() {
        try {
            // An empty result means no saved profile, and userInfo stays null. Malformed JSON
            // throws inside fromJson and is only printed, which also leaves it null.
            String jsContacts = AppHelper.getStringPref("user_info", this, "code_pin");
            if (jsContacts.length() > 0) {
                userInfo = new Gson().fromJson(jsContacts, UserInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The result has a leading space, as in " <maker> <model>, OS:  <release>". The catch
            // path returns "" so the subject still builds.
            String device = Build.MANUFACTURER
                    + " " + Build.MODEL + ", OS:  " + Build.VERSION.RELEASE;
            return " "+device;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Both the header arrow and the system back key arrive here, so every exit gets the
        // slide-back transition.
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConnectUsActivity.class));

    }
}
