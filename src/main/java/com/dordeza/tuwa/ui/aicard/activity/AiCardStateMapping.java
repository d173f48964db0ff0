/*
 * Holds a second lookup from ImportResult ordinal to a branch index, filled once at class load: 1
 * for Success, 2 for Fail, 0 otherwise.
 */
package com.dordeza.tuwa.ui.aicard.activity;

import com.dordeza.tuwa.ui.aicard.viewmodel.ImportResult;

// Maps ImportResult constants to switch branch indices
public abstract class AiCardStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImportResult.values().length];
        // Each assignment is guarded on its own, so one absent constant does not stop the other
        // from being recorded.
        try {
            mapping[ImportResult.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImportResult.Fail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
