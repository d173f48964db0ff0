/*
 * Turns a click on a view into a call of the builder's right-click handler, passing the dialog it
 * belongs to.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.view.View

class NormalAlertRightClickListener(
    private val builder: NormalAlertDialog.Builder, private val dialog: NormalAlertDialog
): ((View)->Unit) {
    override fun invoke(it: View) {
        builder.rightClick!!.invoke(dialog)
    }
}
