package com.landeria.moneyoi.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Semibold TextView with a fixed size of 18sp. The tree holds no semibold font, so it uses
 * fonts/Nunito-Bold.ttf like TVBold. The Typeface is cached statically after the first load.
 */
public class TVSemibolde18 extends AppCompatTextView {


    private static Typeface typeface;

    public TVSemibolde18(Context context) {
        this(context, null);
    }

    public TVSemibolde18(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVSemibolde18(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Bold.ttf");
        }
        setTypeface(typeface);
        // Runs after super, so it overrides any textSize given in XML.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }
}
