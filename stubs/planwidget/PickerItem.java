// Stand-in for the wheel picker library (jsc.kit.wheel, not served): the row type a wheel shows.
package planwidget;

public interface PickerItem {
    String getShowText();
}
