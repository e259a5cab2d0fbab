/*
 * TextView that draws its text in Mali-Regular from the app assets; the font is set after super,
 * so it replaces any typeface from XML.
 */
package com.landeria.moneyoi.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TVMaliRegular extends AppCompatTextView {


    /**
     * Shared by every instance: the first view to be constructed loads the asset, and later views
     * reuse it.
     */
    private static Typeface typeface;

    public TVMaliRegular(Context context) {
        this(context, null);
    }

    public TVMaliRegular(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVMaliRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Mali-Regular.ttf");
        }
        setTypeface(typeface);

    }
}
