/*
 * Sets codeTextMerged true only when codeText is exactly 4 characters; a null codeText gives
 * false.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class MsgCodeButtonUpdater(private val viewModel: LoginViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.codeTextMerged.value = viewModel.codeText.d()?.length == 4
    }
}
