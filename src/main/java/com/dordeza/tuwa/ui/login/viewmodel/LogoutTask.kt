/*
 * Sends the logout request through the ticker's api service and passes true to navigateEvent only
 * when the response code is 200.
 */
package com.dordeza.tuwa.ui.login.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LogoutTask(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = viewModel.tickerLazy.value.apiService().requestLogout()
        // Any other code, such as 401, gives false here.
        viewModel.navigateEvent.j(bean.code() == 200)
    }
}
