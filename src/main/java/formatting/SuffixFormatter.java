/*
 * Formats chart values as their integer part followed by a fixed suffix string.
 */
package formatting;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class SuffixFormatter extends ValueFormatter {
    public final String suffix;

    public SuffixFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final String getFormattedValue(float value) {
        // The cast truncates toward zero, so 3.9 with suffix "%" gives "3%" and -2.7 gives "-2%".
        int intValue = (int) value;
        return intValue + suffix;
    }
}
