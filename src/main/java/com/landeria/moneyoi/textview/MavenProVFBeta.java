/*
 * TextView that draws its text in the DancingScriptRegular font from the app assets; the font is
 * set after super, so it replaces any typeface from XML.
 */
package com.landeria.moneyoi.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MavenProVFBeta extends AppCompatTextView {


    /**
     * Shared by every instance: the first view to be constructed loads the asset, and later views
     * reuse it without reading the file again.
     */
    private static Typeface typeface;

    public MavenProVFBeta(Context context) {
        this(context, null);
    }

    public MavenProVFBeta(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MavenProVFBeta(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DancingScriptRegular.ttf");
        }
        setTypeface(typeface);

    }
}
