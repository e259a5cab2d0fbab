/*
 * Sets up the asset history screen: it inflates activity_details_assets, attaches an
 * AssetHistoryAdapter to rvAssets with a vertical list layout, and wires the buy button.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.adapter.AssetHistoryAdapter;

import unnamed.DashboardBinding;

/**
 * Shows the asset history list. Tapping the buy-assets button opens AddAssetsActivity.
 */
public class DetailManagerAssetsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DashboardBinding mBinder = DataBindingUtil.setContentView(this, R.layout.activity_details_assets);
        // This activity passes the adapter no data, so any rows come from AssetHistoryAdapter
        // itself.
        AssetHistoryAdapter adapter = new AssetHistoryAdapter();

        mBinder.rvAssets.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvAssets.setAdapter(adapter);
        mBinder.btnBuyAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAssetsActivity.start(DetailManagerAssetsActivity.this);
            }
        });
    }
}
