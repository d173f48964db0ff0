/*
 * Handles the confirm click for deleting a custom e-book. It dismisses the alert, then calls the
 * view model's launch with DeleteCustomEBookLambda for the book's id and LoadingResetOnErrorLambda
 * as the second argument. The id is read at click time from the held model, not when the handler
 * is built.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.DeleteCustomEBookLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadingResetOnErrorLambda

class DeleteEBookLambda(
        private val activity: STAICardCustomEBookAct,
        private val bookModel: STAICardCustomEBookModel
) :
        (NormalAlertDialog) -> Unit {
        override fun invoke(alert: NormalAlertDialog) {
                alert.dismissDialog()
                val viewModel = activity.viewModel
                val id = bookModel.id
                viewModel.launch(
                        DeleteCustomEBookLambda(viewModel, id),
                        LoadingResetOnErrorLambda(viewModel)
                )
        }
}
