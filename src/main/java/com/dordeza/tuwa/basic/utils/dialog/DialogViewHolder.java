/*
 * Holds the inflated layout view that BaseAlertDialog.builder stores and reads.
 */
package com.dordeza.tuwa.basic.utils.dialog;

import android.view.View;

public final class DialogViewHolder {

    public View view;

    public DialogViewHolder() {
    }
}
