/*
 * Chart marker that repeats ChartMarkerView's placement logic, putting a grey box with a pointer
 * above or below the highlighted point and sliding it sideways to stay within the chart. Its
 * margin, arrow, corner and dot sizes are fixed fields set to zero. refreshContent builds the 开盒N次
 * text inline and hands it to setContent before MarkerView's own refresh.
 */
package com.dordeza.tuwa.ui.view.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.utils.Utils;

public class CustomChartMarkerView extends MarkerView {

    /**
     * 距离顶点的距离
     */
    private final int markerMargin = 0;

    /**
     * 箭头的宽度
     */
    private final int arrowWidth = 0;

    /**
     * 如果箭头没有在中心，水平偏移量
     */
    private final float arrowOffset = 0;

    /**
     * With every spacing field at zero, markerMargin and verticalOffset add nothing, so placement
     * depends only on the marker's size and the point.
     */
    private final float cornerRadius = 0;
    private final int pointWidth = 0;
    private final int pointHeight = 0;

    public void setContent(String string) {
        throw null;
    }


    protected CustomChartMarkerView() {
        super(null, 0);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, float posX, float posY) {

        View chartView = getChartView();
        // Without a chart view the chart edges are unknown, so MarkerView's own drawing with
        // getOffset is used instead.
        if (chartView == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0xFF999999);

        Paint pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(0xFF999999);

        // 视图的测量宽高
        float markerWidth = getWidth();
        float markerHeight = getHeight();

        int saveId = canvas.save();
        canvas.translate(posX, posY);
        // 画个小点
        float top = -pointHeight / 2.0f;
        float left = -pointWidth / 2.0f;
        canvas.drawBitmap(null, left, top, null);

        // 使点居于中心，上下偏移
        float verticalOffset = pointHeight / 2.0f;
        Path mPath = new Path();

        // With zero margins the box goes below whenever posY is less than the marker height, so a
        // 60px-high marker at posY 40 is placed below.
        if (posY < markerHeight + markerMargin + verticalOffset) {
            canvas.translate(0, markerHeight + markerMargin + verticalOffset);
            // In the right-edge case the box shifts left by markerWidth/2 - (chartWidth - posX),
            // e.g. 100 - (800 - 760) = 60 for a 200px marker on an 800px chart.
            if (posX > chartView.getWidth() - markerWidth / 2) {
                canvas.translate(-(markerWidth / 2 - (chartView.getWidth() - posX)), 0);
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
                mPath.lineTo(arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(-arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
            } else if (posX > markerWidth / 2) {
                // In the centered case there is no horizontal shift and the pointer tip lies
                // straight at x = 0.
                mPath.moveTo(0, -(markerHeight + markerMargin));
                mPath.lineTo(arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(-arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(0, -(markerHeight + markerMargin));
            } else {
                // In the left-edge case, shifting right by markerWidth/2 - posX keeps the box's
                // left side at the chart's left edge.
                canvas.translate(markerWidth / 2 - posX, 0);
                mPath.moveTo(-(markerWidth / 2 - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
                mPath.lineTo(arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(-arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.moveTo(-(markerWidth / 2 - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
            }
            left = -markerWidth / 2f;
            top = (-markerHeight);
            RectF mDrawRectF = new RectF(left, top, markerWidth / 2, 0);
            // The pointer is drawn first and the box over it, then the origin moves to the box's
            // top-left so this.draw lays out the marker's layout inside it.
            canvas.drawPath(mPath, pathPaint);
            canvas.drawRoundRect(mDrawRectF, cornerRadius, cornerRadius, bgPaint);
            canvas.translate(left, top);
        } else {
            canvas.translate(0, -markerHeight - markerMargin - verticalOffset);
            // Above the point the left-edge case is tested first, the reverse of the order used
            // below the point.
            if (posX < markerWidth / 2) {
                canvas.translate(markerWidth / 2 - posX, 0);
                mPath.moveTo(-(markerWidth / 2 - posX) + arrowOffset, markerHeight + markerMargin + arrowOffset);
                mPath.lineTo(arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.lineTo(-arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.moveTo(-(markerWidth / 2 - posX) + arrowOffset, markerHeight + markerMargin + arrowOffset);
            } else if (posX > chartView.getWidth() - markerWidth / 2) {
                canvas.translate(-(markerWidth / 2 - (chartView.getWidth() - posX)), 0);
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) + arrowOffset, markerHeight + markerMargin + arrowOffset);
                mPath.lineTo(arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.lineTo(-arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) + arrowOffset, markerHeight + markerMargin + arrowOffset);
            } else {
                mPath.moveTo(0, markerHeight + markerMargin);
                mPath.lineTo(arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.lineTo(-arrowWidth / 2f, markerHeight - cornerRadius);
                mPath.moveTo(0, markerHeight + markerMargin);
            }
            left = -markerWidth / 2f;
            top = 0f;
            // The box spans downward by markerHeight from the shifted origin and, with zero
            // margins, ends exactly at the point.
            RectF mDrawRectF = new RectF(left, top, markerWidth / 2f, markerHeight);
            canvas.drawPath(mPath, pathPaint);
            canvas.drawRoundRect(mDrawRectF, cornerRadius, cornerRadius, bgPaint);
            canvas.translate(left, top);
        }
        this.draw(canvas);
        // Restores the canvas state saved before the first translate.
        canvas.restoreToCount(saveId);
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // Candle entries always read 0; other entries show Y without decimals, e.g. Y = 7 gives
        // 开盒7次.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            setContent("开盒" + Utils.formatNumber(0.0f, 0, false) + "次");
        } else {
            setContent("开盒" + Utils.formatNumber(e.getY(), 0, false) + "次");
        }
        super.refreshContent(e, highlight);
    }

    //可以偏移的坐标点
    @Override
    public MPPointF getOffset() {
        // Centers the marker horizontally and lifts it by its full height for MarkerView's own
        // drawing when no chart view is set.
        int width = getWidth();
        return new MPPointF(-(width / 2), -getHeight());
    }

}
