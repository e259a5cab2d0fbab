package com.landeria.moneyoi.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.LoginActivity;

import java.util.Calendar;

/**
 * The daily reminder. NotyBroadcastReceiver enqueues it when the reminder alarm fires: it
 * shows the reminder notification, then arms the alarm again for the saved hour and minute, which
 * AppHelper.scheduleDailyReminder moves to the next day. Nothing happens once the reminder has
 * been switched off (time_noty_bool).
 */
public class MyJobIntentService extends JobIntentService {

    private static final int JOB_ID = 234;
    private static final int NOTIFICATION_ID = 234;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MyJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (!AppHelper.getBooleanPref("time_noty_bool", this, "code_pin")) {
            return;
        }
        showNotification();
        String timeNoty = AppHelper.getStringPref("time_noty", this, "code_pin");
        if (timeNoty.length() > 0) {
            // time_noty keeps the day the time was picked; scheduleDailyReminder moves a past time
            // on by one day only, so it gets today at that hour and minute.
            Calendar saved = Calendar.getInstance();
            saved.setTimeInMillis(Long.valueOf(timeNoty));
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, saved.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, saved.get(Calendar.MINUTE));
            AppHelper.scheduleDailyReminder(today.getTimeInMillis(), this);
        }
    }

    private void showNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = getString(R.string.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_app)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.st_noty_everyday))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
