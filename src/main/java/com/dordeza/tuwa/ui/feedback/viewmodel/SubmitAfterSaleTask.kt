/*
 * Suspend task that sends an AfterSale through tagsLazy's API service. It sets submitResult to
 * true only when the response code is exactly 200, so any other code, such as 201, gives false.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

import com.dordeza.tuwa.data.bean.AfterSale
import kotlinx.coroutines.CoroutineScope

internal class SubmitAfterSaleTask(
    private val viewModel: FeedbackViewModel,
    private val afterSale: AfterSale
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            viewModel.tagsLazy.value.apiService().submitAftersale(afterSale)
        viewModel.submitResult.value = response.code() == 200
    }
}
