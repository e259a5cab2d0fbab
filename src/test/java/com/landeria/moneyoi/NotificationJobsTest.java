package com.landeria.moneyoi;

import static com.landeria.moneyoi.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.landeria.moneyoi.activity.CommonSettingActivity;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.ListNotifyActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.broadcast.NotyBroadcastReceiver;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.service.MyFirebaseMessagingService;
import com.landeria.moneyoi.utils.MyJobIntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Notifications: the inbox, a received push, the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @Rule
    public final TestRule app = AppHarness.app();

    static int unreadCount() {
        return api().getUnreadNotificationCount(bearer(), "YOUR_APP_ID", "android").blockingGet().getData();
    }

    /**
     * 21 other members enter this user's referral code (the server adds a REF_CODE_ENTERED
     * notification for each, beside the two it sends to everyone); the bell on Home shows 23, the
     * inbox shows a page of 20, scrolling to its end loads the other 3, opening the inbox marks
     * all seen, and a tap on a referral row opens the referral screen.
     */
    @Test
    public void inboxPagesMarksSeenAndOpensReferral() throws Exception {
        Activity walk = toWalkThrough();
        String code = profile().getMyCode();
        for (int i = 1; i <= 21; i++) {
            enterCode("friend-token-" + i, code);
        }
        View home = home(skipToMain(walk)).getRoot();
        TextView badge = home.findViewById(R.id.tv_tab_home_number);
        assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("23", badge.getText().toString());

        home.findViewById(R.id.layout_noti).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        ListNotifyActivity inbox = follow(ListNotifyActivity.class);
        RecyclerView list = inbox.findViewById(R.id.recyclerHistory);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
        screenshot(inbox, "inbox");
        // Opening the inbox marked every notification seen on the server.
        assertTrue(waitFor(() -> unreadCount() == 0));

        // Scrolling to the last row asks for page 2, which continues page 1: the 21 referrals and
        // the two notices to everyone (the oldest), each once.
        list.scrollToPosition(19);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 23 && list.getAdapter().getItemViewType(22) == 0));
        List<String> rows = rows(list);
        Set<String> expected = new HashSet<>();
        for (int i = 2; i <= 22; i++) {
            expected.add(String.format(inbox.getString(R.string.st_noti_refer), "Member " + i));
        }
        expected.addAll(List.of("What's new in MoneyOi", "MoneyOi on Facebook"));
        Set<String> shown = new HashSet<>();
        for (String row : rows) {
            shown.add(row.split(" \\| ")[0]);
        }
        assertEquals(23, rows.size());
        assertEquals(expected, shown);

        row(list, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(DetailCodeActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * A tap opens what the type says (URL in the web view, FACEBOOK the page). The
     * backend sends these to everyone: the stand-in server puts its two (data file notices.json)
     * in every new account's inbox.
     */
    @Test
    public void tapOpensWhatTheTypeSays() throws Exception {
        MainActivity main = signIn();
        home(main).getRoot().findViewById(R.id.layout_noti).performClick();
        RecyclerView list = follow(ListNotifyActivity.class).findViewById(R.id.recyclerHistory);
        row(list, "What's new in MoneyOi").performClick();
        assertEquals("https://example.com/moneyoi-news", startedOf(WebviewActivity.class).getStringExtra("url"));
        row(list, "MoneyOi on Facebook").performClick();
        assertEquals("https://www.facebook.com/moneyoi.page", viewed().getDataString());
    }

    static List<Notification> notifications() {
        return new ArrayList<>(shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications());
    }

    static Notification lastShown() {
        List<Notification> all = notifications();
        assertTrue("a notification is shown", all.size() > 0);
        return all.get(all.size() - 1);
    }

    /**
     * Hands a push to the service as Firebase does; returns the notification it showed (the shade
     * is not in order, and one in the same second replaces the one before: its id is the second).
     */
    static Notification receivePush(Bundle message) {
        List<Notification> shown = notifications();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        List<Notification> added = notifications();
        added.removeAll(shown);
        assertEquals("one notification shown", 1, added.size());
        return added.get(0);
    }

    /**
     * A push (as Firebase hands it to the service) that another member entered the user's
     * code shows a notification on the app's channel; its tap opens MainActivity, whose
     * handleIntent opens the referral screen. A URL push with a notification part opens the link.
     */
    @Test
    public void pushShowsNotificationAndTapRoutes() throws Exception {
        MainActivity main = signIn();
        UserInfo me = new Gson().fromJson(pref("user_info"), UserInfo.class);

        Bundle referral = new Bundle();
        referral.putString("from", "moneyoi-sender");
        referral.putString("locKey", "REF_CODE_ENTERED");
        referral.putString("locArgs", "[\"Member 2\"]");
        Notification n = receivePush(referral);
        assertEquals(main.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals(String.format(main.getString(R.string.st_new_version_refer), me.getName(), "Member 2"),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        n.contentIntent.send();
        follow(MainActivity.class);
        assertEquals(DetailCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        Bundle url = new Bundle();
        url.putString("from", "moneyoi-sender");
        url.putString("locKey", "URL");
        url.putString("locArgs", "[\"https://example.com/offer\"]");
        url.putString("gcm.n.e", "1");
        url.putString("gcm.n.title", "New offer");
        url.putString("gcm.n.body", "Open to read it");
        Notification u = receivePush(url);
        assertEquals("New offer", u.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open to read it", u.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        u.contentIntent.send();
        follow(MainActivity.class);
        Intent web = nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/offer", web.getStringExtra("url"));

        // With the referral notification still unopened, a newer one's tap opens its own link.
        receivePush(referral);
        url.putString("locArgs", "[\"https://example.com/offer2\"]");
        receivePush(url).contentIntent.send();
        follow(MainActivity.class);
        assertEquals("https://example.com/offer2", nextStarted().getStringExtra("url"));
    }

    /**
     * The first run arms the reminder at 20:17; in the settings the time picker moves it to
     * 07:30 and the switch turns it off and on; the alarm reaches NotyBroadcastReceiver, which
     * enqueues MyJobIntentService, whose work shows the reminder and arms the next day. Under
     * Robolectric each context has its own AlarmManager, so each step reads the alarms of the
     * context that set them.
     */
    @Test
    public void dailyReminderFromFirstRunAndSettings() throws Exception {
        LoginActivity login = launchLogin();
        ShadowAlarmManager.ScheduledAlarm first = shadowOf(login.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull("armed at first run", first);
        assertEquals(NotyBroadcastReceiver.class.getName(), shadowOf(first.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("20:17", hhmm(first.triggerAtTime));
        assertTrue(first.triggerAtTime > System.currentTimeMillis());
        login.findViewById(R.id.btn_login_fb).performClick();
        MainActivity main = skipToMain(follow(WalkFirstThroughActivity.class));

        View tab = tab(main, R.id.four, SettingProfileFragment.class).getView();
        CommonSettingActivity settings = open(tab, R.id.layout_setting, CommonSettingActivity.class);
        ShadowAlarmManager alarms = shadowOf(settings.getSystemService(AlarmManager.class));
        SwitchCompat toggle = settings.findViewById(R.id.switch_noty);
        assertTrue(toggle.isChecked());
        settings.findViewById(R.id.layout_everyday).performClick();
        TimePickerDialog picker = (TimePickerDialog) dialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:30", hhmm(alarms.peekNextScheduledAlarm().triggerAtTime));
        touch(toggle);
        toggle.performClick();
        assertTrue("switched off", alarms.getScheduledAlarms().isEmpty());
        touch(toggle);
        toggle.performClick();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals("07:30", hhmm(alarm.triggerAtTime));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());

        // The alarm goes off: the receiver enqueues the reminder work.
        JobScheduler jobs = context().getSystemService(JobScheduler.class);
        alarms.fireAlarm(alarm);
        assertTrue(waitFor(() -> jobs.getAllPendingJobs().size() == 1));
        assertEquals(MyJobIntentService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        MyJobIntentService service = runReminderWork();
        Notification n = lastShown();
        assertEquals(main.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals(main.getString(R.string.st_noty_everyday), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(service.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals("07:30", hhmm(next.triggerAtTime));
        assertTrue(next.triggerAtTime > System.currentTimeMillis());

        // Switched off: a pending reminder shows nothing.
        int before = notifications().size();
        touch(toggle);
        toggle.performClick();
        runReminderWork();
        assertEquals(before, notifications().size());
    }

    static String hhmm(long millis) {
        return new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(millis));
    }

    /** Runs the enqueued work as the job scheduler would: the service's onHandleWork. */
    static MyJobIntentService runReminderWork() throws Exception {
        MyJobIntentService service = Robolectric.buildService(MyJobIntentService.class).create().get();
        Method work = MyJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        return service;
    }
}
