package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 学习时长请求
 *
 */
class LoadStudyTimeLengthLambda(private val vm: CardDetailViewModel, private val device: STMyAICardModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val result = getRepository().apiService().requestStudyTimeLength(device.rid, 2, null)
    resultState.value = result.data()
}
}
