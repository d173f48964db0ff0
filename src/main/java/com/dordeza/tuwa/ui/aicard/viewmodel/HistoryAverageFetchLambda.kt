/*
 * Requests the history average for the device's rid and posts the response payload to resultState,
 * ignoring the CoroutineScope argument.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel
import repository.AiCardRepository as AiCardApiRepository

/** 历史平均值。结果回写 resultState。 */
class HistoryAverageFetchLambda(private val vm: ImageListViewModel, private val device: STMyAICardModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // The repository is obtained by casting dispatcher.value, so any other type there throws
    // ClassCastException before the request runs.
    val bean = (dispatcher.value as AiCardApiRepository).apiService().requestHistoryAverage(device.rid)
    resultState.j(bean.data())
}
}
