/*
 * Builds an AlertDialog around two NumberPickers laid side by side, month first, both starting at
 * today's month and year. The listener is read only when OK is pressed, so setListener may be
 * called at any time before that. Cancel just dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Picks a month and a year (ReportFragment's yearly export). OK reports them through the
 * DatePickerDialog listener as (year, month 1 to 12, day 0); the view argument is null.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * Lowest selectable year; the highest is the current year, so future years cannot be picked.
     */
    private static final int MIN_YEAR = 2000;

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        final NumberPicker monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so in March it returns 2 and the picker starts at 3,
        // matching its 1 to 12 range.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);

        final NumberPicker yearPicker = new NumberPicker(getActivity());
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            // The month is passed 1-based, for example 3 for March, unlike the
                            // 0-based month of DatePickerDialog itself, so callers must not add 1
                            // again.
                            listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
