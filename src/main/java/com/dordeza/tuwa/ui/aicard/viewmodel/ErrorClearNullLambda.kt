package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorClearNullLambda(private val viewModel: AiCardStudyReportViewModel) {
    // exception 参数忽略
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(exception: Exception) {
        // Any failure clears refreshState to null, whatever the exception type.
        viewModel.refreshState.j(null)
    }
}
