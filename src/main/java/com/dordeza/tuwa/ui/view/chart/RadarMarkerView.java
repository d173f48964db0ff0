package com.dordeza.tuwa.ui.view.chart;

import android.annotation.SuppressLint;
import android.widget.TextView;

import c4.d_2;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

/**
 * @desc 查看图标气泡
 */
@SuppressLint("ViewConstructor")
public class RadarMarkerView extends MarkerView {

    protected RadarMarkerView() {
        super(null, 0);
    }

    @Override
    public final void b(Entry e, d_2 highlight) {
        TextView lbltest = null;
        lbltest.setText((e.b()) + "");
        super.b(e, highlight);
    }

    //可以偏移的坐标点
    @Override
    public h4.d_2 getOffset() {
        int width = getWidth();
        // Centres the marker horizontally and lifts it 10 px beyond its height. Example: width
        // 100, height 40 gives (-50, -50).
        return new h4.d_2(-(width / 2), -getHeight() - 10);
    }
}
