package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 学习时长请求
 *
 */
fun StudyTimeViewModel.request(device: STMyAICardModel): suspend CoroutineScope.() -> Unit = {
    val result = repository.apiService().requestStudyTimeLength(device.rid, 2, null)
    resultState.value = result.data()
}
