/*
 * Shows a bottom-sheet month-and-year picker and reports the chosen month and year through a
 * callback. newInstance stores the starting year and month in the fragment arguments. onCreateView
 * reads them, starts the DatePicker on day 1, and copies every picker change into the month and
 * year fields. Done passes those fields to the listener and dismisses, while Cancel only
 * dismisses. The day spinner is hidden through system resource ids on API 21 and up, and otherwise
 * by reflecting over the picker's own fields.
 */
package com.landeria.moneyoi.utils;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landeria.moneyoi.R;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Locale;

public class DatePickerDialog2 extends BottomSheetDialogFragment {

    /**
     * Set through setListener; it must be set before Done is tapped, because the click handler
     * calls it without a check.
     */
    private OnDateSelectedListener listener;
    /**
     * Zero-based month as DatePicker reports it, 0 to 11; starts from the argument and is
     * overwritten on each picker change.
     */
    private int month;

    private int year;

    public DatePickerDialog2() {
    }

    /**
     * onCreateView reads year and month from these arguments, so an instance made with the bare
     * constructor has none to read.
     */
    public static DatePickerDialog2 newInstance(int year, int month) {
        DatePickerDialog2 datePicker = new DatePickerDialog2();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        datePicker.setArguments(args);
        return datePicker;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Sets the process-wide default locale to the current configuration's locale before the
        // picker is inflated.
        Locale.setDefault(getResources().getConfiguration().locale);
        View                              view  = inflater.inflate(R.layout.layout_date, container, false);
        year = getArguments().getInt("year");
        month = getArguments().getInt("month");

        final DatePicker picker = view.findViewById(R.id.date_picker);
        TextView         txtOk  = view.findViewById(R.id.txt_done);
        TextView         txtCancel  = view.findViewById(R.id.txt_cancel);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order is month then year, the reverse of newInstance; if the picker
                // never changed, these are the values given to newInstance.
                listener.onDateSelected(month, year);
                dismiss();
            }
        });
        // Caps selection at the current moment, so later months cannot be scrolled to.
        picker.setMaxDate(new Date().getTime());
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Day is fixed at 1 because only month and year are reported; month 11, for example, opens
        // on the first day of the twelfth month.
        picker.init(year, month, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                DatePickerDialog2.this.month = month;
                DatePickerDialog2.this.year =  year;
            }
        });

        // Hide the day spinner so only month and year can be picked
        if (Build.VERSION.SDK_INT >= 21) {

            // getIdentifier returns 0 when the platform has no such id, and findViewById may
            // return null, so a spinner is changed only when both lookups succeed.
            int daySpinnerId = Resources.getSystem()
            .getIdentifier("day", "id", "android");
            if (daySpinnerId != 0) {
                View daySpinner = picker.findViewById(daySpinnerId);
                if (daySpinner != null) {
                    daySpinner.setVisibility(View.GONE);
                }
            }

            // Month and year spinners are forced visible through the same lookup, so only the day
            // spinner ends up gone.
            int monthSpinnerId = Resources.getSystem()
            .getIdentifier("month", "id", "android");
            if (monthSpinnerId != 0) {
                View monthSpinner = picker.findViewById(monthSpinnerId);
                if (monthSpinner != null) {
                    monthSpinner.setVisibility(View.VISIBLE);
                }
            }

            int yearSpinnerId = Resources.getSystem()
            .getIdentifier("year", "id", "android");
            if (yearSpinnerId != 0) {
                View yearSpinner = picker.findViewById(yearSpinnerId);
                if (yearSpinner != null) {
                    yearSpinner.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Below API 21 the system ids are not used; each declared field of the picker's
            // runtime class is matched by name, covering both the Picker and the Spinner naming,
            // and read after setAccessible.
            for (Field field : picker.getClass()
            .getDeclaredFields()) {
                if (field.getName()
                .equals("mDayPicker") || field.getName()
                .equals("mDaySpinner")) {
                    field.setAccessible(true);
                    Object datePicker = null;
                    try {
                        datePicker = field.get(picker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) datePicker).setVisibility(View.GONE);
                }
                if (field.getName()
                .equals("mMonthPicker") || field.getName()
                .equals("mMonthSpinner")) {
                    field.setAccessible(true);
                    Object datePicker = null;
                    try {
                        datePicker = field.get(picker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) datePicker).setVisibility(View.VISIBLE);
                }
                if (field.getName()
                .equals("mYearPicker") || field.getName()
                .equals("mYearSpinner")) {
                    field.setAccessible(true);
                    Object datePicker = null;
                    try {
                        datePicker = field.get(picker);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((View) datePicker).setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    public interface OnDateSelectedListener {

        void onDateSelected(final int month, final int year);
    }
}
