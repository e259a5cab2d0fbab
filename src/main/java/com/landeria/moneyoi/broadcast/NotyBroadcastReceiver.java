/*
 * Responds to any broadcast by enqueuing an empty Intent as work for MyJobIntentService, without
 * reading the received intent.
 */
package com.landeria.moneyoi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landeria.moneyoi.utils.MyJobIntentService;

public class NotyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startNotificationJob(context);
    }

    private void startNotificationJob(Context context) {
        MyJobIntentService.enqueueWork(context, new Intent());
    }

}
