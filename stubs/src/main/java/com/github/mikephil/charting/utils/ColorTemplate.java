// Stand-in for the chart library's ColorTemplate (not served by any registry here): only what appfeature calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
