package com.landeria.moneyoi.keybroad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The calculator display as the data-binding layouts name it; the same view as
 * FormattedNumberEditText, which screens also look it up as.
 */
public class CalculatorEditText extends FormattedNumberEditText {

    public CalculatorEditText(Context context) {
        super(context);
    }

    public CalculatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
