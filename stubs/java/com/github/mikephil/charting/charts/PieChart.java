// Stand-in for MPAndroidChart (not served here): a pie chart. Draws the slices as arcs in the set's
// colours (clockwise from the top), the hole and its translucent ring, the slice values (as a share
// of the total with percent values on) and labels, the centre text, and the slices' legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Sums the slices' absolute values, then draws each slice as a wedge of its share of 360 degrees,
 * clockwise from the top. The hole and translucent ring are painted over the slices, then value
 * and label text at each wedge's middle angle, then the centre text. The circle is sized only in
 * calculateOffsets, so that must run before drawChart, or the radius is zero. No slices or slice
 * text are drawn when the total is zero, NaN or infinite. The legend gets one item per slice, in
 * that slice's colour.
 */
public class PieChart extends Chart<PieData> {
    private final RectF circle = new RectF();
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows each slice's share of the total (0 to 100) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Old name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int j = 0; j < set.getEntryCount(); j++) {
            items.add(new LegendItem(set.getEntryForIndex(j).getLabel(), set.getColor(j)));
        }
        return items;
    }

    @Override
    protected void calculateOffsets(RectF area) {
        mViewPortHandler.restrainViewPort(area.left, area.top,
                mViewPortHandler.getChartWidth() - area.right, mViewPortHandler.getChartHeight() - area.bottom);
        float radius = Math.min(area.width(), area.height()) / 2f;
        circle.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) total += Math.abs(set.getEntryForIndex(j).getValue());
        boolean drawable = total > 0f && !Float.isNaN(total) && !Float.isInfinite(total);
        float radius = circle.width() / 2f;
        float cx = circle.centerX();
        float cy = circle.centerY();

        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        if (drawable) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                float sweep = Math.abs(set.getEntryForIndex(j).getValue()) / total * 360f;
                if (Float.isNaN(sweep)) continue;
                mPaint.setColor(set.getColor(j));
                canvas.drawArc(circle, angle, sweep, true, mPaint);
                angle += sweep;
            }
        }
        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, mPaint);
        }

        if (drawable) {
            float textRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            angle = 270f;
            for (int j = 0; j < set.getEntryCount(); j++) {
                PieEntry e = set.getEntryForIndex(j);
                float sweep = Math.abs(e.getValue()) / total * 360f;
                if (Float.isNaN(sweep)) continue;
                double mid = Math.toRadians(angle + sweep / 2f);
                angle += sweep;
                float x = cx + (float) Math.cos(mid) * textRadius;
                float y = cy + (float) Math.sin(mid) * textRadius;
                boolean drawValue = set.isDrawValuesEnabled();
                boolean drawLabel = drawEntryLabels && e.getLabel() != null;
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                float lineHeight = mTextPaint.getFontSpacing();
                if (drawValue) {
                    float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                    String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setColor(set.getValueTextColor(j));
                    if (text != null) canvas.drawText(text, x, drawLabel ? y : y + lineHeight / 3f, mTextPaint);
                    mTextPaint.setTypeface(null);
                }
                if (drawLabel) {
                    mTextPaint.setColor(Color.WHITE);
                    mTextPaint.setTextSize(dp(13f));
                    canvas.drawText(e.getLabel(), x, drawValue ? y + lineHeight : y, mTextPaint);
                }
            }
        }

        if (centerText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12f));
            canvas.drawText(centerText.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }
    }
}
