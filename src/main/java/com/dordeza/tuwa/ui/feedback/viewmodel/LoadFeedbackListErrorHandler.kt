/*
 * Suspend error callback that sets the view model's errorMessage value to null on any exception.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

internal class LoadFeedbackListErrorHandler(
    private val viewModel: FeedbackSubmitViewModel
) : suspend (Exception) -> Unit {

    override suspend fun invoke(exception: Exception) {
        viewModel.errorMessage.value = null
    }
}
