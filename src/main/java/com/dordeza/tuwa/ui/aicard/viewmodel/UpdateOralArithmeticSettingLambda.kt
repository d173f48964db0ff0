package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：口算练习设置更新
 *
 */
fun OralArithmeticSettingViewModel.request(
    device: STMyAICardModel,
    functionId: Long,
    model: STAICardFunctionOralArithmeticPracticeSettingModel
): suspend CoroutineScope.() -> Unit = {
    val result = repository.apiService().requestUpdateDeviceOralArithmeticPracticeSetting(device.rid,
      functionId, model)
    shareState.value = result.data()
}
