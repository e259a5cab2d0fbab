/*
 * Overrides format to print a chart value with grouping and at most two decimals followed by a
 * fixed suffix; for example 1234.5 with suffix % gives 1,234.5% where grouping uses a comma.
 */
package com.landeria.moneyoi.utils;

import java.text.DecimalFormat;

public class SuffixValueFormatter extends FloatFormatter {
    private String suffix;
    private final DecimalFormat decimalFormat;

    public SuffixValueFormatter(String suffix) {
        decimalFormat = new DecimalFormat("####,###,###.##");
        this.suffix = suffix;
    }

    @Override
    public String format(float value) {
        return decimalFormat.format(value) + suffix;
    }
}
