/*
 * Fetches a device's focus-practice setting for functionId through the view model's repository and
 * posts it to deleteState; the CoroutineScope argument goes unused.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 专注练习设置。结果回写 deleteState。 */
class FocusPracticeSettingFetchLambda(
    private val vm: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val bean = getRepository().apiService().requestDeviceFocusPracticeSetting(device.rid, functionId)
    // Casting to a nullable type lets a null payload through, so deleteState receives null instead
    // of the cast throwing.
    val model = bean.data() as STAICardFunctionFocusPracticeSettingModel?
    deleteState.j(model)
}
}
