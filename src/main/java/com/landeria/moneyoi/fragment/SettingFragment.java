/*
 * Builds the settings screen. It shows the stored PIN and daily-reminder state in two switches,
 * and it wires each row to an action. Navigation rows open other activities with a slide
 * transition. The reminder switch and the time picker save preferences and schedule or cancel the
 * reminder through AppHelper. A receiver registered in onCreateView refreshes the PIN switch
 * whenever the "action.get.pin" broadcast arrives, and onDestroy unregisters it. The activity
 * field is set in onCreateView, and the listeners and the receiver depend on it.
 */
package com.landeria.moneyoi.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.ChooseMoneyTypeActivity;
import com.landeria.moneyoi.activity.KeybroadActivity;
import com.landeria.moneyoi.activity.ListHistoryPendingActivity;
import com.landeria.moneyoi.activity.WalkThroughInAppActivity;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.Calendar;

public class SettingFragment extends Fragment {

    View rootView;
    @BindView(R.id.layout_setting)
    ConstraintLayout layout_setting;
    @BindView(R.id.switch_pin)
    SwitchCompat switch_pin;
    @BindView(R.id.switch_noty)
    SwitchCompat switch_noty;
    @BindView(R.id.layout_pin)
    ConstraintLayout layout_pin;
    @BindView(R.id.layout_everyday)
    ConstraintLayout layout_everyday;
    @BindView(R.id.layout_trans)
    ConstraintLayout layout_trans;
    @BindView(R.id.layout_about)
    ConstraintLayout layout_about;
    @BindView(R.id.layout_rate)
    ConstraintLayout layout_rate;
    @BindView(R.id.layout_choose_type)
    ConstraintLayout layout_choose_type;
    @BindView(R.id.guide)
    ConstraintLayout guide;

    private IntentFilter intentFilter;
    private Activity activity;
    /**
     * Set by the touch listener and cleared by the checked-change listener. Only a change that
     * follows a touch saves preferences or touches the reminder.
     */
    private boolean userToggled;

