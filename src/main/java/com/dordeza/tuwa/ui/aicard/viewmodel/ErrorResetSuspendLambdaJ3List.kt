/*
 * Ignores the exception and passes null to saveState, the state StudyCountLoader fills with the
 * study count response.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorResetSuspendLambdaJ3List(
    private val viewModel: AiCardStudyReportViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.saveState.j(null)
    }
}
