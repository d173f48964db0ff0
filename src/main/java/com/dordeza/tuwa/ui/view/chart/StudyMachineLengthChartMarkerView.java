package com.dordeza.tuwa.ui.view.chart;

import android.content.Context;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.dordeza.tuwa.basic.utils.TimeUtil;

import h4.i_2;

public class StudyMachineLengthChartMarkerView extends com.dordeza.tuwa.ui.view.chart.ChartMarkerView {

    public StudyMachineLengthChartMarkerView(Context context) {
        super(context);
    }

    @Override
    public final void updateContent(Entry e) {
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            String lengthString = i_2.d(0.0f);
            setContent(TimeUtil.INSTANCE.studyLength(Long.parseLong(lengthString)));
        } else {
            String lengthString = i_2.d(e.b());
            setContent(TimeUtil.INSTANCE.studyLength(Long.parseLong(lengthString)));
        }
    }

}
