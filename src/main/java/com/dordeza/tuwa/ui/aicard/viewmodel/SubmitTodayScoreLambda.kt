package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import qa.AiCardApiRepository

/** 提交今日成绩，返回码为 200 时视为成功。 */
suspend fun ImageListViewModel.SubmitTodayScoreLambda(device: STMyAICardModel, score: Int) {
    val bean = (dispatcher.value as AiCardApiRepository).apiService().requestSubmitTodayScore(device.getRid(), score)
    // Only code 200 writes true; every other code writes false and data is ignored.
    errorState.j(200 == bean.code())
}
