// Stand-in for com.xlythe:math-library (not served): the calculator's locale symbols.
// rebuildConstants() takes the decimal point from the default locale; the matrix separator is ','
// unless the decimal point is ',' (then ' '), so the two never clash.
package com.xlythe.math;

import java.text.DecimalFormatSymbols;

public final class Constants {
    public static char DECIMAL_POINT = '.';
    public static char MATRIX_SEPARATOR = ',';

    public static void rebuildConstants() {
        DECIMAL_POINT = new DecimalFormatSymbols().getDecimalSeparator();
        MATRIX_SEPARATOR = DECIMAL_POINT == ',' ? ' ' : ',';
    }
}