    /**
     * Returns a view intent for the app-scheme page link when the package looked up below is
     * installed. Otherwise it returns one for the web page URL. Any exception from the lookup,
     * such as the package not being found, selects the web link.
     */
    public static Intent getFacebookIntent(Context context, String facebookId) {
        String facebookUrlMoneyOi = "https://www.facebook.com/ExampleFinanceApp";
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/" + facebookId));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW,
                    Uri.parse(facebookUrlMoneyOi));
        }
    }

    /**
     * Opens this app's store listing through the market scheme. If no activity can handle it, the
     * exception is swallowed and nothing happens.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    private void setupListeners() {

        // Each navigation row starts its activity and then applies AppHelper's slide-in
        // transition. The about row starts its intent without a transition.
        layout_choose_type.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ChooseMoneyTypeActivity.class);
            startActivity(intent);
            AppHelper.slideInTransition(activity);

        });

        layout_about.setOnClickListener(v -> {
            activity.startActivity(getFacebookIntent(activity, "YOUR_FACEBOOK_PAGE_ID"));

        });

        layout_trans.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ListHistoryPendingActivity.class);
            startActivity(intent);
            AppHelper.slideInTransition(activity);

        });

        guide.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WalkThroughInAppActivity.class);
            startActivity(intent);
            AppHelper.slideInTransition(activity);
        });

        layout_pin.setOnClickListener(v -> {
            Intent intent = new Intent(activity, KeybroadActivity.class);
            startActivity(intent);
            AppHelper.slideInTransition(activity);

        });

        // Marks that the next check change comes from the user, not from setChecked()
        switch_noty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userToggled = true;
                // Returning false leaves the touch unconsumed, so the switch still toggles and
                // fires the checked-change listener.
                return false;
            }
        });

        switch_noty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (userToggled) {

                    userToggled = false;
                    if (isChecked) {
                        String time_noty = AppHelper.getStringPref("time_noty", activity, "code_pin");

                        AppHelper.saveBooleanPref("time_noty_bool", isChecked, activity, "code_pin");

                        // With no saved time, the current moment is saved and used. Enabling the
                        // reminder for the first time therefore schedules it at the current time
                        // of day.
                        if (time_noty.length() <= 0) {
                            AppHelper.saveStringPref("time_noty", "" + Calendar.getInstance().getTimeInMillis(), activity, "code_pin");
                            time_noty = "" + Calendar.getInstance().getTimeInMillis();
                        }

                        // Long.valueOf throws NumberFormatException for a non-numeric saved time.
                        // The catch below only logs it; by then the enabled flag is saved, but the
                        // row stays hidden.
                        AppHelper.scheduleDailyReminder(Long.valueOf(time_noty), activity);
                        layout_everyday.setVisibility(View.VISIBLE);

                    } else {
                        AppHelper.saveBooleanPref("time_noty_bool", isChecked, activity, "code_pin");
                        AppHelper.cancelDailyReminder(activity);
                        layout_everyday.setVisibility(View.GONE);
                    }
                }

            } catch (NumberFormatException e) {

                e.printStackTrace();
            }
        });

        // Opens a 24-hour picker preset to the saved reminder time, or to the current time when
        // none is saved.
        layout_everyday.setOnClickListener(v -> {
            String time_noty = AppHelper.getStringPref("time_noty", activity, "code_pin");
            Calendar calCurrent = Calendar.getInstance();
            Calendar mcurrentTime = Calendar.getInstance();

            if (time_noty.length() > 0) {
                calCurrent.setTimeInMillis(Long.valueOf(time_noty));
                // Only the hour and minute are copied. A value saved for 07:30 on an earlier day
                // still presets the picker to 07:30.
                mcurrentTime.set(Calendar.HOUR_OF_DAY, calCurrent.get(Calendar.HOUR_OF_DAY));
                mcurrentTime.set(Calendar.MINUTE, calCurrent.get(Calendar.MINUTE));
            }
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(activity, (timePicker, selectedHour, selectedMinute) -> {
                // The new value is today's date with the chosen hour and minute, keeping the
                // current seconds. It is saved and rescheduled without changing the enabled flag
                // or the switch.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, selectedHour);
                cal.set(Calendar.MINUTE, selectedMinute);

                AppHelper.saveStringPref("time_noty", "" + cal.getTimeInMillis(), activity, "code_pin");
                AppHelper.scheduleDailyReminder(cal.getTimeInMillis(), activity);

            }, hour, minute, true);//Yes 24 hour time
            mTimePicker.show();

        });

        layout_rate.setOnClickListener(v -> {
            openPlayStore();

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        ButterKnife.bind(this, rootView);

        intentFilter = new IntentFilter("action.get.pin");
        activity.registerReceiver(pinReceiver, intentFilter);

        String code_pin = AppHelper.getStringPref("code_pin", activity, "code_pin");
        boolean time_noty_bool = AppHelper.getBooleanPref("time_noty_bool", activity, "code_pin");

        // The checked-change listener is attached later, in setupListeners, so restoring the
        // switch state here triggers no saving or scheduling.
        switch_noty.setChecked(time_noty_bool);

        if (time_noty_bool) {
            layout_everyday.setVisibility(View.VISIBLE);
        }

        // A non-empty stored PIN shows the PIN switch as on. The PIN row opens KeybroadActivity,
        // and the switch itself has no listener.
        if (code_pin.length() > 0) {
            switch_pin.setChecked(true);

        } else {
            switch_pin.setChecked(false);

        }
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering, such as the receiver not being registered, is only
            // logged.
            activity.unregisterReceiver(pinReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same empty-means-off rule as onCreateView on each broadcast, and any exception is
     * only logged.
     */
    private final BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String code_pin = AppHelper.getStringPref("code_pin", activity, "code_pin");
                if (code_pin.length() > 0) {
                    switch_pin.setChecked(true);

                } else {
                    switch_pin.setChecked(false);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    };
}
