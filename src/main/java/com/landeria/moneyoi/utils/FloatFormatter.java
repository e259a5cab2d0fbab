/*
 * Base chart formatter whose two interface methods both delegate to format, so a subclass
 * overrides format once to serve as both axis and value formatter.
 */
package com.landeria.moneyoi.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class FloatFormatter implements IAxisValueFormatter, IValueFormatter {
    public String format(float value){
        // throw null raises a NullPointerException, so calling format on this class itself fails.
        throw null;
    }

    @Deprecated
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    @Deprecated
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }
}
