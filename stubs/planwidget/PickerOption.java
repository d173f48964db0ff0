// Stand-in for the wheel picker library (jsc.kit.wheel, not served): a row that shows a plain text.
package planwidget;

public class PickerOption implements PickerItem {
    private final String showText;

    public PickerOption(String showText) {
        this.showText = showText;
    }

    @Override
    public String getShowText() {
        return showText;
    }

    @Override
    public String toString() {
        return showText;
    }
}
