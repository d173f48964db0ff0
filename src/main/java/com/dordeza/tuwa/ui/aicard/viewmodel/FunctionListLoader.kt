/*
 * Requests the function list for one device, using its rid, through the template view model's
 * repository. It passes the response data to loadingState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

class FunctionListLoader(
    private val viewModel: TemplateViewModel,
    private val device: STMyAICardModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getRepository()

        val response = repository.apiService()
            .requestFunctionList(device.rid)

        // The data is passed on as returned, null included; exceptions are not caught here and
        // leave invoke.
        viewModel.loadingState.j(response.data())
    }
}
