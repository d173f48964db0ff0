package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

class JoinResultLambda(private val activity: STAICardFunctionDetailAct) :
    (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        // Null or false means the join failed; loading is hidden either way before returning.
        if (result != true) return
        // Status 2 is set locally so the pay state redraws without a reload.
        activity.detailModel?.payStatus = 2
        activity.bindPayState()
        DialogUtil.showNormalAlertDialog(
            "加入成功，是否去结算", "", "", "在看看",
            DismissNoticeLambda, "去结算", OrderJumpDialogConfirmListener(activity)
        )
    }
}
