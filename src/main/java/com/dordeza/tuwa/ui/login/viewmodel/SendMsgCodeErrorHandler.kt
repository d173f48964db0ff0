/*
 * When requesting the SMS code throws, codeInput is given false, as SendMsgCodeTask does for a
 * non-200 reply.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class SendMsgCodeErrorHandler(private val viewModel: LoginViewModel) :
    suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        viewModel.codeInput.j(false)
    }
}
