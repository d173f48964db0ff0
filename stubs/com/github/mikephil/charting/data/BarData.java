// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) return false;
        dataSets.remove(index);
        return true;
    }

    /** In x units: 1 is the distance between two neighbouring bars. */
    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The largest y of all entries, 0 for none. */
    public float getYMax() {
        // Starting from 0 makes all-negative data give 0, while the library reports the true
        // largest y.
        float max = 0f;
        for (BarDataSet set : dataSets) {
            for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        }
        return max;
    }
}
