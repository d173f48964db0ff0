/*
 * When the SMS login request throws, resendFlag is given false instead of a result from storing
 * the user.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class SmsLoginErrorHandler(private val viewModel: LoginViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        viewModel.resendFlag.j(false)
    }
}
