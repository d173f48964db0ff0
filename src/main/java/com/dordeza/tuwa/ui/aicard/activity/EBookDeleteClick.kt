/*
 * On an e-book's delete request, stores that e-book on the activity and opens a confirm alert.
 * Cancel runs DismissDialogLambda, and delete runs DeleteEBookLambda for this e-book.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

class EBookDeleteClick(private val act: STAICardCustomEBookAct) : (STAICardCustomEBookModel) -> Unit {
    override fun invoke(it: STAICardCustomEBookModel) {
        with(act) {
            // This is set before the dialog shows so the activity refers to the item being
            // deleted.
            this.ebookModel = it
            val cancelTxt = getString(R.string.cancel)
            val confirmTxt = getString(R.string.delete)
            DialogUtil.showNormalAlertDialog(
                "删除提醒",
                "是否删除电子书？",
                leftText = cancelTxt,
                leftClick = DismissDialogLambda,
                rightText = confirmTxt,
                rightClick = DeleteEBookLambda(act, it)
            )
        }
    }

}
