package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadFunctionInfoLambda(
    private val viewModel: AiCardFunctionViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long
) {
    /**
     * The request is keyed by device.rid and functionId. If it throws, dataState is not updated
     * here.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel.repositoryLazy.value
            .apiService()
            .requestFunctionInfo(device.rid, functionId)
        viewModel.dataState.j(response.data())
    }
}
