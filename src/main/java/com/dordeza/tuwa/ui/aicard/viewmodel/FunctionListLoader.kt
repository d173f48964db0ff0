package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope
import repositories.AiCardRepository

class FunctionListLoader(
    private val viewModel: AiCardFunctionViewModel,
    private val device: STMyAICardModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the view model's repository is an AiCardRepository.
        val repository = viewModel.repository as AiCardRepository

        val response = repository.apiService()
            .requestFunctionList(device.rid)

        // Failures skip this line; ErrorResetSuspendLambdaH2 hands null to loadingState instead.
        viewModel.loadingState.j(response.data<List<Any>>())
    }
}
