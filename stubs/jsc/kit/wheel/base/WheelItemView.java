// Stand-in for the wheel picker library (jsc.kit.wheel, not served): the wheel as it is placed in
// layouts, holding one WheelView.
package jsc.kit.wheel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import planwidget.OnIntSelectedListener;
import planwidget.PickerItem;

public class WheelItemView extends FrameLayout {
    private final WheelView wheelView;
    private PickerItem[] items = new PickerItem[0];

    public WheelItemView(Context context) {
        this(context, null);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setItems(PickerItem[] items) {
        this.items = items;
        wheelView.setItems(Arrays.asList(items));
    }

    public PickerItem[] getItems() {
        return items;
    }

    /** Any objects: each row shows its showText when it is a PickerItem, else its string form. */
    public void setItems(List<?> items) {
        this.items = new PickerItem[0];
        wheelView.setItems(items);
    }

    public int getSelectedIndex() {
        return wheelView.getCurrentIndex();
    }

    public void setSelectedIndex(int index) {
        wheelView.setCurrentIndex(index, false);
    }

    public void setOnSelectedListener(OnIntSelectedListener listener) {
        wheelView.setOnSelectedListener(listener);
    }
}
