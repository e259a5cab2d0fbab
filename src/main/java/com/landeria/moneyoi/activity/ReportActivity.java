/*
 * Hosts a single ReportFragment in the content_frame of the history layout, built from the
 * optional "id" and "idOld" extras. start opens it with no extras, and startWithId passes both.
 * Each applies the slide-in animation after starting, and back applies the slide-back one.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.fragment.ReportFragment;
import com.landeria.moneyoi.utils.AppHelper;

public class ReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        int forward = -1;
        String token = "";
        try {
            // Without the extra, forward stays -1, as it does when the screen is opened through
            // start.
            forward = getIntent().getIntExtra("id", -1);

            // getStringExtra returns null when "idOld" is absent, which replaces the empty
            // default, so ReportFragment can receive null.
            token = getIntent().getStringExtra("idOld");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, ReportFragment.newInstance(forward, token));
        transaction.commit();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReportActivity.class);

        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);
    }

    public static void startWithId(Activity activity, int id, String token) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("idOld", token);

        activity.startActivity(intent);
        AppHelper.slideInTransition(activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(ReportActivity.this);
    }
}
