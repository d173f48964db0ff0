package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import kotlinx.coroutines.CoroutineScope

/**
 * 异步方法：删除自定义单词本
 *
 */
fun CustomWordBookViewModel.request(id: Long): suspend CoroutineScope.() -> Unit = {
    val dto = STStudyMachineCustomBookSrcDTO()
    dto.id = id
    val result = repository.apiService().requestDeleteCustomWordBook(dto)
    val code = result.code()
    successState.value = 200 == code 
}
