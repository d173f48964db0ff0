/*
 * Submits today's score for the device and posts whether the response code was 200 to errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel
import repository.AiCardRepository as AiCardApiRepository

/** 提交今日成绩，返回码为 200 时视为成功。 */
class SubmitTodayScoreLambda(private val vm: ImageListViewModel, private val device: STMyAICardModel, private val score: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val bean = (dispatcher.value as AiCardApiRepository).apiService().requestSubmitTodayScore(device.rid, score)
    // errorState receives true on success and false for any other code, e.g. 200 gives true, 500
    // gives false.
    errorState.j(200 == bean.code())
}
}
