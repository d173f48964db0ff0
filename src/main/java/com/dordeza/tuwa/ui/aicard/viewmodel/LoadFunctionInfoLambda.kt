/*
 * Suspend block that requests function info for the device's rid and functionId, then hands data()
 * to TemplateViewModel's dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadFunctionInfoLambda(
    private val viewModel: TemplateViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel.getRepository()
            .apiService()
            .requestFunctionInfo(device.rid, functionId)
        viewModel.dataState.j(response.data())
    }
}
