// Stand-in for MPAndroidChart (not served here): the base of the chart views. Keeps the data the
// app sets, the description, the legend, the marker and the selection listener; draws "No chart
// data available" without data, else the subclass's chart, the legend, the description and, after
// a tap selected a value, the marker. The animate calls only redraw (no animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /** One legend row item: a form in the colour and its label. */
    protected static final class LegendItem {
        final String label;
        final int color;

        LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight mHighlight;
    private Entry highlightedEntry;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    private IMarker marker;
    private boolean drawMarkers = true;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows data; drops any selection. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        highlightedEntry = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes the data; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mHighlight = null;
        highlightedEntry = null;
        invalidate();
    }

    /** Takes the data's current values (ranges) and redraws. */
    public void notifyDataSetChanged() {
        if (!isEmpty()) calcMinMax();
        invalidate();
    }

    protected boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Works out the axis ranges from mData (charts with axes). */
    protected void calcMinMax() {
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the content rectangle of mViewPortHandler inside area (the view minus the legend). */
    protected abstract void calculateOffsets(RectF area);

    protected abstract void drawChart(Canvas canvas);

    /** The selected value at a touch point, or null. */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return null;
    }

    /** One legend item per data set with a label, in the set's first colour. */
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                // The library gives a set with several colours one form per colour, with the label
                // on the last form; here each set gets a single form in its first colour.
                items.add(new LegendItem(set.getLabel(), set.getColor(0)));
            }
        }
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float pad = dp(5f);
        RectF area = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        List<List<LegendItem>> legendLines = legend.isEnabled() ? layoutLegend(area.width()) : new ArrayList<>();
        float lineHeight = legendLineHeight();
        float legendHeight = legendLines.size() * lineHeight;
        area.bottom -= legendHeight;
        calculateOffsets(area);
        drawChart(canvas);
        // The legend is always placed along the bottom; the library can also place it at the top.
        drawLegend(canvas, legendLines, getHeight() - pad - legendHeight, lineHeight);
        drawDescription(canvas);
        if (marker != null && drawMarkers && mHighlight != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, mHighlight);
            marker.draw(canvas, mHighlight.getDrawX(), mHighlight.getDrawY());
        }
    }

    private float legendLineHeight() {
        mTextPaint.setTextSize(dp(legend.getTextSize()));
        return Math.max(dp(legend.getFormSize()), mTextPaint.getFontSpacing()) + dp(3f);
    }

    private float legendItemWidth(LegendItem item) {
        mTextPaint.setTextSize(dp(legend.getTextSize()));
        float text = item.label == null ? 0f : mTextPaint.measureText(item.label);
        return dp(legend.getFormSize()) + dp(legend.getFormToTextSpace()) + text;
    }

    private List<List<LegendItem>> layoutLegend(float maxWidth) {
        List<List<LegendItem>> lines = new ArrayList<>();
        List<LegendItem> line = null;
        float used = 0f;
        for (LegendItem item : getLegendItems()) {
            float w = legendItemWidth(item);
            boolean newLine = line == null
                    || legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (legend.isWordWrapEnabled() && used + dp(legend.getXEntrySpace()) + w > maxWidth);
            if (newLine) {
                line = new ArrayList<>();
                lines.add(line);
                used = w;
            } else {
                used += dp(legend.getXEntrySpace()) + w;
            }
            line.add(item);
        }
        return lines;
    }

    private void drawLegend(Canvas canvas, List<List<LegendItem>> lines, float top, float lineHeight) {
        float form = dp(legend.getFormSize());
        float pad = dp(5f);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(legend.getTextColor());
        for (List<LegendItem> line : lines) {
            float width = -dp(legend.getXEntrySpace());
            for (LegendItem item : line) width += dp(legend.getXEntrySpace()) + legendItemWidth(item);
            // Any alignment other than RIGHT starts at the left padding; the library centres the
            // legend for CENTER.
            float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - pad - width : pad;
            float centerY = top + lineHeight / 2f;
            for (LegendItem item : line) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(item.color);
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
                x += form + dp(legend.getFormToTextSpace());
                if (item.label != null) {
                    mTextPaint.setTextSize(dp(legend.getTextSize()));
                    canvas.drawText(item.label, x, centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
                    x += mTextPaint.measureText(item.label);
                }
                x += dp(legend.getXEntrySpace());
            }
            top += lineHeight;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled()) return;
        String text = description.getText();
        if (text == null || text.isEmpty()) return;
        mTextPaint.setTextSize(dp(description.getTextSize()));
        mTextPaint.setColor(description.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - dp(5f), getHeight() - dp(5f), mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                    && h.getDataSetIndex() == mHighlight.getDataSetIndex();
            if (h == null || same) {
                mHighlight = null;
                highlightedEntry = null;
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                mHighlight = h;
                highlightedEntry = findEntry(h);
                if (selectionListener != null) selectionListener.onValueSelected(highlightedEntry, h);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    private Entry findEntry(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }
}
