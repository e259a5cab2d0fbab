package com.landeria.moneyoi;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.CommonSettingActivity;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.ListNotifyActivity;
import com.landeria.moneyoi.activity.LoginActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.WalkFirstThroughActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.adapter.NotifyAdapter;
import com.landeria.moneyoi.broadcast.NotyBroadcastReceiver;
import com.landeria.moneyoi.fragment.HomeFragment;
import com.landeria.moneyoi.fragment.SettingProfileFragment;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.Notify;
import com.landeria.moneyoi.model.UserInfo;
import com.landeria.moneyoi.service.MyFirebaseMessagingService;
import com.landeria.moneyoi.utils.ApiClient;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.MoneyOiApiService;
import com.landeria.moneyoi.utils.MyJobIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Notifications (J31 to J33): the inbox, a received push, the daily reminder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.startServer();
    }

    @After
    public void tearDown() {
        AppHarness.stopServer();
    }

    /** Signs in through the login screen (Facebook) and stops on the walk-through. */
    static Activity signInToWalkThrough() {
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        AppHarness.settle(500);
        login.findViewById(R.id.btn_login_fb).performClick();
        Activity walk = AppHarness.follow(WalkFirstThroughActivity.class, 5000);
        AppHarness.settle(300);
        return walk;
    }

    /** Skips the walk-through; a new account picks its currency (the first), then MainActivity. */
    static MainActivity skipToMain(Activity walk) {
        walk.findViewById(R.id.txt_cancel).performClick();
        ChooseMoneyTypeActivity choose = AppHarness.follow(ChooseMoneyTypeActivity.class, 5000);
        RecyclerView currencies = choose.findViewById(R.id.recyclerView2);
        AppHarness.waitFor(() -> currencies.getChildCount() > 0, 5000);
        currencies.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_note_ok).performClick();
        MainActivity main = AppHarness.follow(MainActivity.class, 5000);
        AppHarness.settle(1500);
        return main;
    }

    static MoneyOiApiService api() {
        return ApiClient.getClient(AppHarness.context()).create(MoneyOiApiService.class);
    }

    static String token() {
        return "Bearer " + AppHelper.getStringPref("token", AppHarness.context(), "code_pin");
    }

    /** Another member signs in on their own device and enters this user's referral code. */
    static void friendEntersCode(int n, String code) throws Exception {
        LoginReponse friend = api().loginSocial("facebook", "friend-token-" + n, "YOUR_APP_ID", "android", "friend-device-" + n).blockingGet();
        CommonReponse r = api().enterReferralCode("Bearer " + friend.getData().getToken(), code, "YOUR_APP_ID", "android").execute().body();
        assertTrue("referral " + n, r.isSuccess());
    }

    static int unreadCount() {
        return api().getUnreadNotificationCount(token(), "YOUR_APP_ID", "android").blockingGet().getData();
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Every row of a list as its own adapter binds it: the row's texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(String.join(" | ", AppHarness.visibleTexts(h.itemView)));
        }
        return out;
    }

    /**
     * J31: 21 other members enter this user's referral code (the server adds a REF_CODE_ENTERED
     * notification for each); the bell on Home shows 21, the inbox shows a page of 20, scrolling
     * to its end loads the 21st, opening the inbox marks all seen, and a tap on a referral row
     * opens the referral screen.
     */
    @Test
    public void j31_inboxPagesMarksSeenAndOpensReferral() throws Exception {
        Activity walk = signInToWalkThrough();
        UserInfo me = new Gson().fromJson(AppHelper.getStringPref("user_info", walk, "code_pin"), UserInfo.class);
        for (int i = 1; i <= 21; i++) {
            friendEntersCode(i, me.getMyCode());
        }
        MainActivity main = skipToMain(walk);
        View home = fragment(main.getSupportFragmentManager(), HomeFragment.class).getView();
        TextView badge = home.findViewById(R.id.tv_tab_home_number);
        assertTrue(AppHarness.waitFor(() -> badge.getVisibility() == View.VISIBLE, 5000));
        assertEquals("21", badge.getText().toString());

        home.findViewById(R.id.layout_noti).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        ListNotifyActivity inbox = AppHarness.follow(ListNotifyActivity.class, 3000);
        RecyclerView list = inbox.findViewById(R.id.recyclerHistory);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 20, 5000));
        AppHarness.screenshot(inbox, "j31-inbox");
        System.out.println("J31 inbox: " + AppHarness.visibleTexts(inbox.getWindow().getDecorView()));
        // Opening the inbox marked every notification seen on the server.
        assertTrue(AppHarness.waitFor(() -> unreadCount() == 0, 3000));

        // Scrolling to the last row asks for page 2, which continues page 1: the 21 referrals,
        // each once.
        list.scrollToPosition(19);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter().getItemCount() == 21
                && list.getAdapter().getItemViewType(20) == 0, 5000));
        List<String> rows = rows(list);
        Set<String> expected = new HashSet<>();
        for (int i = 2; i <= 22; i++) {
            expected.add(String.format(inbox.getString(R.string.st_noti_refer), "Member " + i));
        }
        Set<String> shown = new HashSet<>();
        for (String row : rows) {
            shown.add(row.split(" \\| ")[0]);
        }
        assertEquals(21, rows.size());
        assertEquals(expected, shown);
        System.out.println("J31 after scrolling: " + rows.size() + " rows, last: " + rows.get(20));

        list.scrollToPosition(0);
        AppHarness.settle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = AppHarness.nextStarted();
        assertEquals(DetailCodeActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** J31 rule: a tap opens what the type says (URL in the web view, FACEBOOK the page). */
    @Test
    public void j31_tapOpensWhatTheTypeSays() {
        ListNotifyActivity inbox = AppHarness.launch(ListNotifyActivity.class, null);
        List<Notify> notes = new Gson().fromJson("[{type:'URL',createdAt:'2024-01-01T00:00:00.000Z',title:'News',"
                + "data:{locArgs:['https://example.com/news']}},{type:'FACEBOOK',createdAt:'2024-01-01T00:00:00.000Z',"
                + "title:'Page',data:{locArgs:['moneyoi.page']}}]", new TypeToken<List<Notify>>() { }.getType());
        RecyclerView list = inbox.findViewById(R.id.recyclerHistory);
        NotifyAdapter adapter = new NotifyAdapter(inbox, notes, inbox, inbox);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < notes.size(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            h.itemView.performClick();
            opened.add(AppHarness.nextStarted());
        }
        assertEquals(WebviewActivity.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals("https://example.com/news", opened.get(0).getStringExtra("url"));
        assertEquals(Intent.ACTION_VIEW, opened.get(1).getAction());
        assertEquals("https://www.facebook.com/moneyoi.page", opened.get(1).getDataString());
    }

    static List<Notification> shown() {
        return shadowOf(AppHarness.context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static Notification lastShown() {
        List<Notification> all = shown();
        assertTrue("a notification is shown", all.size() > 0);
        return all.get(all.size() - 1);
    }

    static void receivePush(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
    }

    /**
     * J32: a push (as Firebase hands it to the service) that another member entered the user's
     * code shows a notification on the app's channel; its tap opens MainActivity, whose
     * handleIntent opens the referral screen. A URL push with a notification part opens the link.
     */
    @Test
    public void j32_pushShowsNotificationAndTapRoutes() throws Exception {
        MainActivity main = skipToMain(signInToWalkThrough());
        UserInfo me = new Gson().fromJson(AppHelper.getStringPref("user_info", main, "code_pin"), UserInfo.class);

        Bundle referral = new Bundle();
        referral.putString("from", "moneyoi-sender");
        referral.putString("locKey", "REF_CODE_ENTERED");
        referral.putString("locArgs", "[\"Member 2\"]");
        receivePush(referral);
        Notification n = lastShown();
        assertEquals(main.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals(String.format(main.getString(R.string.st_new_version_refer), me.getName(), "Member 2"),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        System.out.println("J32 shown: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        n.contentIntent.send();
        AppHarness.follow(MainActivity.class, 3000);
        assertEquals(DetailCodeActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());

        Bundle url = new Bundle();
        url.putString("from", "moneyoi-sender");
        url.putString("locKey", "URL");
        url.putString("locArgs", "[\"https://example.com/offer\"]");
        url.putString("gcm.n.e", "1");
        url.putString("gcm.n.title", "New offer");
        url.putString("gcm.n.body", "Open to read it");
        receivePush(url);
        Notification u = lastShown();
        assertEquals("New offer", u.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open to read it", u.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        u.contentIntent.send();
        AppHarness.follow(MainActivity.class, 3000);
        Intent web = AppHarness.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/offer", web.getStringExtra("url"));
    }

    /**
     * J33: the first run arms the reminder at 20:17; in the settings the time picker moves it to
     * 07:30 and the switch turns it off and on; the alarm reaches NotyBroadcastReceiver, which
     * enqueues MyJobIntentService, whose work shows the reminder and arms the next day. Under
     * Robolectric each context has its own AlarmManager, so each step reads the alarms of the
     * context that set them.
     */
    @Test
    public void j33_dailyReminderFromFirstRunAndSettings() throws Exception {
        LoginActivity login = AppHarness.launch(LoginActivity.class, null);
        ShadowAlarmManager.ScheduledAlarm first = shadowOf(login.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull("armed at first run", first);
        assertEquals(NotyBroadcastReceiver.class.getName(), shadowOf(first.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("20:17", hhmm(first.triggerAtTime));
        assertTrue(first.triggerAtTime > System.currentTimeMillis());
        AppHarness.settle(500);
        login.findViewById(R.id.btn_login_fb).performClick();
        MainActivity main = skipToMain(AppHarness.follow(WalkFirstThroughActivity.class, 5000));

        main.findViewById(R.id.four).performClick();
        AppHarness.settle(500);
        fragment(main.getSupportFragmentManager(), SettingProfileFragment.class).getView().findViewById(R.id.layout_setting).performClick();
        CommonSettingActivity settings = AppHarness.follow(CommonSettingActivity.class, 3000);
        ShadowAlarmManager alarms = shadowOf(settings.getSystemService(AlarmManager.class));
        SwitchCompat toggle = settings.findViewById(R.id.switch_noty);
        assertTrue(toggle.isChecked());
        settings.findViewById(R.id.layout_everyday).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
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
        System.out.println("J33 alarm set for " + new java.util.Date(alarm.triggerAtTime));

        // The alarm goes off: the receiver enqueues the reminder work.
        JobScheduler jobs = AppHarness.context().getSystemService(JobScheduler.class);
        alarms.fireAlarm(alarm);
        AppHarness.settle(200);
        assertEquals(1, jobs.getAllPendingJobs().size());
        assertEquals(MyJobIntentService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        MyJobIntentService service = runReminderWork();
        Notification n = lastShown();
        assertEquals(main.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertEquals(main.getString(R.string.st_noty_everyday), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        System.out.println("J33 shown: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(service.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals("07:30", hhmm(next.triggerAtTime));
        assertTrue(next.triggerAtTime > System.currentTimeMillis());

        // Switched off: a pending reminder shows nothing.
        int before = shown().size();
        touch(toggle);
        toggle.performClick();
        runReminderWork();
        assertEquals(before, shown().size());
    }

    static String hhmm(long millis) {
        return new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(millis));
    }

    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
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
