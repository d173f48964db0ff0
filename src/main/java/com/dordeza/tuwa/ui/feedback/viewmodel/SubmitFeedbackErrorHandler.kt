/*
 * Suspend error callback that sets the view model's pending value to false on any exception.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

internal class SubmitFeedbackErrorHandler(
    private val viewModel: FeedbackSubmitViewModel
) : suspend (Exception) -> Unit {

    override suspend fun invoke(exception: Exception) {
        viewModel.pending.value = false
    }
}
