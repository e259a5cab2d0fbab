package com.landeria.moneyoi.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Semibold TextView with a fixed size taken from R.dimen.sp16. The tree holds no semibold font, so
 * it is TVBold16 (fonts/Nunito-Bold.ttf).
 */
public class TVSemibolde16 extends TVBold16 {

    public TVSemibolde16(Context context) {
        super(context);
    }

    public TVSemibolde16(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVSemibolde16(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
