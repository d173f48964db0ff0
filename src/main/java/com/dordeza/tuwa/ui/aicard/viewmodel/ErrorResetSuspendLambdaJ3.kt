/*
 * Ignores the exception's details; every failure passes the same null to the study report's
 * shareState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorResetSuspendLambdaJ3(
    private val viewModel: AiCardStudyReportViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.shareState.j(null)
    }
}
