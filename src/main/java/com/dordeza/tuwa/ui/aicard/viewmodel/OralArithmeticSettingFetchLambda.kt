package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 口算练习设置。结果回写 shareState。 */
suspend fun TemplateListViewModel.OralArithmeticSettingFetchLambda(
    device: STMyAICardModel,
    functionId: Long,
) {
    val bean = getRepository().apiService().requestDeviceOralArithmeticPracticeSetting(device.getRid(), functionId)
    // A null data() stays null for shareState; a non-null value of another type throws
    // ClassCastException.
    val model = bean.data() as STAICardFunctionOralArithmeticPracticeSettingModel?
    shareState.j(model)
}
