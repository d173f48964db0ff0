package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UnbindOrganizationAction(
    private val viewModel: CardListViewModel,
    private val device: STMyAICardModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.apiService().requestUnbindOrganization(device.rid).code()
        // errorState carries success here: true only when the response code is exactly 200.
        viewModel.errorState.value = result == 200
    }
}
