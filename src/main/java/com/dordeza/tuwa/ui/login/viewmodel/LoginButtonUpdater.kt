/*
 * Recomputes sendEnabledMerged on any input: it is true only if sendEnabled is true and
 * phoneNumber has exactly 11 characters, and a null number gives false.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class LoginButtonUpdater(private val viewModel: LoginViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.sendEnabledMerged.value = viewModel.sendEnabled.d() == true && (viewModel.phoneNumber.d()?.length == 11)
    }
}
