/*
 * Shows the app's general settings screen and keeps its switches and labels in step with
 * preferences read and written through AppHelper. onCreate inflates the layout, binds views,
 * registers two broadcast receivers and fills each control from stored preferences.
 * setupClickListeners then wires rows that either open another settings activity or change a
 * preference in place. The PIN switch is refreshed by an "action.get.pin" broadcast, a
 * language-change broadcast recreates the whole screen, and the money type label is reread on
 * every resume. Both receivers registered in onCreate are unregistered in onDestroy.
 */
package com.landeria.moneyoi.activity;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.Calendar;

import unnamed.ActivitySettingsBinding;
import es.dmoral.toasty.Toasty;

public class CommonSettingActivity extends BaseActivity {

    /**
     * Data binding for the same layout; it supplies timeView, moneyTypeView and languageView,
     * while the ButterKnife fields below cover the other views.
     */
    private ActivitySettingsBinding binding;

    @BindView(R.id.switch_pin)
    SwitchCompat switch_pin;
    @BindView(R.id.layout_pin)
    ConstraintLayout layout_pin;
    @BindView(R.id.layout_touchid)
    ConstraintLayout layout_touchid;
    @BindView(R.id.layout_choose_type)
    ConstraintLayout layout_choose_type;
    @BindView(R.id.layout_language)
    ConstraintLayout layout_language;
    @BindView(R.id.layout_restore_settings)
    ConstraintLayout layout_restore_settings;
    @BindView(R.id.image_back)
    ImageButton imageBack;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.switch_noty)
    SwitchCompat switch_noty;
    @BindView(R.id.switch_touchid)
    SwitchCompat switch_touchid;
    @BindView(R.id.layout_everyday)
    ConstraintLayout layout_everyday;
    @BindView(R.id.txt_verion)
    TextView txt_verion;


    /**
     * Kept as fields only so they can be passed to registerReceiver in onCreate.
     */
    private IntentFilter pinFilter;
    private IntentFilter languageFilter;

    /**
     * Handles the "action.get.pin" broadcast by rereading the stored PIN under "code_pin": a
     * non-empty value checks switch_pin and an empty one unchecks it. Exceptions are printed
     * rather than thrown, so a bad preference can't crash the receiver.
     */
    private final BroadcastReceiver pinStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if(AppHelper.getStringPref("code_pin", CommonSettingActivity.this, "code_pin").length() > 0) {
                    switch_pin.setChecked(true);
                }else{
                    switch_pin.setChecked(false);

                }

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    /**
     * Recreates the activity on "action.change.language", so every string and label, including the
     * language name, is reloaded from resources.
     */
    private final BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                recreate();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Set when the user touches the notification switch, so programmatic changes are ignored
    private boolean notyTouched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from data binding, and ButterKnife.bind below must run after it
        // because it looks up views in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_setting);
        languageFilter = new IntentFilter("action.change.language");
        registerReceiver(languageReceiver, languageFilter);

        // Every @BindView field is null until this call, so nothing above it may touch them.
        ButterKnife.bind(this);

        textView.setText(getResources().getString(R.string.st_common_setting));

        // Registered only after binding because its receiver writes to switch_pin.
        pinFilter = new IntentFilter("action.get.pin");
        registerReceiver(pinStatusReceiver, pinFilter);

        // Uses the same rule as pinStatusReceiver: a non-empty stored PIN means the PIN lock is
        // shown as on.
        if(AppHelper.getStringPref("code_pin", CommonSettingActivity.this, "code_pin").length() > 0) {
            switch_pin.setChecked(true);
        }else{
            switch_pin.setChecked(false);
        }

        // Stays empty if the package lookup fails, so the label then shows only the version prefix
        // and a space.
        String versionName = "";
        try {
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        txt_verion.setText(getResources().getString(R.string.st_version) + " " + versionName);

        boolean touchIdChedked = AppHelper.getBooleanPref("code_touchid", this, "code_pin");
        // This only turns the switch on; when the pref is false, the switch keeps its layout
        // default.
        if (touchIdChedked) switch_touchid.setChecked(touchIdChedked);

        boolean notyChecked = AppHelper.getBooleanPref("time_noty_bool", this, "code_pin");
        // Set before setupClickListeners attaches the change listener, so this neither schedules
        // nor cancels a reminder.
        switch_noty.setChecked(notyChecked);

        setupClickListeners();

        // Set language value
        refreshLanguageName();

        // Set money type
        refreshMoneyType();

        // The reminder time is stored as a millisecond timestamp string and is shown formatted;
        // nothing is shown when none was saved.
        String timeNoty = AppHelper.getStringPref("time_noty", this, "code_pin");
        if (timeNoty.length() > 0) {
            binding.timeView.setText(AppHelper.formatTime(Long.valueOf(timeNoty)));
        }
    }

    /**
     * Wires every row and switch; called once from onCreate after the initial switch states are
     * set.
     */
    private void setupClickListeners() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        layout_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonSettingActivity.this, ChooseLanguageTypeActivity.class);
                startActivity(intent);
                AppHelper.slideInTransition(CommonSettingActivity.this);
            }
        });
        layout_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonSettingActivity.this, KeybroadActivity.class);
                startActivity(intent);
                AppHelper.slideInTransition(CommonSettingActivity.this);
            }
        });
        layout_touchid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fingerprint toggling needs API 23 or later, fingerprint hardware, the
                // USE_FINGERPRINT permission and at least one enrolled fingerprint; failing any of
                // these falls through to the error toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                        if (androidx.core.content.ContextCompat.checkSelfPermission(CommonSettingActivity.this,
                                Manifest.permission.USE_FINGERPRINT)
                                == PackageManager.PERMISSION_GRANTED
                                && fingerprintManager.hasEnrolledFingerprints()) {
                            // With a PIN already set, the click flips the stored flag and the
                            // switch together; without one, the user is sent to set a PIN and the
                            // flag is left unchanged.
                            if (AppHelper.getStringPref("code_pin", CommonSettingActivity.this, "code_pin").length() > 0) {
                                if (AppHelper.getBooleanPref("code_touchid", CommonSettingActivity.this, "code_pin")) {
                                    switch_touchid.setChecked(false);
                                    AppHelper.saveBooleanPref("code_touchid", false, CommonSettingActivity.this, "code_pin");
                                } else {
                                    switch_touchid.setChecked(true);
                                    AppHelper.saveBooleanPref("code_touchid", true, CommonSettingActivity.this, "code_pin");
                                }
                            } else {
                                Intent intent = new Intent(CommonSettingActivity.this, KeybroadActivity.class);
                                startActivity(intent);
                                AppHelper.slideInTransition(CommonSettingActivity.this);
                            }
                            // Skips the error toast for both handled cases.
                            return;
                        }
                    }
                }
                Toasty.error(CommonSettingActivity.this, getResources().getString(R.string.st_first_enable)).show();
            }
        });
        layout_choose_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonSettingActivity.this, ChooseMoneyTypeActivity.class);
                startActivity(intent);
                AppHelper.slideInTransition(CommonSettingActivity.this);
            }
        });
        switch_noty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notyTouched = true;
                // Returning false lets the switch still handle the touch and toggle, which then
                // fires onCheckedChanged with notyTouched set.
                return false;
            }
        });
        switch_noty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    // Ignores changes made by setChecked calls, which change the state without a
                    // touch.
                    if (!notyTouched) {
                        return;
                    }
                    // Cleared at once so that only the one change following a touch is acted on.
                    notyTouched = false;
                    String setTime = "";
                    if (b) {
                        setTime = AppHelper.getStringPref("time_noty", CommonSettingActivity.this, "code_pin");
                        AppHelper.saveBooleanPref("time_noty_bool", b, CommonSettingActivity.this, "code_pin");

                        // Enabling with no saved time stores the current moment and schedules from
                        // it, so the daily reminder defaults to the hour and minute at which the
                        // switch was turned on.
                        if (setTime.length() <= 0) {
                            AppHelper.saveStringPref("time_noty", "" + Calendar.getInstance().getTimeInMillis(), CommonSettingActivity.this, "code_pin");
                            setTime = "" + Calendar.getInstance().getTimeInMillis();
                        }

                        AppHelper.scheduleDailyReminder(Long.valueOf(setTime), CommonSettingActivity.this);

                    } else {
                        AppHelper.saveBooleanPref("time_noty_bool", b, CommonSettingActivity.this, "code_pin");
                        AppHelper.cancelDailyReminder(CommonSettingActivity.this);
                    }
                } catch (NumberFormatException e) {
                    // Long.valueOf throws this when the stored time is not a number; the change
                    // then ends without scheduling, after time_noty_bool has already been saved.
                    e.printStackTrace();
                }
            }
        });

        layout_everyday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String setTime = AppHelper.getStringPref("time_noty", CommonSettingActivity.this, "code_pin");


                // The picker opens at the saved hour and minute, or at the current time when none
                // is saved; for example, a stored timestamp at 07:30 on any day gives hour 7,
                // minute 30.
                Calendar calendar = Calendar.getInstance();
                Calendar showCal = Calendar.getInstance();
                if (setTime.length() > 0) {
                    calendar.setTimeInMillis(Long.valueOf(setTime));

                    showCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
                    showCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));

                }
                int hour = showCal.get(Calendar.HOUR_OF_DAY);
                int minute = showCal.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(CommonSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {

                        // Gives today's date with the chosen hour and minute, while seconds and
                        // milliseconds keep their current values; picking 21:05 stores today at
                        // 21:05 plus the current seconds.
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, i);
                        c.set(Calendar.MINUTE, i1);

                        AppHelper.saveStringPref("time_noty", "" + c.getTimeInMillis(), CommonSettingActivity.this, "code_pin");
                        // The new time is always saved but scheduled only when reminders are on;
                        // otherwise it is used the next time the switch is turned on.
                        if (switch_noty.isChecked()) {
                            AppHelper.scheduleDailyReminder(c.getTimeInMillis(), CommonSettingActivity.this);
                        }

                    }
                }, hour, minute, true);
                timePickerDialog.show();

            }
        });

        layout_restore_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommonSettingActivity.this, FactoryResetActivity.class);
                startActivity(intent);
                AppHelper.slideInTransition(CommonSettingActivity.this);
            }
        });
    }

    /**
     * Called from onCreate and on every onResume, so the label picks up a currency chosen in
     * ChooseMoneyTypeActivity when the user comes back.
     */
    private void refreshMoneyType() {
        // Set money type
        String type = AppHelper.getStringPref("money_type_v2", this, "code_pin");
        binding.moneyTypeView.setText(type);
    }

    /**
     * list_lang_value and list_lang are parallel arrays: the index of the stored code in the
     * first, matched ignoring case, selects the display name in the second. If lang[2] matches,
     * displayLang[2] is shown; with no match the label is left unchanged.
     */
    private void refreshLanguageName() {
        String selectedLange = AppHelper.getStringPref("lang_value", this, "code_pin");
        String[] lang = getResources().getStringArray(R.array.list_lang_value);
        String[] displayLang = getResources().getStringArray(R.array.list_lang);

        for (int i = 0; i < lang.length; i++) {
            if (lang[i].equalsIgnoreCase(selectedLange)) {
                binding.languageView.setText(displayLang[i]);
                break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed finishes the activity, so the slide-back transition
        // covers the exit.
        AppHelper.slideBackTransition(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed rather than thrown, so destruction still
        // completes.
        try {
            unregisterReceiver(pinStatusReceiver);
            unregisterReceiver(languageReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the money type is reread on resume; language changes arrive through
        // languageReceiver instead.
        refreshMoneyType();
    }
}
