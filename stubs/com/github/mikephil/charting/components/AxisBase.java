// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    /**
     * Defaults to a light grey here, while in MPAndroidChart the grid colour starts as Color.GRAY,
     * the same as the axis line.
     */
    private int gridColor = Color.parseColor("#E5E5E5");
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private DashPathEffect gridDashPathEffect;
    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;
    private Float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;

    /** In pixels. */
    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    /**
     * Gives null until a formatter is set, while the library's getter never does and makes a
     * default number formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Count between 2 and 25; force puts labels exactly at that count over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getAxisMinimum() {
        return axisMinimum == null ? 0f : axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public boolean hasAxisMaximum() {
        return axisMaximum != null;
    }

    public float getAxisMaximum() {
        return axisMaximum == null ? 0f : axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** The formatter's text, or the value rounded to an integer without one. */
    public String getFormattedLabel(float value) {
        // Takes the value itself, while the library's getFormattedLabel takes an index into the
        // axis entries.
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : Utils.formatNumber(value, 0, false);
    }
}
