/*
 * Confirm action for deleting a custom word book. It closes the dialog, then launches the delete
 * request for the captured book's id on the activity's view model. The error handler is built from
 * the same view model.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.DeleteCustomWordBookLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.SetFalseOnErrorLambda

internal class CustomBookDeleteConfirmCallback(private val act: STAICardCustomBookAct, private val bookModel: STAICardCustomBookModel) : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        val viewModel = act.viewModel
        val id = bookModel.id
        viewModel.launch(
            DeleteCustomWordBookLambda(viewModel, id),
            SetFalseOnErrorLambda(viewModel)
        )
    }
}
