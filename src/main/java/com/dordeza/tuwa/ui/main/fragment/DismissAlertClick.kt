/*
 * A singleton click handler that dismisses whichever NormalAlertDialog it is given.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissAlertClick : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}
