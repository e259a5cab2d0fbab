/*
 * A TextView that draws its text in the bundled Nunito Regular font and reads four custom
 * compound-drawable attributes from XML. The constructors chain down to the three-argument one,
 * which applies the cached typeface and then passes the attribute set to initAttrs. initAttrs
 * resolves the start, end, top and bottom images from the CustomTextView styleable and places them
 * by layout direction.
 */
package com.landeria.library.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landeria.library.R;

import androidx.appcompat.content.res.AppCompatResources;

public class TVRegular extends AppCompatTextView {

    /**
     * Shared by every instance: only the first construction reads the font file from assets, and
     * later views reuse this object.
     */
    private static Typeface mTypeface;

    public TVRegular(Context context) {
        this(context, null);
    }

    public TVRegular(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public TVRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mTypeface == null)
            mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Nunito-Regular.ttf");
        setTypeface(mTypeface);
        initAttrs(context, attrs);
    }

    /**
     * Does nothing when attrs is null. Any of the four attributes left unset yields a null
     * drawable, which clears that side.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Lets grab some values and then set images on text view
            TypedArray actv = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable leftImg = null;
            Drawable rightImg = null;
            Drawable bottomImg = null;
            Drawable topImg = null;

            // From API 21 the TypedArray resolves the drawables directly. Older versions read the
            // resource id and inflate it through AppCompatResources, with -1 marking a missing
            // attribute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                leftImg = actv.getDrawable(R.styleable.CustomTextView_drawableStartCompat);
                rightImg = actv.getDrawable(R.styleable.CustomTextView_drawableEndCompat);
                bottomImg = actv.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);
                topImg = actv.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
            } else {
                int drawableStartCompat = actv.getResourceId(R.styleable.CustomTextView_drawableStartCompat, -1);
                int drawableEndCompat = actv.getResourceId(R.styleable.CustomTextView_drawableEndCompat, -1);
                int drawableBottomCompat = actv.getResourceId(R.styleable.CustomTextView_drawableBottomCompat, -1);
                int drawableTopCompat = actv.getResourceId(R.styleable.CustomTextView_drawableTopCompat, -1);

                if (drawableStartCompat != -1) {
                    leftImg = AppCompatResources.getDrawable(context, drawableStartCompat);
                }
                if (drawableEndCompat != -1) {
                    rightImg = AppCompatResources.getDrawable(context, drawableEndCompat);
                }
                if (drawableBottomCompat != -1) {
                    bottomImg = AppCompatResources.getDrawable(context, drawableBottomCompat);
                }
                if (drawableTopCompat != -1) {
                    topImg = AppCompatResources.getDrawable(context, drawableTopCompat);
                }
            }

            // Relative placement puts start on the left in left-to-right layouts and on the right
            // in right-to-left ones.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(leftImg, topImg, rightImg, bottomImg);
            // The TypedArray must not be read after recycling, so this call stays after every
            // lookup above.
            actv.recycle();
        }
    }
}
