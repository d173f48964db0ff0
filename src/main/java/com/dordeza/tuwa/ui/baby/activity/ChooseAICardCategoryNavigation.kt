/*
 * Confirm callback for a dialog on the baby-choose screen. It dismisses the dialog and closes
 * every activity except STTuwaMainAct. When the view model's myDevice passes isAICardV1(), it
 * makes that device the current AICardSession card and opens STAICardSrcCategoryAct.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardSrcCategoryAct
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import store.AICardSession

class ChooseAICardCategoryNavigation(
    private val activity: STBabyChooseAct
) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()

        // 关闭所有的活动，只留MainActivity
        ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)

        val viewModel: BabyViewModel = activity.viewModel
        // Comparing with == true treats a null myDevice as false, so with no device nothing is
        // started after the other activities close.
        if (viewModel.myDevice?.isAICardV1() == true) {
            // The cast assumes that a device passing isAICardV1() is an STMyAICardModel; any other
            // type throws ClassCastException.
            AICardSession.changeCurrentAICard(viewModel.myDevice as STMyAICardModel)
            BaseActivity.startActivity(activity, STAICardSrcCategoryAct::class.java)
        }
    }
}
