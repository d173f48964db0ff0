/*
 * Click handler that closes the keyboard and shows a delete-confirmation alert. Cancel uses
 * DismissDialogLambda, and the delete button runs DeleteBabyLambda bound to this activity.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil

class ShowDeleteBabyDialogClick(
    private val activity: STBabyInfoAct
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            // The third text asks the user to unbind the products linked to the baby before
            // deleting it.
            DialogUtil.showNormalAlertDialog(
                "删除提醒",
                "确认删除宝贝信息？",
                "删除宝贝信息前，请先解绑宝贝已经关联的产品",
                getString(R.string.cancel),
                DismissDialogLambda,
                getString(R.string.delete),
                DeleteBabyLambda(activity)
            )
        }
    }
}
