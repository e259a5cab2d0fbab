package com.landeria.moneyoi.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.landeria.moneyoi.R;

/**
 * Chart marker that shows the amount of the selected entry, centred above it. The layout
 * (custom_marker) holds the TextView tvContent.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final MPPointF offset = new MPPointF();

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(AppHelper.formatMoneyPlain(e.getY(), getContext()));
        // The superclass measures the marker again for the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        offset.x = -(getWidth() / 2f);
        offset.y = -getHeight();
        return offset;
    }
}
