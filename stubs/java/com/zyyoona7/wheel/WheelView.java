// Stand-in for zyyoona7 WheelView (not served here): a vertical picker over a list of items. Shows
// the selected item in the middle with two neighbours above and below; dragging scrolls it, and on
// release (or a tap on a row) the nearest item is selected and reported to the listener.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private float scrollOffset;
    private float downY;
    private float lastY;
    private int normalItemTextColor = Color.DKGRAY;
    private int selectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener<T> onItemSelectedListener;

    /**
     * XML attributes are ignored here. Text size, colours and the five visible rows come only from
     * the defaults and setters, while the library's WheelView reads them from its styleable
     * attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, getResources().getDisplayMetrics()));
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        scrollOffset = 0f;
        requestLayout();
        invalidate();
    }

    /** Text size in sp when isSp, else in dp. */
    public void setTextSize(float textSize, boolean isSp) {
        paint.setTextSize(TypedValue.applyDimension(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP,
                textSize, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    /** Selects the item at position (kept within the list) and reports it to the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0f;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
        }
    }

    private float itemHeight() {
        return paint.getFontSpacing() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0f;
        for (T item : data) maxText = Math.max(maxText, paint.measureText(String.valueOf(item)));
        int width = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2f;
        int middle = nearestPosition();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selectedPosition) * itemHeight + scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == middle ? selectedItemTextColor : normalItemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + textOffset, paint);
        }
        paint.setColor(selectedItemTextColor);
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    /** The item nearest the middle at the current drag offset. */
    private int nearestPosition() {
        int position = selectedPosition - Math.round(scrollOffset / itemHeight());
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                scrollOffset = Math.max(-(data.size() - 1 - selectedPosition) * itemHeight,
                        Math.min(selectedPosition * itemHeight, scrollOffset));
                invalidate();
                return true;
            // No velocity is tracked, so a quick swipe stops where the finger leaves and snaps to
            // the nearest item. The library's wheel keeps flinging with momentum before it
            // settles.
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(event.getY() - downY) < itemHeight() / 4f) {
                    target = selectedPosition + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    performClick();
                } else {
                    target = nearestPosition();
                }
                setSelectedItemPosition(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0f;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
