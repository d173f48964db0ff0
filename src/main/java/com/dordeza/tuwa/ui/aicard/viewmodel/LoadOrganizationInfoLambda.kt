package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

/**
 * 异步操作：机构信息请求
 *
 */
fun OrganizationInfoViewModel.request(device: STMyAICardModel): suspend CoroutineScope.() -> Unit = {
    val result = repository.value.apiService().requestOrganizationInfo(device.rid)
    result.data().relationId = device.rid
    loadingState.value = result.data()
}
