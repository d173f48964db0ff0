// Stand-in for the wheel picker library (jsc.kit.wheel, not served): the confirm callback of the
// option picker dialog, given the selected row of each of its five columns (an empty row for a
// column that is not shown).
package picker;

import planwidget.PickerItem;

public interface WheelSelectListener {
    void onOptionSelected(PickerItem item0, PickerItem item1, PickerItem item2, PickerItem item3, PickerItem item4);
}
