/*
 * Requests an SMS auth code for the given phone number and passes true to codeInput only when the
 * response code is 200.
 */
package com.dordeza.tuwa.ui.login.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SendMsgCodeTask(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tickerLazy = viewModel.tickerLazy.value
        val baseBean = tickerLazy.apiService().requestMsgAuthCode(phoneNumber)
        // Any other code, such as 500, gives false; if the request throws, this line is never
        // reached.
        viewModel.codeInput.j(200 == baseBean.code())
    }
}
