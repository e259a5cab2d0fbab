package com.landeria.moneyoi.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Semibold TextView. The tree holds no semibold font, so it is TVBold (fonts/Nunito-Bold.ttf).
 */
public class TVSemibolde extends TVBold {

    public TVSemibolde(Context context) {
        super(context);
    }

    public TVSemibolde(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVSemibolde(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
