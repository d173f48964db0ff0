/*
 * Suspend error callback for FeedbackViewModel that records any exception as a false submitResult.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

internal class AfterSaleErrorHandler(
    private val viewModel: FeedbackViewModel
) : suspend (Exception) -> Unit {

    override suspend fun invoke(exception: Exception) {
        viewModel.submitResult.value = false
    }
}
