package com.dordeza.tuwa.ui.aicard.activity

import android.app.Activity
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.basic.utils.log.LogUtil

internal class SaveWordExitAction(
    private val activity: STAICardCustomBookSaveWordAct
) : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()

        val util = ActivityUtil
        // Both lookups below take index size - 2 off the stack, so it must hold at least three entries here.
        LogUtil.d("===========>>>>>" + util.activityStack)
        // Close the two activities directly below this one, then this one.
        util.activityStack.removeAt(util.activityStack.size - 2).finish()
        util.activityStack.removeAt(util.activityStack.size - 2).finish()
        activity.finish()

    }

}
