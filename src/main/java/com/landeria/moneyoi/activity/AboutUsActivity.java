/*
 * Fills the About screen with the app's version name, the device maker, model and Android release,
 * and the stored user's code when one is saved. The on-screen back button and the system back
 * action both close the screen with the same slide-back transition.
 */
package com.landeria.moneyoi.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.AppHelper;

import unnamed.ActivityAboutBinding;
import com.google.gson.Gson;

public class AboutUsActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which finishes the activity, so the slide-back transition applies to
        // this close.
        AppHelper.slideBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(AboutUsActivity.this, R.layout.activity_about);
        // Stays empty if the package lookup fails, so the version line then shows only the label.
        String version = "";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String manufacturer = Build.MANUFACTURER;
        String modelName = Build.MODEL;
        String androidVersion = Build.VERSION.RELEASE;

        binding.tvVersion.setText(getResources().getString(R.string.st_version)+ " "+version);
        binding.tvDevice.setText(getResources().getString(R.string.st_device)+": "+manufacturer + " " + modelName +", "+getResources().getString(R.string.st_version)+" " + androidVersion);

        String userInfoStr = AppHelper.getStringPref("user_info", this, "code_pin");
        // The user-id line is set only when the stored user_info string is non-empty; otherwise
        // the layout's own text remains.
        if (userInfoStr.length() > 0) {
            UserInfo user = new Gson().fromJson(userInfoStr, UserInfo.class);
            binding.tvUserId.setText("UserID: "+user.getMyCode());
        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so the button gets the same transition as the system back
                // action.
                onBackPressed();
            }
        });
    }

}
