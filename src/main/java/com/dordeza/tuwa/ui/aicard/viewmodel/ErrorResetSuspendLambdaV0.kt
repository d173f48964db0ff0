package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Failure handler for AiCardThemeSettingViewModel loads that hands null to exportState.
 */
class ErrorResetSuspendLambdaV0(
    private val viewModel: AiCardThemeSettingViewModel,
) {

    suspend operator fun invoke(error: Exception) {
        viewModel.exportState.j(null)
    }
}
