/*
 * Suspend action that asks the repository's API to push a book, with its plan id and study mode,
 * to the device rId. It stores the outcome as a Boolean in the view model's resultState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class PushBookToDeviceAction(
    private val viewModel: CardEditViewModel,
    private val rId: Long,
    private val bookId: Long,
    private val planId: Long,
    private val studyMode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bean = viewModel.getRepository().apiService().requestPushBookToDevice(rId, bookId, planId, studyMode)
        // True only for code 200; any other code, such as 500, stores false, the same value
        // ResetPushResultOnErrorAction writes on an exception.
        viewModel.resultState.value = 200 == bean.code()
    }
}
