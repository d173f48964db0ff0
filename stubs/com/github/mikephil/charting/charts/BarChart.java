// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws the bars of its data over a value axis on the left and index labels below. A tap on a bar
 * highlights it and shows the marker there.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private boolean scaleEnabled = true;
    private BarEntry highlighted;
    private float contentLeft, contentTop, contentRight, contentBottom, yMin, yMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The description is only kept and never drawn here, whereas MPAndroidChart draws its text in
     * the chart's lower right corner while it is enabled.
     */
    public Description getDescription() {
        return description;
    }

    /**
     * The legend is only kept and never drawn here, whereas MPAndroidChart draws an entry for each
     * data set while the legend is enabled.
     */
    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is only kept and never drawn here, whereas MPAndroidChart draws it by default
     * unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is only stored: this stub has no pinch or drag zoom, so it changes nothing, whereas
     * in MPAndroidChart it turns scaling by gesture on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Call after changing the data in place: drops a highlight that may be gone. */
    public void notifyDataSetChanged() {
        highlighted = null;
        invalidate();
    }

    private int entryCount() {
        int count = 0;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) count = Math.max(count, set.getEntries().size());
        }
        return count;
    }

    private float slotWidth() {
        return (contentRight - contentLeft) / Math.max(1, entryCount());
    }

    private float yToPixel(float y) {
        float range = yMax - yMin;
        if (range <= 0) return contentBottom;
        return contentBottom - (y - yMin) / range * (contentBottom - contentTop);
    }

    private float[] leftTicks() {
        float range = yMax - yMin;
        int count = axisLeft.getLabelCount();
        float step = range / (count - 1);
        if (!axisLeft.isForceLabelsEnabled() && axisLeft.isGranularityEnabled() && step < axisLeft.getGranularity()) {
            step = axisLeft.getGranularity();
        }
        if (step <= 0) return new float[]{yMin};
        int n = (int) Math.floor(range / step + 1e-4) + 1;
        float[] ticks = new float[n];
        for (int i = 0; i < n; i++) ticks[i] = yMin + i * step;
        return ticks;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = Utils.convertDpToPixel(8f);
        yMin = axisLeft.getAxisMinimum();
        yMax = axisLeft.hasAxisMaximum() ? axisLeft.getAxisMaximum()
                : Math.max(1f, (data == null ? 0f : data.getYMax()) * 1.1f);
        float[] ticks = leftTicks();

        // Room for the widest left label and for one line of bottom labels.
        paint.setTextSize(axisLeft.getTextSize());
        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float t : ticks) labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getFormattedLabel(t)));
        }
        contentLeft = getPaddingLeft() + labelWidth + pad;
        contentTop = getPaddingTop() + pad;
        contentRight = getWidth() - getPaddingRight() - pad;
        contentBottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? xAxis.getTextSize() + pad : 0) - pad / 2;

        if (axisLeft.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float t : ticks) {
                float y = yToPixel(t);
                canvas.drawText(axisLeft.getFormattedLabel(t), contentLeft - pad / 2, y + axisLeft.getTextSize() / 3, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(axisLeft.getGridColor());
                    paint.setStrokeWidth(Utils.convertDpToPixel(1f));
                    paint.setPathEffect(axisLeft.getGridDashPathEffect());
                    Path line = new Path();
                    line.moveTo(contentLeft, y);
                    line.lineTo(contentRight, y);
                    canvas.drawPath(line, paint);
                    paint.setPathEffect(null);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(axisLeft.getTextColor());
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                paint.setStrokeWidth(axisLeft.getAxisLineWidth());
                canvas.drawLine(contentLeft, contentTop, contentLeft, contentBottom, paint);
            }
        }

        int count = entryCount();
        float slot = slotWidth();
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(xAxis.getAxisLineWidth());
                canvas.drawLine(contentLeft, contentBottom, contentRight, contentBottom, paint);
            }
            paint.setTextSize(xAxis.getTextSize());
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            // With more bars than labels, every step-th bar is labelled.
            int step = Math.max(1, (int) Math.ceil(count / (double) xAxis.getLabelCount()));
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? contentBottom + pad / 2 + xAxis.getTextSize() : contentTop;
            for (int i = 0; i < count; i += step) {
                canvas.drawText(xAxis.getFormattedLabel(i), contentLeft + (i + 0.5f) * slot, labelY, paint);
            }
        }

        if (data == null) return;
        paint.setStyle(Paint.Style.FILL);
        float barWidth = data.getBarWidth() * slot;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float center = contentLeft + (e.getX() + 0.5f) * slot;
                paint.setColor(set.getColor(i));
                canvas.drawRect(center - barWidth / 2, yToPixel(Math.max(yMin, e.getY())), center + barWidth / 2, contentBottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(Utils.formatNumber(e.getY(), 0, false), center, yToPixel(e.getY()) - pad / 2, paint);
                }
            }
        }
        if (highlighted != null && marker != null) {
            float x = contentLeft + (highlighted.getX() + 0.5f) * slot;
            float y = yToPixel(highlighted.getY());
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            marker.draw(canvas, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSetCount() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = (int) Math.floor((event.getX() - contentLeft) / slotWidth());
            BarEntry found = null;
            for (BarEntry e : data.getDataSets().get(0).getEntries()) {
                if (Math.round(e.getX()) == index) found = e;
            }
            // A second tap on the same bar clears the highlight.
            highlighted = found == highlighted ? null : found;
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
