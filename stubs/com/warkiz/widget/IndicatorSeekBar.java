// Stand-in for the IndicatorSeekBar widget (com.warkiz.widget, not served by the registry): a
// SeekBar (0 to android:max, default 100) that shows its current value above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * This stub extends SeekBar and reads only SeekBar's attributes, so the library's isb_ attributes
 * and its tick and indicator options have no effect here.
 */
public class IndicatorSeekBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(16 * density), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = String.valueOf(getProgress());
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = getMax() > getMin() ? (getProgress() - getMin()) / (float) (getMax() - getMin()) : 0f;
        float x = getPaddingLeft() + available * fraction;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, x, getPaddingTop() - textBounds.bottom - 2, textPaint);
    }
}
