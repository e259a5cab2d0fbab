package com.landeria.moneyoi.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Semibold TextView. The tree holds no semibold font, so it uses fonts/Nunito-Bold.ttf like
 * TVBold. The Typeface is cached statically after the first load.
 */
public class TVSemibolde extends AppCompatTextView {


    private static Typeface typeface;

    public TVSemibolde(Context context) {
        this(context, null);
    }

    public TVSemibolde(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVSemibolde(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Bold.ttf");
        }
        setTypeface(typeface);
    }
}
