/*
 * Marker that reuses the chart marker layout, shows the raw Y value and sits centered just above
 * the point.
 */
package com.dordeza.tuwa.ui.view.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.dordeza.tuwa.R;

/**
 * @desc 查看图标气泡
 */
@SuppressLint("ViewConstructor")
public class RadarMarkerView extends MarkerView {

    protected RadarMarkerView(Context context) {
        super(context, R.layout.layout_chart_marker_view);
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        TextView lbltest = findViewById(R.id.tv_value);
        // Float concatenation keeps the decimal, so Y = 3 shows as 3.0.
        lbltest.setText((e.getY()) + "");
        super.refreshContent(e, highlight);
    }

    //可以偏移的坐标点
    @Override
    public MPPointF getOffset() {
        int width = getWidth();
        // The extra 10 is in raw pixels, not dp, so the gap does not scale with screen density.
        return new MPPointF(-(width / 2), -getHeight() - 10);
    }
}
