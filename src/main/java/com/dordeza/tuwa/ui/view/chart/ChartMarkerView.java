/*
 * Draws an MPAndroidChart highlight marker: a dot bitmap centered on the highlighted point, a grey
 * rounded box with a triangular pointer, and the inflated layout with its tv_value text inside the
 * box. The box sits above the point unless there is too little room, in which case it goes below,
 * and it slides sideways to stay within the chart's width. refreshContent calls updateContent,
 * which subclasses override, and setContent writes the text. Sizes come from dp(), which scales by
 * screen density.
 */
package com.dordeza.tuwa.ui.view.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.dordeza.tuwa.R;

import com.github.mikephil.charting.utils.Utils;

public class ChartMarkerView extends MarkerView {

    /**
     * 距离顶点的距离
     */
    public final int markerMargin = dp(10);

    /**
     * 箭头的宽度
     */
    public final int arrowWidth = dp(15);

    /**
     * 如果箭头没有在中心，水平偏移量
     */
    public final float arrowOffset = dp(2);

    /**
     * Pointer and box geometry is in pixels; dp() works in these initializers because they run
     * after the MarkerView constructor has stored the context.
     */
    public final float cornerRadius = dp(2);
    public final Bitmap pointBitmap;
    public final int pointWidth;
    public final int pointHeight;
    public final TextView valueText;

    public ChartMarkerView(Context context) {
        super(context, R.layout.layout_chart_marker_view);
        valueText = findViewById(R.id.tv_value);
        // Above API 21 the drawable is painted into an ARGB_8888 bitmap at its intrinsic size; API
        // 21 and below decode the resource directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(R.drawable.ic_brightness_curve_point);
            pointBitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(pointBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            pointBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_brightness_curve_point);
        }
        // The dot size centers the dot on the point and adds half its height to the gap between
        // point and box.
        pointWidth = pointBitmap.getWidth();
        pointHeight = pointBitmap.getHeight();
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
        // Offsets of half the bitmap size center the dot, so a 20x20 bitmap is drawn from
        // (-10,-10).
        float left = -pointWidth / 2.0f;
        canvas.drawBitmap(pointBitmap, left, top, null);

        // 使点居于中心，上下偏移
        float verticalOffset = pointHeight / 2.0f;
        Path mPath = new Path();

        // With markerHeight 60, markerMargin 20 and a 20px dot (verticalOffset 10), any posY under
        // 90 leaves too little room above and puts the box below the point.
        if (posY < markerHeight + markerMargin + verticalOffset) {
            canvas.translate(0, markerHeight + markerMargin + verticalOffset);
            // Near the right edge the box shifts left by its overflow: chart width 1000, marker
            // width 200 and posX 950 give a shift of 50, so the box ends at the chart edge and the
            // pointer tip moves 50 to the right to stay at the point.
            if (posX > chartView.getWidth() - markerWidth / 2) {
                canvas.translate(-(markerWidth / 2 - (chartView.getWidth() - posX)), 0);
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
                // The pointer is a filled triangle from a tip near the point to a base
                // cornerRadius inside the box edge.
                mPath.lineTo(arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(-arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.moveTo(markerWidth / 2 - (chartView.getWidth() - posX) - arrowOffset, -(markerHeight + markerMargin + arrowOffset));
            } else if (posX > markerWidth / 2) {
                mPath.moveTo(0, -(markerHeight + markerMargin));
                mPath.lineTo(arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(-arrowWidth / 2f, -(markerHeight - cornerRadius));
                mPath.lineTo(0, -(markerHeight + markerMargin));
            } else {
                // Near the left edge the box shifts right by markerWidth/2 - posX, so its left
                // side lines up with the chart's left edge.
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
            // top-left corner for the layout.
            canvas.drawPath(mPath, pathPaint);
            canvas.drawRoundRect(mDrawRectF, cornerRadius, cornerRadius, bgPaint);
            canvas.translate(left, top);
        } else {
            // The box above the point ends markerMargin plus half the dot height above it; here
            // the left-edge case is tested before the right-edge one.
            canvas.translate(0, -markerHeight - markerMargin - verticalOffset);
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
            RectF mDrawRectF = new RectF(left, top, markerWidth / 2f, markerHeight);
            canvas.drawPath(mPath, pathPaint);
            canvas.drawRoundRect(mDrawRectF, cornerRadius, cornerRadius, bgPaint);
            canvas.translate(left, top);
        }
        // View.draw renders the inflated layout inside the box at the translated origin, and
        // restoreToCount then undoes every translate.
        this.draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // Text is set before super.refreshContent so the measuring done there sizes the view for
        // the new content.
        updateContent(e);
        super.refreshContent(e, highlight);
    }

    /**
     * Candle entries always read 0; other entries show Y with no decimals, e.g. Y = 12 gives
     * 开盒12次.
     */
    public void updateContent(Entry e) {
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            setContent("开盒" + Utils.formatNumber(0.0f, 0, false) + "次");
        } else {
            setContent("开盒" + Utils.formatNumber(e.getY(), 0, false) + "次");
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates, so dp(15) at density 1.5 gives
     * 22.
     */
    public final int dp(int value) {
        DisplayMetrics r;
        Resources resources = this.getResources();
        r = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, r);
    }

    public void setContent(String s) {
        valueText.setText(s);
    }

    //可以偏移的坐标点
    @Override
    public MPPointF getOffset() {
        // Centers the marker above the point for MarkerView's own drawing; integer halving makes a
        // 201px width shift by 100.
        int width = getWidth();
        return new MPPointF(-(width / 2), -getHeight());
    }

}
