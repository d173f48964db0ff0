package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：机构信息请求
 *
 */
class LoadOrganizationInfoLambda(private val vm: CardListViewModel, private val device: STMyAICardModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val result = getRepository().apiService().requestOrganizationInfo(device.rid)
    result.data().relationId = device.rid
    loadingState.value = result.data()
}
}
