/*
 * Handles the save result for an edited study plan. Loading is hidden in every case. Only a true
 * result calls saveSuccessLiveData.k(true) and shows an alert whose confirm button closes the
 * activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

class EditPlanResultLambda(private val activity: STAICardEditPlanAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        STHUD.hideLoading()
        if(!result) return
        AICardSession.saveSuccessLiveData.k(true)
        DialogUtil.showNormalAlertDialog(
            "修改成功", "修改学习计划成功", "", rightText = activity.getString(
                R.string.confirm
            ), rightClick = DismissAndFinishLambda(activity)
        )
    }
}
