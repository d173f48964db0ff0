/*
 * Handles the unbind result after hiding the loading HUD. On success it clears the current card
 * and closes every activity except the main one. On failure it shows an alert with a cancel button
 * and a retry button.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import store.AICardSession

/**
 * 解绑处理
 */
internal class UnbindResultObserver(private val owner: STAICardInfoAct) :
        (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        owner.run {
            STHUD.hideLoading()
            if (it) {
                // Clearing the current card announces the delete; all pages except
                // the main one are closed.
                AICardSession.changeCurrentAICard(null)
                ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
            } else {
                // Cancel runs DismissDialogAction. Retry runs UnbindConfirmCallback with the
                // owner, so the user can try the unbind again from this dialog.
                DialogUtil.showNormalAlertDialog(getString(R.string.study_unbind),
                        getString(R.string.study_unbind_fail_retry), "",
                        getString(R.string.cancel),
                        DismissDialogAction,
                        getString(R.string.retry), UnbindConfirmCallback(owner))
            }
        }
    }
}
