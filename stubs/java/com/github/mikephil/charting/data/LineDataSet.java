// Stand-in for MPAndroidChart (not served here): a series of points joined by a line, with the
// line, circle and fill settings that the app sets.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private DashPathEffect dashPathEffect;
    private DashPathEffect dashPathEffectHighlight;
    private final List<Integer> circleColors = new ArrayList<>();
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    /** Line width in dp. */
    public void setLineWidth(float width) {
        // Kept as given; MPAndroidChart converts the width from dp to pixels.
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashPathEffectHighlight = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return dashPathEffectHighlight;
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(index % circleColors.size());
    }

    /** Circle radius in dp. */
    public void setCircleRadius(float radius) {
        // Kept as given; MPAndroidChart converts the radius from dp to pixels.
        circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        // Null until set, whereas MPAndroidChart starts with a default fill formatter and goes
        // back to it when given null.
        return fillFormatter;
    }

    /**
     * Fill colour and alpha are fixed here with no setters; MPAndroidChart starts with these
     * values but lets setFillColor and setFillAlpha change them.
     */
    @Override
    public int getFillColor() {
        return Color.rgb(140, 234, 255);
    }

    @Override
    public int getFillAlpha() {
        return 85;
    }
}
