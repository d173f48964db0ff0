package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class PushLogListLoader(
    private val viewModel: CustomWordBookViewModel,
    private val bookId: Long,
) {

    /**
     * Loads the push log list for bookId; errors skip the failState update below.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val response = repository.apiService()
            .requestCustomWordBookPushLogList(bookId)
        viewModel.failState.j(response.data<List<Any>>())
    }
}
