// Stand-in for ViewPagerIndicator's CirclePageIndicator (not served here): one circle per page of
// a ViewPager, in a centred row; the current page's circle is filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the pager's page changes as they happen.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager's page changes from now on. */
    public void setViewPager(ViewPager view) {
        // A pager without an adapter is accepted here and shows no circles. The library's
        // setViewPager throws IllegalStateException for it.
        if (viewPager == view) return;
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private float radius() {
        return 3f * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float radius = radius();
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * radius) + getPaddingLeft() + getPaddingRight() + 2;
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom() + 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) return;
        float radius = radius();
        float step = 3f * radius;
        float rowWidth = (count - 1) * step;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            if (i == currentPage) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    /**
     * The body is empty, so the filled circle jumps only when a page is selected. The library's
     * indicator moves it along with the scroll offset unless snap is set.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
