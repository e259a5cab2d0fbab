/*
 * Activity that runs only the base onCreate and sets no content view.
 */
package com.landeria.moneyoi.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WriteRatingExpertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
