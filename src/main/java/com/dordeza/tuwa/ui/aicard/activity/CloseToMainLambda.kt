/*
 * Dismisses the alert, then calls ActivityUtil.closeAllActivityWithout with STTuwaMainAct, so
 * STTuwaMainAct is the activity kept.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct

object CloseToMainLambda:(NormalAlertDialog) -> Unit {
    override fun invoke(alert: NormalAlertDialog) {
        alert.dismissDialog()
        ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
    }
}
