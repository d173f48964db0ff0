/*
 * Dialog callback that dismisses the alert, then closes every open activity except STTuwaMainAct,
 * so the user lands back on the main screen.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct

object PencilcaseAddDuplicateCloseToMain : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
    }
}
