/*
 * Fetches a device's oral-arithmetic practice setting for functionId via the view model's
 * repository and posts it to shareState; the CoroutineScope argument goes unused.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 口算练习设置。结果回写 shareState。 */
class OralArithmeticSettingFetchLambda(
    private val vm: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val bean = getRepository().apiService().requestDeviceOralArithmeticPracticeSetting(device.rid, functionId)
    // The nullable cast passes a null payload through as null, so shareState is cleared rather
    // than the cast failing.
    val model = bean.data() as STAICardFunctionOralArithmeticPracticeSettingModel?
    shareState.j(model)
}
}
