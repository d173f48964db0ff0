/*
 * Click callback that asks the user to confirm that the device joined the network, in an alert
 * given cancel and confirm labels together with DismissNormalAlertAction and CloseToMainLambda.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil

class WifiConfigSuccessHandler(private val activity: STAICardWifiSoundAct) : (View) -> Unit {
    override fun invoke(it: View) {
        val cancelTitle = activity.getString(R.string.cancel)
        val confirmTitle = activity.getString(R.string.confirm)
        DialogUtil.showNormalAlertDialog(
            "确认提醒",
            "确认设备配网成功",
            "",
            cancelTitle,
            DismissNormalAlertAction,
            confirmTitle,
            CloseToMainLambda
        )
    }
}
