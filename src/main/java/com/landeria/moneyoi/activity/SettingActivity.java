/*
 * Shows the activity_main layout and adds no behavior beyond what BaseActivity provides.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;

import com.landeria.moneyoi.R;

public class SettingActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }



}
