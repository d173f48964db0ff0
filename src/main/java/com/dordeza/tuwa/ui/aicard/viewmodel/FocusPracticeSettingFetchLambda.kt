package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 专注练习设置。结果回写 deleteState。 */
suspend fun TemplateListViewModel.FocusPracticeSettingFetchLambda(
    device: STMyAICardModel,
    functionId: Long,
) {
    val bean = getRepository().apiService().requestDeviceFocusPracticeSetting(device.getRid(), functionId)
    // A null data() stays null for deleteState; a non-null value of another type throws
    // ClassCastException.
    val model = bean.data() as STAICardFunctionFocusPracticeSettingModel?
    deleteState.j(model)
}
