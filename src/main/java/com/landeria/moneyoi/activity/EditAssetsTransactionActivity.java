package com.landeria.moneyoi.activity;

import android.content.Context;
import android.content.Intent;

import com.landeria.moneyoi.model.TranstactionAsset;
import com.landeria.moneyoi.utils.AppHelper;

import org.json.JSONObject;

/**
 * Edits a transaction of a cash asset: the amount, note and date of EditTransactionActivity's
 * screen, sent like EditOtherAssetTransactionActivity does, through
 * transaction/update-transaction/{id} with the amount as both amount and assetAmount. Asset
 * transactions carry no hashtags.
 */
public class EditAssetsTransactionActivity extends EditTransactionActivity {
    private TranstactionAsset transaction;

    public static void start(Context context, TranstactionAsset transaction) {
        Intent intent = new Intent(context, EditAssetsTransactionActivity.class);
        intent.putExtra("data", transaction);
        context.startActivity(intent);
    }

    @Override
    protected void loadTransaction() {
        transaction = getIntent().getParcelableExtra("data");
        transactionTime = transaction.getTransactionTime();
        showAmount(transaction.getAmount(), transaction.getContent());
        hideHashtags();
    }

    @Override
    protected void sendUpdate(double amount, String note) {
        try {
            JSONObject json = new JSONObject();
            json.put("content", note);
            json.put("amount", amount);
            json.put("assetAmount", amount);
            json.put("transactionTime", transactionTime);
            String token = "Bearer " + AppHelper.getStringPref("token", this, "code_pin");
            subscribe(apiService.updateTransaction(token, "YOUR_API_KEY", "android", transaction.get_id(), jsonBody(json)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
