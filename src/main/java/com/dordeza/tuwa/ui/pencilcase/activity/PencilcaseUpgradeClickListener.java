/*
 * Only stores a reference to the upgrade activity. It implements no listener interface and
 * declares no methods.
 */
package com.dordeza.tuwa.ui.pencilcase.activity;

public final class PencilcaseUpgradeClickListener {

    public final PencilcaseUpgradeActivity activity;

    public PencilcaseUpgradeClickListener(PencilcaseUpgradeActivity activity) {
        this.activity = activity;
    }
}
