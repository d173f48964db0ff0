/*
 * Handles the result of joining a system book. On true it sets the loaded detail's payStatus to 2,
 * refreshes the action buttons, and offers a dialog to keep choosing books or go to checkout. A
 * false result only hides the loading indicator.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

class SystemBookJoinCallback(private val activity: STAICardSystemBookDetailAct) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        if (result!!) {
            activity.bookDetail?.payStatus = 2
            STAICardSystemBookDetailAct.updateActionButtons(activity)

            DialogUtil.showNormalAlertDialog(
                "加入成功，是否去结算",
                "",
                "",
                "继续选书",
                DismissDialogAction,
                "去结算",
                SystemBookDetailOrderAction(activity)
            )
        }
    }
}
