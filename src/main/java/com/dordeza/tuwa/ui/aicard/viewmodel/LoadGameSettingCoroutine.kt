/*
 * Coroutine body that requests a device's game setting by its rid and a function id, storing the
 * response data in the template list data state.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/** 加载设备游戏设置。 */
class LoadGameSettingCoroutine(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getRepository().apiService().requestDeviceGameSetting(device.rid,functionId)
        viewModel.dataState.value = result.data()
    }
}
