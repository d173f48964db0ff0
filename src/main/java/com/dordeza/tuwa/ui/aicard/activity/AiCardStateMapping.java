package com.dordeza.tuwa.ui.aicard.activity;

import com.dordeza.tuwa.ui.aicard.viewmodel.ResultState;

// Maps ResultState constants to switch branch indices
public abstract class AiCardStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResultState.values().length];
        try {
            mapping[ResultState.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultState.Fail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
