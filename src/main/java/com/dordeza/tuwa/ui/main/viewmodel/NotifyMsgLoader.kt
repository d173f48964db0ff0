/*
 * Requests one page of notify messages and passes the response data to the status event, where
 * NotifyMsgErrorHandler passes null instead.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

class NotifyMsgLoader(private val viewModel: MainStatusViewModel, private val page: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.lazyStatus.value
        val api = repository.apiService()
        val response = api.requestNotifyMsg(page)
        viewModel.statusEvent.j(response.data())
    }
}
