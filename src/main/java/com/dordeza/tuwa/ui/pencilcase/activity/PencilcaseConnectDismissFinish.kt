/*
 * Dialog callback for a failed add: dismisses the alert, disconnects the default BLE options, then
 * finishes the connect screen.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class PencilcaseConnectDismissFinish(private val activity: PencilcaseConnectActivity): (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        BleConfigBase.defaultOptions.disconnect()
        activity.finish()
    }
}
