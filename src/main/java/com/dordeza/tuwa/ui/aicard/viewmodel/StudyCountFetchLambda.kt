package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 学习次数（分组统计），起始时间由毫秒换算为秒。结果回写 dataState。 */
suspend fun CardDetailViewModel.StudyCountFetchLambda(device: STMyAICardModel, begin: Long) {
    // Begin is in milliseconds; integer division truncates, so 1999 ms becomes 1 s.
    val bean = getRepository().apiService().requestCategoryStudyCount(device.getRid(), 0, begin / 1000)
    dataState.j(bean.data())
}
