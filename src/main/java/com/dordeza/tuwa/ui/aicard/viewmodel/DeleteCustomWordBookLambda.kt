package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import kotlinx.coroutines.CoroutineScope

/**
 * 异步方法：删除自定义单词本
 *
 */
class DeleteCustomWordBookLambda(private val vm: CustomWordBookViewModel, private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val dto = STStudyMachineCustomBookSrcDTO()
    dto.id = id
    val result = getRepository().apiService().requestDeleteCustomWordBook(dto)
    val code = result.code()
    successState.value = 200 == code 
}
}
