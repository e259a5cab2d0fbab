// Stand-in for MPAndroidChart (not served here): a chart that holds line data (LineChart).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
