package com.landeria.moneyoi.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Semibold TextView with a fixed size of 18sp. The tree holds no semibold font, so it is TVBold
 * (fonts/Nunito-Bold.ttf) at that size.
 */
public class TVSemibolde18 extends TVBold {

    public TVSemibolde18(Context context) {
        this(context, null);
    }

    public TVSemibolde18(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVSemibolde18(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so it overrides any textSize given in XML.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
}
