/*
 * TextView set to Nunito-Medium at the sp16 size that also takes start, top, end and bottom
 * drawables from the CustomTextView attribute set. The one- and two-argument constructors chain
 * into the three-argument one. That constructor reads the drawables through initAttrs, then sets
 * the shared typeface and the text size. Typeface and size are set after super, so they replace
 * whatever XML gives.
 */
package com.landeria.moneyoi.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.landeria.moneyoi.R;

import androidx.appcompat.content.res.AppCompatResources;

public class TVMedium16 extends AppCompatTextView {


    /**
     * Shared by every instance; loaded once by the first view and reused.
     */
    private static Typeface typeface;

    public TVMedium16(Context context) {
        this(context, null);
    }

    public TVMedium16(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The chained constructor has already run initAttrs; this call reads the same attributes
        // again and sets the same drawables.
        initAttrs(context, attrs);
    }

    public TVMedium16(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawables are applied before the typeface and size; the order has no effect, since
        // neither of those calls touches the compound drawables.
        initAttrs(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Medium.ttf");
        }
        setTypeface(typeface);
        // getDimensionPixelSize already converts the dimen to pixels, hence COMPLEX_UNIT_PX; a
        // 10sp dimen at scale 2.0 gives 20 px and is not scaled again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp16));
    }

    /**
     * Reads the compound drawables from CustomTextView by their styleable indexes. With null attrs
     * it does nothing.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Only CustomTextView attributes are resolved; when none of them is set, all four
            // drawables are null, and the setter below then clears any compound drawables that
            // super applied.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // Only drawableTop has an initialiser; the other three are assigned in both branches,
            // which the compiler requires before they are used.
            Drawable drawableEnd, drawableBottom, drawableStart, drawableTop = null;
            // From API 21 drawables come straight from the TypedArray. Below that, resource ids
            // are resolved through AppCompatResources, and -1 marks an unset attribute.
            if (Build.VERSION.SDK_INT >= 21) {
                drawableStart = typedArray.getDrawable(R.styleable.CustomTextView_drawableStartCompat);
                drawableEnd = typedArray.getDrawable(R.styleable.CustomTextView_drawableEndCompat);
                drawableBottom = typedArray.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);
                drawableTop = typedArray.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
            } else {
                final int drawableStartId = typedArray.getResourceId(R.styleable.CustomTextView_drawableStartCompat, -1);
                final int drawableEndId = typedArray.getResourceId(R.styleable.CustomTextView_drawableEndCompat, -1);
                final int drawableBottomId = typedArray.getResourceId(R.styleable.CustomTextView_drawableBottomCompat, -1);
                final int drawableTopId = typedArray.getResourceId(R.styleable.CustomTextView_drawableTopCompat, -1);

                drawableStart = (drawableStartId != -1) ? AppCompatResources.getDrawable(context, drawableStartId) : null;
                drawableEnd = (drawableEndId != -1) ? AppCompatResources.getDrawable(context, drawableEndId) : null;
                drawableBottom = (drawableBottomId != -1) ? AppCompatResources.getDrawable(context, drawableBottomId) : null;
                drawableTop = (drawableTopId != -1) ? AppCompatResources.getDrawable(context, drawableTopId) : null;
            }
            // The relative setter places start and end by layout direction, so in a right-to-left
            // layout the start drawable sits on the right; each drawable keeps its intrinsic size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom);
            // recycle hands the TypedArray back for reuse, so it must come after the last read
            // from it.
            typedArray.recycle();
        }
    }
}
