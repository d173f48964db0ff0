// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): only what the app calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Converts without Utils.init here, while the library returns dp unchanged until init is
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The number rounded half-up to digitCount decimals, e.g. (12.5f, 0, false) gives "13". */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        if (!separateThousands) return value.toPlainString();
        return String.format(java.util.Locale.US, "%,." + digitCount + "f", value);
    }
}
