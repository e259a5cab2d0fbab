/*
 * Sets the add-transaction layout as this activity's content, then binds it with ButterKnife,
 * which needs the views inflated first.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.landeria.moneyoi.R;

public class AddTransactionActivityTest extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transaction);
        ButterKnife.bind(this);
    }
}
