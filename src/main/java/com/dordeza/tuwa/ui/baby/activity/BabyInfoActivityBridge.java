package com.dordeza.tuwa.ui.baby.activity;

import listener.BabyInfoListener;

public final class BabyInfoActivityBridge implements BabyInfoListener {

    /**
     * Holds the activity passed in; the reference is never reassigned.
     */
    public final STBabyInfoAct activity;

    public BabyInfoActivityBridge(STBabyInfoAct activity) {
        this.activity = activity;
    }
}
