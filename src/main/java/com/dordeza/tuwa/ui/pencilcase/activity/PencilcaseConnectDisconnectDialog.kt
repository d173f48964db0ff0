/*
 * Dialog callback that dismisses the dialog, clears d and calls q on the shared default BLE
 * options, then runs a MultiActionTask over both fragments through runOnUiThread.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import app.callbacks.MultiActionTask
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class PencilcaseConnectDisconnectDialog(private val activity: PencilcaseConnectActivity) :
    (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        val bleOptions = BleConfigBase.defaultOptions
        bleOptions.d = null
        bleOptions.q()
        activity.runOnUiThread(
            MultiActionTask(
                10,
                activity,
                activity.connectFragment,
                activity.scanFragment
            )
        )
        // The notice text depends on whether the activity's peripheral MAC is empty.
        activity.connectFragment.updateNoticeText(activity.peripheralMac.isEmpty())
    }
}
