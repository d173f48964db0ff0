// Stand-in for the circular percentage view library (com.zaaach:circularpercentageview, not served):
// the app only places it in a layout, so it draws its empty track ring.
package com.zaaach.circularpercentageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularPercentageView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularPercentageView(Context context) {
        this(context, null);
    }

    public CircularPercentageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        trackPaint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = (Math.min(getWidth(), getHeight()) - trackPaint.getStrokeWidth()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, trackPaint);
    }
}
