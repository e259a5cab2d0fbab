/*
 * Hosts a HistoryFragment in R.id.content_frame, built from an optional user id and jar id taken
 * from the launching intent. start() opens it with no extras, while startWithJar() adds both under
 * "id" and "jarOId".
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.fragment.HistoryFragment;
import com.landeria.moneyoi.utils.AppHelper;

public class HistoryActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.slideBackTransition(this);
    }

    public static void start(Activity activity){
        Intent startIntent = new Intent(activity, HistoryActivity.class);
        activity.startActivity(startIntent);
        // The slide animation is applied by the calling activity right after it starts this one.
        AppHelper.slideInTransition(activity);
    }

    public static void startWithJar(Activity activity, int userId, String jarOId){
        Intent startIntent = new Intent(activity, HistoryActivity.class);
        startIntent.putExtra("id", userId);
        startIntent.putExtra("jarOId", jarOId);
        activity.startActivity(startIntent);
        AppHelper.slideInTransition(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        int userId = -1;
        // With start(), getIntExtra falls back to -1, and getStringExtra returns null for the
        // missing extra, so the fragment gets -1 and null rather than the empty string set here.
        String jarOId = "";

        try {
            userId = getIntent().getIntExtra("id", -1);
            jarOId = getIntent().getStringExtra("jarOId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, HistoryFragment.newInstance(userId, jarOId));
        transaction.commit();
    }
}
