/*
 * Suspend block, run with a CoroutineScope, that fetches custom word book info for the stored rid
 * and bookId.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadCustomBookDetailLambda(
    private val viewModel: CustomWordBookViewModel,
    private val rid: Long,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel
            .getRepository()
            .apiService()
            .requestCustomWordBookInfo(rid, bookId)
        // Runs only after the suspended request returns; its data() goes to j on dataState.
        viewModel.dataState.j(response.data())
    }
}
