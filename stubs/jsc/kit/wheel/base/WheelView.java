// Stand-in for the wheel picker library (jsc.kit.wheel, not served): a vertical wheel that draws its
// rows as text, the selected one in the middle, and settles on the nearest row after a drag.
package jsc.kit.wheel.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import planwidget.OnIntSelectedListener;
import planwidget.PickerItem;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> texts = new ArrayList<>();
    private int currentIndex;
    private float itemHeight;
    private float dragOffset;
    private float lastY;
    private OnIntSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
    }

    /** Rows are shown by their showText; any other object by its string form. */
    public void setItems(List<?> items) {
        texts.clear();
        for (Object item : items) {
            texts.add(item instanceof PickerItem ? ((PickerItem) item).getShowText() : String.valueOf(item));
        }
        currentIndex = texts.isEmpty() ? 0 : Math.min(currentIndex, texts.size() - 1);
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemCount() {
        return texts.size();
    }

    public void setItemHeight(float px) {
        itemHeight = px;
        requestLayout();
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Selects a row; out-of-range indexes are ignored. The wheel jumps there (no animation here). */
    public void setCurrentIndex(int index, boolean animate) {
        if (index < 0 || index >= texts.size()) return;
        boolean changed = index != currentIndex;
        currentIndex = index;
        dragOffset = 0;
        invalidate();
        if (changed && listener != null) listener.onIntSelected(index);
    }

    public void setOnSelectedListener(OnIntSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < texts.size(); i++) {
            float y = centerY + (i - currentIndex) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * 2.5f));
            textPaint.setColor(i == currentIndex && dragOffset == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(texts.get(i), centerX, y + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Clamp so the first and last rows can reach the middle but not pass it.
                float max = currentIndex * itemHeight;
                float min = -(texts.size() - 1 - currentIndex) * itemHeight;
                dragOffset = Math.max(min, Math.min(max, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = currentIndex - Math.round(dragOffset / itemHeight);
                target = Math.max(0, Math.min(texts.size() - 1, target));
                dragOffset = 0;
                if (target != currentIndex) {
                    setCurrentIndex(target, true);
                } else {
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
