/*
 * Formats chart values and axis labels as short numbers with a magnitude suffix. Both interface
 * methods share formatCompact, which writes the value in engineering notation, swaps the two-digit
 * exponent for k, m, b or t, then trims digits until the text fits. Zero and negative values get
 * an empty label.
 */
package com.landeria.moneyoi.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class CompactNumberFormatter implements IValueFormatter, IAxisValueFormatter {
    private static String[] suffixes = {"", "k", "m", "b", "t"};
    private DecimalFormat decimalFormat = new DecimalFormat("###E00");
    private String suffix = "";

    private String formatCompact(double value) {
        String compactedValue = "" + value;
        try {
            // Values below 1 skip the exponent path, so the exponent read below is never negative.
            if (value < 1) {
                return new DecimalFormat("0.###").format(value);
            }
            compactedValue = decimalFormat.format(value);
            // two-digit exponent at the end of the formatted value
            int i = 10 * Character.getNumericValue(compactedValue.charAt(compactedValue.length() - 2))
                    + Character.getNumericValue(compactedValue.charAt(compactedValue.length() - 1));
            // An exponent of 03 gives i = 3 and index 1, so k; an exponent of 15 or more overruns
            // the array, and the catch returns the string still in exponent form.
            compactedValue = compactedValue.replaceAll("E[0-9][0-9]", suffixes[i / 3]);

            // Each pass drops the second-to-last character and keeps the suffix: 123.4k is six
            // characters and becomes 123.k, which the pattern still matches, so it becomes 123k.
            while (compactedValue.length() > 5 || compactedValue.matches("[0-9]+\\.[a-z]")) {
                compactedValue = compactedValue.substring(0, compactedValue.length() - 2) + compactedValue.substring(compactedValue.length() - 1);
            }
            return compactedValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compactedValue;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value > 0) {
            return formatCompact(value) + suffix;
        } else {
            return "";
        }
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value > 0) {
            return formatCompact(value) + suffix;
        } else {
            return "";
        }
    }

}
