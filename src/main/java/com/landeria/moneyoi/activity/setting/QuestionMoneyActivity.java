/*
 * Help menu screen where each row opens one destination: the in-app walkthrough, the video
 * tutorial list, a FAQ page, the privacy policy or the terms page. The two in-app screens are
 * started directly and then given the slide-in transition. The three web pages go through
 * WebviewActivity.start with a localized title string. Only the FAQ link varies, picked from the
 * stored language preference.
 */
package com.landeria.moneyoi.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.BaseActivity;
import com.landeria.moneyoi.activity.WalkThroughInAppActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.activity.tutorial.VideoTutorialActivity;
import com.landeria.moneyoi.utils.AppHelper;

import unnamed.HomeScreenBinding;

public class QuestionMoneyActivity extends BaseActivity {
    HomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_moneyoi);
        // setupListeners dereferences binding, so it must run after setContentView has assigned
        // it.
        setupListeners();
    }

    private void setupListeners() {
        binding.headerInclude.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.headerInclude.titleText.setText(getString(R.string.st_question_from_moneyoi));
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionMoneyActivity.this, WalkThroughInAppActivity.class);
                startActivity(intent);
                // Called right after startActivity so the new screen enters with the slide
                // animation.
                AppHelper.slideInTransition(QuestionMoneyActivity.this);
            }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuestionMoneyActivity.this, VideoTutorialActivity.class);
                startActivity(intent);
                AppHelper.slideInTransition(QuestionMoneyActivity.this);
            }
        });

        binding.rowTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The match ignores case, so "vi" and "VI" both pick the Vietnamese FAQ. Any
                    // other stored value opens the English page.
                    if (AppHelper.getStringPref("lang_value", QuestionMoneyActivity.this, "code_pin").equalsIgnoreCase("vi")) {
                        WebviewActivity.start("https://budget-app.example/pages/cau-hoi-thuong-gap", getResources().getString(R.string.st_faq), QuestionMoneyActivity.this);
                    } else {
                        WebviewActivity.start("https://budget-app.example/pages/frequent-asked-questions", getResources().getString(R.string.st_faq), QuestionMoneyActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the preference throws, the English page is opened anyway, so the
                    // tap still leads somewhere.
                    WebviewActivity.start("https://budget-app.example/pages/frequent-asked-questions", getResources().getString(R.string.st_faq), QuestionMoneyActivity.this);
                }
            }
        });

        binding.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.start("https://apiv2.budget-app.example/policy.html", getResources().getString(R.string.st_privacy), QuestionMoneyActivity.this);

            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivity.start("https://apiv2.budget-app.example/terms.html", getResources().getString(R.string.st_terms), QuestionMoneyActivity.this);

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-back transition follows super, so the header arrow and the system back key
        // animate the same way.
        AppHelper.slideBackTransition(this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuestionMoneyActivity.class));

    }
}
