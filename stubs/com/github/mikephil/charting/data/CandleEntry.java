// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y) {
        super(x, y);
    }

    public float getHigh() {
        // The high is just y in this stub, while the library keeps a separate shadow high.
        return getY();
    }
}
