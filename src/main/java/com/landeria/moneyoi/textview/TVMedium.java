/*
 * TextView that draws its text in Nunito-Medium from the app assets; the font is set after super,
 * so it replaces any typeface from XML.
 */
package com.landeria.moneyoi.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TVMedium extends AppCompatTextView {


    /**
     * Shared by every instance: the first view to be constructed loads the asset, and later views
     * reuse it.
     */
    private static Typeface typeface;

    public TVMedium(Context context) {
        this(context, null);
    }

    public TVMedium(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Medium.ttf");
        }
        setTypeface(typeface);

    }
}
