/*
 * Asks the repository for a custom word book's push log list by bookId. It passes the response
 * data to failState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class PushLogListLoader(
    private val viewModel: CustomWordBookViewModel,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getRepository()
        val response = repository.apiService()
            .requestCustomWordBookPushLogList(bookId)
        // Any exception from the request escapes invoke, so failState stays unchanged.
        viewModel.failState.j(response.data())
    }
}
