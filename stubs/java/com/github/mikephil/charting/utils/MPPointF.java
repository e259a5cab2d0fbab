// Stand-in for MPAndroidChart (not served here): a point in pixels, as the marker offset.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;
}
