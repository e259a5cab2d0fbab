/*
 * Shows a fixed two-slice pie chart with values 90 and 10, drawn as percentages. The chart has no
 * hole, legend, description or touch input, and animates in on both axes when created. The data is
 * hard-coded here; nothing is read from storage or the intent.
 */
package com.landeria.moneyoi.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.landeria.moneyoi.R;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        PieChart pieChart = findViewById(R.id.piechart);

        // In percent mode each slice is shown as its share of the total. Here 90/(90+10) gives 90%
        // and 10/(90+10) gives 10%.
        pieChart.setUsePercentValues(true);

        List<PieEntry> entries = new ArrayList<>();
        // The second argument is attached to the entry as its data object; it is not a label.
        entries.add(new PieEntry(90.0f,0));
        entries.add(new PieEntry(10.0f,1));

        PieDataSet pieDataSet = new PieDataSet(entries,"");
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);
        pieChart.setCenterText("");
        pieChart.setDrawHoleEnabled(false);
        pieChart.setTransparentCircleRadius(25f);
        pieChart.setHoleRadius(25f);
        pieChart.getLegend().setEnabled(false);
        Description description = new Description();
        pieChart.setTouchEnabled(false);
        description.setText("");
        pieChart.setDescription(description);
        // Colors are applied to entries in order: red for the first slice (90) and green for the
        // second (10).
        pieDataSet.setColors(new int[] {
                Color.RED,
                Color.GREEN});
        data.setValueTextSize(13);
        data.setValueTextColor(Color.DKGRAY);
        // Animation runs for 1400 ms on both the X and Y axes.
        pieChart.animateXY(1400,1400);
    }
}
