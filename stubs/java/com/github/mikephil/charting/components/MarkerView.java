// Stand-in for MPAndroidChart (not served here): a marker made of an inflated layout. Subclasses
// fill its views in refreshContent and may move it with getOffset; it is kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF offset = new MPPointF();
    private final MPPointF drawOffset = new MPPointF();
    private WeakReference<Chart<?>> chartRef;

    /** Inflates layoutResource into this view and sizes it to its content. */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** The chart whose bounds the marker stays within. */
    public void setChartView(Chart<?> chart) {
        chartRef = new WeakReference<>(chart);
    }

    /** Where the marker's top left corner goes, relative to the selected point. */
    public MPPointF getOffset() {
        return offset;
    }

    private MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF wanted = getOffset();
        drawOffset.x = wanted.x;
        drawOffset.y = wanted.y;
        Chart<?> chart = chartRef == null ? null : chartRef.get();
        if (chart != null) {
            if (posX + drawOffset.x < 0) drawOffset.x = -posX;
            else if (posX + getWidth() + drawOffset.x > chart.getWidth()) drawOffset.x = chart.getWidth() - posX - getWidth();
            if (posY + drawOffset.y < 0) drawOffset.y = -posY;
            else if (posY + getHeight() + drawOffset.y > chart.getHeight()) drawOffset.y = chart.getHeight() - posY - getHeight();
        }
        return drawOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffsetForDrawingAtPoint(posX, posY);
        int saved = canvas.save();
        canvas.translate(posX + o.x, posY + o.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
