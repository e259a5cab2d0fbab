// Stand-in for MPAndroidChart (not served here): a line chart. Draws each set as a path through
// its points in the set's colour and width (dashed if asked), circles at the points, the area down
// to the fill formatter's line when filling is on, and the values when they are on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each non-empty set as straight segments through its points, with optional fill, circles
 * and value text; a highlight becomes crosshairs through the selected point.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) continue;
            Path line = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) line.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else line.lineTo(pixelX(e.getX()), pixelY(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this)
                        : Math.max(mAxisLeft.getAxisMinimum(), Math.min(0f, mAxisLeft.getAxisMaximum()));
                Path fill = new Path(line);
                fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), pixelY(fillY));
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), pixelY(fillY));
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // Only the set's first colour is used, unlike MPAndroidChart, which colours each
            // segment by entry when a set has several colours.
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, mPaint);
            mPaint.setPathEffect(null);

            mPaint.setStyle(Paint.Style.FILL);
            float radius = dp(set.getCircleRadius());
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                mPaint.setColor(set.getCircleColor(j));
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), radius / 2f, mPaint);
                }
            }

            if (!set.isDrawValuesEnabled() || !valuesFit()) continue;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTypeface(set.getValueTypeface());
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text == null) continue;
                mTextPaint.setColor(set.getValueTextColor(j));
                canvas.drawText(text, pixelX(e.getX()), pixelY(e.getY()) - radius - dp(4f), mTextPaint);
            }
            mTextPaint.setTypeface(null);
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        RectF content = mViewPortHandler.getContentRect();
        float x = pixelX(h.getX());
        float y = pixelY(h.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        // A fixed colour and 1dp width, unlike MPAndroidChart, which uses the set's highlight
        // colour and line width.
        mPaint.setColor(Color.rgb(255, 187, 115));
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setPathEffect(mData.getDataSetByIndex(h.getDataSetIndex()).getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        canvas.drawLine(content.left, y, content.right, y, mPaint);
        mPaint.setPathEffect(null);
        h.setDraw(x, y);
    }
}
