package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：课本详情请求
 *
 */
fun BookDetailViewModel.request(device: STMyAICardModel, bookId: Long): suspend CoroutineScope.() -> Unit = {
    val result = repository.value.apiService().requestBookDetailInfo(device.rid, bookId)
    loadingState.value = result.data()
}
