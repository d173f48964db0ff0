/*
 * Exception handler that, whatever exception arrives, passes null to j on TemplateListViewModel's
 * saveState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearDeviceSettingLambda(
    // 显式持有外部ViewModel实例
    private val viewModel: TemplateListViewModel
) : suspend (Exception) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(exception: Exception) {
        viewModel.saveState.j(null)
    }
}
