// Stand-in for MPAndroidChart (not served here): the base of the charts with an x axis and a left
// and right y axis (BarChart, LineChart). Draws the grid, the axis lines and labels, and maps the
// data's values to pixels of the content rectangle; a tap selects the nearest entry. Zoom, drag and
// grid-background settings are not acted on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private int maxVisibleCount = 100;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** Value labels are drawn only while the data has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    protected boolean valuesFit() {
        return mData.getEntryCount() < maxVisibleCount;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    protected float pixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mViewPortHandler.contentLeft() + (x - mXAxis.getAxisMinimum()) / range * mViewPortHandler.contentWidth();
    }

    /** Pixel of a data value; the data sets are drawn against the left axis. */
    protected float pixelY(float y) {
        // The library instead draws each set against whichever axis the set's own axis dependency
        // names.
        return pixelY(y, mAxisLeft);
    }

    private float pixelY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mViewPortHandler.contentBottom() - (y - axis.getAxisMinimum()) / range * mViewPortHandler.contentHeight();
    }

    /**
     * The label positions of an axis: about getLabelCount() of them a round step apart (at least
     * the granularity when that is on), or exactly that many when forced; centred labels sit half
     * a step later.
     */
    protected float[] computeAxisValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        double range = Math.abs((double) max - min);
        if (range == 0 || Double.isInfinite(range) || Double.isNaN(range)) return new float[0];
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) values[i] = (float) (min + range / (count - 1) * i);
            return values;
        }
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        // The step here is only 1, 2 or 5 times a power of ten, or the next power of ten. The
        // library rounds the raw step to one significant digit, so it can also step by 3 or 4, and
        // turns only a leading digit above 5 into 10.
        double step = (residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) step = axis.getGranularity();
        double offset = axis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        double first = Math.ceil(min / step) * step + offset;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = (float) (first + step * i) + 0f; // + 0f turns -0 into 0
        return values;
    }

    private boolean showsYLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxYLabelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (float v : computeAxisValues(axis)) {
            max = Math.max(max, mTextPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return max + dp(4f);
    }

    @Override
    protected void calculateOffsets(RectF area) {
        float left = showsYLabels(mAxisLeft) ? maxYLabelWidth(mAxisLeft) : 0f;
        float right = showsYLabels(mAxisRight) ? maxYLabelWidth(mAxisRight) : 0f;
        float top = 0f;
        float bottom = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = mTextPaint.getFontSpacing() + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom = labelHeight;
            else top = labelHeight;
        }
        mViewPortHandler.restrainViewPort(area.left + left, area.top + top,
                mViewPortHandler.getChartWidth() - area.right + right,
                mViewPortHandler.getChartHeight() - area.bottom + bottom);
    }

    protected abstract void drawData(Canvas canvas);

    /** Marks the selected entry and sets the highlight's draw position. */
    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        float[] xValues = computeAxisValues(mXAxis);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setGridPaint(mXAxis);
            for (float x : xValues) canvas.drawLine(pixelX(x), content.top, pixelX(x), content.bottom, mPaint);
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            setGridPaint(axis);
            for (float y : computeAxisValues(axis)) {
                canvas.drawLine(content.left, pixelY(y, axis), content.right, pixelY(y, axis), mPaint);
            }
        }
        mPaint.setPathEffect(null);

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        if (mHighlight != null) drawHighlight(canvas, mHighlight);
        canvas.restoreToCount(saved);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        if (mAxisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);

        drawXLabels(canvas, xValues, content);
        drawYLabels(canvas, mAxisLeft, content);
        drawYLabels(canvas, mAxisRight, content);
    }

    private void setGridPaint(AxisBase axis) {
        mPaint.setColor(axis.getGridColor());
        mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        mPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawXLabels(Canvas canvas, float[] values, RectF content) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float gap = dp(4f);
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + gap - mTextPaint.ascent() : content.top - gap - mTextPaint.descent();
        for (float x : values) {
            float px = pixelX(x);
            if (px < content.left - 1f || px > content.right + 1f) continue;
            String label = mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            if (label != null) canvas.drawText(label, px, y, mTextPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, RectF content) {
        if (!showsYLabels(axis)) return;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float gap = dp(4f);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - gap : content.right + gap;
        float center = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (float y : computeAxisValues(axis)) {
            String label = axis.getValueFormatter().getFormattedValue(y, axis);
            if (label != null) canvas.drawText(label, x, pixelY(y, axis) + center, mTextPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        if (!content.contains(x, y)) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Only the horizontal distance counts, and a later entry replaces the best one
                // only when strictly closer, so at a shared x the first set wins. The library also
                // weighs the vertical distance when choosing among sets.
                float distance = Math.abs(pixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
