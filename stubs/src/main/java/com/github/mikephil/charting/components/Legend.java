// Stand-in for the chart library's Legend (not served by any registry here): sizes of the legend's labels and colour boxes.
package com.github.mikephil.charting.components;

public class Legend {

    private float textSize = 10f;
    private float formSize = 8f;

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getFormSize() {
        return formSize;
    }
}
