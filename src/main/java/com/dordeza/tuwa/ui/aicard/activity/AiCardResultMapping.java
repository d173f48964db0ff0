package com.dordeza.tuwa.ui.aicard.activity;

import com.dordeza.tuwa.ui.aicard.viewmodel.OutcomeState;

// Maps OutcomeState constants to switch branch indices
public abstract class AiCardResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OutcomeState.values().length];
        try {
            mapping[OutcomeState.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OutcomeState.Fail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
