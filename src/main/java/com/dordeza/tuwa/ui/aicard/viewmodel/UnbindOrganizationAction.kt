/*
 * Suspend action that asks the repository's API to unbind the organization from the device's rid.
 * It records whether the response code was 200 in the view model's errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UnbindOrganizationAction(
    private val viewModel: CardListViewModel,
    private val device: STMyAICardModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getRepository().apiService().requestUnbindOrganization(device.rid).code()
        // Despite its name, errorState holds success here: code 200 gives true, while any other
        // code, such as 401, gives false.
        viewModel.errorState.value = result == 200
    }
}
