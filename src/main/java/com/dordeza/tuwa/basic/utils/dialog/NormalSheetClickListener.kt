/*
 * Runs the wrapper's optional listener on each click, then dismisses the sheet's dialog, but only
 * when the wrapper's type is 2 or 3.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.view.View

class NormalSheetClickListener(
    private val wrapper: NormalSheetDialog.Wrapper, private val sheetDialog: NormalSheetDialog
): ((View)->Unit) {

    override fun invoke(it: View) {
        wrapper.listener?.invoke()
        if (wrapper.type == 2 || wrapper.type == 3) {
            sheetDialog.dialog?.dismiss()
        }
    }
}
