// Stand-in for MPAndroidChart (not served here): a chart that holds line data (LineChart), handed to
// the fill formatter.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
