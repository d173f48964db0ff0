/*
 * Handles confirmation of an alert dialog shown from the function detail activity. It dismisses
 * the dialog and then opens the order page.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.ui.order.activity.STOrderAct

/**
 * Order jump dialog confirm listener.
 */
class OrderJumpDialogConfirmListener(private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionDetailAct) :
    (com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog) -> Unit{
    override fun invoke(dialog: com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog) {
        dialog.dismissDialog()
        // 跳转订单页
        BaseActivity.startActivity(activity, STOrderAct::class.java)
    }
}
