package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import qa.AiCardApiRepository

/** 历史平均值。结果回写 resultState。 */
suspend fun ImageListViewModel.HistoryAverageFetchLambda(device: STMyAICardModel) {
    // The cast throws ClassCastException if dispatcher.value holds any other type.
    val bean = (dispatcher.value as AiCardApiRepository).apiService().requestHistoryAverage(device.getRid())
    resultState.j(bean.data())
}
