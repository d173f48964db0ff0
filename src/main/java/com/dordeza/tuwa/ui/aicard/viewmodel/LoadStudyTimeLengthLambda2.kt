/*
 * Coroutine body that asks the API service for the study time length of one device and book, then
 * hands the response data to CardEditViewModel's deleteState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

internal class LoadStudyTimeLengthLambda2(
    private val viewModel: CardEditViewModel,
    private val device: STMyAICardModel,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The middle argument is fixed at 0, so only the device rid and bookId vary between calls.
        val bean = this.viewModel.getRepository().apiService().requestStudyTimeLength(this.device.rid, 0, this.bookId)
        this.viewModel.deleteState.j(bean.data())
    }
}
