/*
 * Click handler for unbinding: it shows a confirm dialog built from string resources, where cancel
 * only dismisses it and confirm runs UnbindConfirmCallback for this activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil

class UnbindClickListener(private val activity: STAICardInfoAct) : (View) -> Unit {
    override fun invoke(v: View) {
        DialogUtil.showNormalAlertDialog(activity.getString(R.string.study_unbind),
            activity.getString(R.string.study_unbind_notice),
            activity.getString(R.string.study_unbind_notice_msg),
            activity.getString(R.string.cancel),
            DismissDialogAction,
            activity.getString(R.string.confirm),
            UnbindConfirmCallback(activity)
        )
    }
}
