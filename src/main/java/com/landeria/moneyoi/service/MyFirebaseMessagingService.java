/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens MainActivity. onMessageReceived first applies the stored language, then chooses the text.
 * For data messages, locKey selects a string template filled with the saved user name and the
 * first locArgs element, or else falls back to the server's notification title and body. Messages
 * without data use the notification part alone. showNotification registers the channel, builds the
 * tap intent carrying locKey and locArgs, and posts the result. Every step catches its own
 * exceptions, so a bad payload ends in a log line or no notification rather than a crash.
 */
package com.landeria.moneyoi.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

import com.google.gson.Gson;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final AtomicInteger counter = new AtomicInteger(0);

    @Override
    public void onNewToken(String token) {
        String fcm_token = "Refreshed token: " + token;
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppHelper.logDebug("devmesssage", "From: " + remoteMessage.getFrom());
        // The saved language code is passed to AppHelper.setLocale before any string resource is
        // read below, so the templates are resolved only after that change.
        String lang = AppHelper.getStringPref("lang_value", getApplicationContext(), "code_pin");
        AppHelper.setLocale(getBaseContext(), lang);
        try {
            // Check if message contains a data payload.
            try {
                // A non-empty data map takes the locKey path; otherwise only the notification
                // part, if present, is shown, with empty locKey and locArgs.
                if (remoteMessage.getData().size() > 0) {
                    AppHelper.logDebug("devmesssage", "Message data payload: " + remoteMessage.getData());

                    String locKey = "";
                    try {
                        // Map.get returns null for a missing key, which leads to the generic
                        // branch below; the early return only happens if the lookup itself throws.
                        locKey = remoteMessage.getData().get("locKey");
                    } catch (Exception e) {
                        AppHelper.logDebug("devmesssage", "Exception: " + e.getMessage());
                        return;
                    }
                    String name = "";
                    // The name comes from the user_info JSON saved in preferences; when that is
                    // empty, unparsable or has no name, name stays "" and the template is
                    // formatted with an empty name.
                    try {
                        String s_userinfo = AppHelper.getStringPref("user_info", getApplicationContext(), "code_pin");
                        if (s_userinfo.length() > 0) {
                            UserInfo userInfo = new Gson().fromJson(s_userinfo, UserInfo.class);
                            if (userInfo.getName() != null) {
                                name = userInfo.getName();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // locArgs is read as a JSON array whose first element becomes v; for
                        // example "[\"2.1\"]" gives v = "2.1". A missing or malformed value leaves
                        // v as "" and the notification is still shown.
                        if (locKey != null && locKey.equals("NEW_VERSION")) {
                            String v = "";
                            try {
                                String locArgs = remoteMessage.getData().get("locArgs");
                                JSONArray arr = new JSONArray(locArgs);
                                String latestVersion = arr.getString(0);
                                v = latestVersion;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The template takes name and v as its two format arguments; the empty
                            // title makes showNotification fall back to app_name.
                            String strNoti = String.format(getResources().getString(R.string.st_new_version_noti), name, v);
                            showNotification("", strNoti, locKey, v);
                        } else if (locKey != null && locKey.equals("REF_CODE_ENTERED")) {
                            String v = "";
                            try {
                                String locArgs = remoteMessage.getData().get("locArgs");
                                JSONArray arr = new JSONArray(locArgs);
                                String latestVersion = arr.getString(0);
                                v = latestVersion;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String strNoti = String.format(getResources().getString(R.string.st_new_version_refer), name, v);
                            showNotification("", strNoti, locKey, v);
                        } else {
                            String v = "";
                            try {
                                String locArgs = remoteMessage.getData().get("locArgs");
                                JSONArray arr = new JSONArray(locArgs);
                                String latestVersion = arr.getString(0);
                                v = latestVersion;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppHelper.logDebug("devmesssage", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), locKey, v);
                        }
                    } catch (Exception e) {
                        AppHelper.logDebug("devmesssage", "Exception: " + e.getMessage());
                    }
                } else {
                    if (remoteMessage.getNotification() != null) {
                        if (remoteMessage.getNotification() != null) {
                            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "", "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void showNotification(String title, String messageBody, String locKey, String locArgs) {
        try {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 the channel is registered on every call; registering an ID that already
            // exists keeps the user's settings for it, so this importance only takes effect the
            // first time.
            String CHANNEL_ID = getString(R.string.default_notification_channel_id);// The id of the channel.
            CharSequence name = "Channel human readable title";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mNotificationManager.createNotificationChannel(mChannel);
            }
            // MainActivity receives locKey, locArgs and data = 1 as extras; CLEAR_TOP closes any
            // activities above an existing MainActivity in the task before it gets the intent.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("locKey", locKey);
            intent.putExtra("locArgs", locArgs);
            intent.putExtra("data", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Seconds since the epoch, cast to int, serve as both request code and notification
            // ID. A message at 5,000 ms and one at 6,200 ms get 5 and 6 and show side by side. Two
            // messages in the same second share an ID, so the later one replaces the earlier
            // notification and, through FLAG_UPDATE_CURRENT, its extras.
            int num = (int) (System.currentTimeMillis() / 1000);
            // FLAG_ONE_SHOT lets this pending intent fire once; FLAG_UPDATE_CURRENT overwrites the
            // extras of a matching pending intent with the same request code.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, num /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // A null or empty title falls back to the app name, which the two locKey templates
            // rely on since they pass "".
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_app)
                    .setContentTitle(title != null && title.length() > 0 ? title : getResources().getString(R.string.app_name))
                    .setContentText(messageBody);
            // BigTextStyle shows the whole body when the notification is expanded, since
            // setContentText alone is cut to one line.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody);
            notificationBuilder.setStyle(bigTextStyle);
            // Tapping dismisses the notification.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);
            mNotificationManager.notify(num /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
