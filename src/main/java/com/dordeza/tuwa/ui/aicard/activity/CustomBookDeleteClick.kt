/*
 * On a book's delete request, stores that book on the activity and asks for confirmation in an
 * alert whose cancel and delete labels come from string resources.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel

class CustomBookDeleteClick(val act: STAICardCustomBookAct) : (STAICardCustomBookModel) -> Unit {
    override fun invoke(it: STAICardCustomBookModel) {
        with(act) {
            // This is set before the dialog opens so that the activity holds the book the pending
            // dialog refers to.
            this.customBook = it
            val cancelTxt = getString(R.string.cancel)
            val confirmTxt = getString(R.string.delete)
            // Cancel only runs DismissDialogAction; deletion happens only when this
            // book's confirm callback runs.
            DialogUtil.showNormalAlertDialog(
                "删除词书",
                "是否删除词书？",
                leftText = cancelTxt,
                leftClick = DismissDialogAction,
                rightText = confirmTxt,
                rightClick = CustomBookDeleteConfirmCallback(act, it)
            )
        }
    }

}
