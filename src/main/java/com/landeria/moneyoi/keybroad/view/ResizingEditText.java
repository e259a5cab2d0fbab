package com.landeria.moneyoi.keybroad.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text shrinks to fit its width. The size given in XML is the largest size, half
 * of it the smallest. Each change of size is reported to the OnTextSizeChangeListener.
 */
public class ResizingEditText extends AppCompatEditText {
    private final Paint measurePaint = new TextPaint();
    private final float maxTextSize;
    private final float minTextSize;
    /** Width available to the text; 0 until the view has been measured. */
    private int widthConstraint;
    private OnTextSizeChangeListener onTextSizeChangeListener;

    public ResizingEditText(Context context) {
        this(context, null);
    }

    public ResizingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        minTextSize = maxTextSize / 2;
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        onTextSizeChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthConstraint = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        fitTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitTextSize();
    }

    /** Steps down from the largest size until the text fits the width or the smallest is reached. */
    private void fitTextSize() {
        // Also true while the superclass constructor sets the first text, before the fields exist.
        if (widthConstraint <= 0) {
            return;
        }
        String text = getText() == null ? "" : getText().toString();
        float step = Math.max(1f, (maxTextSize - minTextSize) / 10);
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        while (size > minTextSize && measurePaint.measureText(text) > widthConstraint) {
            size = Math.max(minTextSize, size - step);
            measurePaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldSize = getTextSize();
        super.setTextSize(unit, size);
        if (onTextSizeChangeListener != null && getTextSize() != oldSize) {
            onTextSizeChangeListener.onTextSizeChanged(this, oldSize);
        }
    }

    public interface OnTextSizeChangeListener {
        /** Called after the text size changed; oldSize is the previous size in pixels. */
        void onTextSizeChanged(TextView textView, float oldSize);
    }
}
