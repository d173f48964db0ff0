/*
 * Suspend task that submits the feedback text through defaultLazy's API service. It sets pending
 * to whether the response code equals 200, so a 201 gives false.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SubmitFeedbackTask(
    private val viewModel: FeedbackSubmitViewModel,
    private val content: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            viewModel.defaultLazy.value.apiService().submitFeedback(content)
        viewModel.pending.value = response.code() == 200
    }
}
