// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** Default: the value with one decimal. */
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value) instead.
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
