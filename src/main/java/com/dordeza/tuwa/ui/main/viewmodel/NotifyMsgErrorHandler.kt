/*
 * Takes an exception, ignores it, and passes null to the status event.
 */
package com.dordeza.tuwa.ui.main.viewmodel

class NotifyMsgErrorHandler(private val viewModel: MainStatusViewModel):  suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.statusEvent.j(null)
    }
}
