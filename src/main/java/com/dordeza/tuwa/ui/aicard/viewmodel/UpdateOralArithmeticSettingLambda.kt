package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：口算练习设置更新
 *
 */
class UpdateOralArithmeticSettingLambda(
    private val vm: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
    private val model: STAICardFunctionOralArithmeticPracticeSettingModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val result = getRepository().apiService().requestUpdateDeviceOralArithmeticPracticeSetting(device.rid,
      functionId, model)
    shareState.value = result.data()
}
}
