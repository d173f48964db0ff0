/*
 * Chart marker that replaces the box-open count with a study length formatted by
 * TimeUtil.studyLength.
 */
package com.dordeza.tuwa.ui.view.chart;

import android.content.Context;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.dordeza.tuwa.basic.utils.TimeUtil;

import com.github.mikephil.charting.utils.Utils;

public class StudyMachineLengthChartMarkerView extends com.dordeza.tuwa.ui.view.chart.ChartMarkerView {

    public StudyMachineLengthChartMarkerView(Context context) {
        super(context);
    }

    @Override
    public final void updateContent(Entry e) {
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            // Candle entries use their high value and other entries use Y; separateThousands false
            // keeps the whole-number string parseable, e.g. 1234.0 becomes "1234" and then 1234L.
            String lengthString = Utils.formatNumber(ce.getHigh(), 0, false);
            setContent(TimeUtil.INSTANCE.studyLength(Long.parseLong(lengthString)));
        } else {
            String lengthString = Utils.formatNumber(e.getY(), 0, false);
            setContent(TimeUtil.INSTANCE.studyLength(Long.parseLong(lengthString)));
        }
    }

}
