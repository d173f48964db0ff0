/*
 * A click handler that ignores the clicked view and dismisses the PopupWindow given to its
 * constructor.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import android.widget.PopupWindow

class DismissPopupClick : (View) -> Unit {
    private val popWindow: PopupWindow

    constructor(popWindow: PopupWindow) {
        this.popWindow = popWindow
    }

    override fun invoke(it: View) {
        popWindow.dismiss()
    }
}
