// Stand-in for MPAndroidChart (not served here): a bar chart. Draws each entry as a rectangle from
// 0 to its value in its set's colour, with its formatted value above or inside the bar; several
// sets can be grouped side by side (groupBars). Full-bar highlighting is not acted on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** Groups the sets' bars side by side from fromX (see BarData.groupBars); needs data first. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
    }

    private RectF barRect(BarEntry e) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
        float top = pixelY(Math.max(e.getY(), base));
        float bottom = pixelY(Math.min(e.getY(), base));
        return new RectF(pixelX(e.getX() - half), top, pixelX(e.getX() + half), bottom);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                RectF bar = barRect(set.getEntryForIndex(j));
                if (drawBarShadow) {
                    // The shadow is always this grey; the library takes each set's bar shadow
                    // colour, whose default is this same grey.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
            }
        }
        if (!valuesFit()) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float gap = dp(4.5f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTypeface(set.getValueTypeface());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text == null || text.isEmpty()) continue;
                RectF bar = barRect(e);
                boolean positive = e.getY() >= 0;
                float y;
                if (drawValueAboveBar) y = positive ? bar.top - gap - mTextPaint.descent() : bar.bottom + gap - mTextPaint.ascent();
                else y = positive ? bar.top + gap - mTextPaint.ascent() : bar.bottom - gap - mTextPaint.descent();
                mTextPaint.setColor(set.getValueTextColor(j));
                canvas.drawText(text, bar.centerX(), y, mTextPaint);
            }
        }
        mTextPaint.setTypeface(null);
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        RectF bar = barRect(new BarEntry(h.getX(), h.getY()));
        mPaint.setStyle(Paint.Style.FILL);
        // The highlight is always translucent black; the library uses the set's highlight colour
        // and alpha, which default to the same.
        mPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(bar, mPaint);
        h.setDraw(bar.centerX(), bar.top);
    }
}
