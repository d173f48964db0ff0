/*
 * Loads one function's theme setting for a device, keyed by its rid and functionId, and passes the
 * response data to exportState. ErrorResetSuspendLambdaV0 writes null to that same state on
 * failure.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class ThemeSettingLoader(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getRepository()

        val response = repository.apiService()
            .requestDeviceThemeSetting(device.rid, functionId)

        // Whatever data() returns, null included, reaches exportState unchecked.
        viewModel.exportState.j(response.data())
    }
}
