package com.landeria.moneyoi.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Semibold TextView with a fixed size taken from R.dimen.sp14. The tree holds no semibold font, so
 * it is TVBold14 (fonts/Nunito-Bold.ttf).
 */
public class TVSemibolde14 extends TVBold14 {

    public TVSemibolde14(Context context) {
        super(context);
    }

    public TVSemibolde14(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVSemibolde14(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
