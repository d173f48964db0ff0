package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：课本详情请求
 *
 */
class LoadBookDetailLambda(private val vm: CardEditViewModel, private val device: STMyAICardModel, private val bookId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val result = getRepository().apiService().requestBookDetailInfo(device.rid, bookId)
    loadingState.value = result.data()
}
}
