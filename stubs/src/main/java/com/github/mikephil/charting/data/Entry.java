// Stand-in for the chart library's Entry (not served by any registry here): one slice's value;
// slices are drawn in the order of their entries.
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;

    /**
     * The xIndex argument is dropped in this stub, unlike the library's Entry, which keeps it for
     * getXIndex.
     */
    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
