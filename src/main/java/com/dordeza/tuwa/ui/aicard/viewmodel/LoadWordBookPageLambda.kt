/*
 * Suspend block that requests one page of custom word books by pageNum, giving data() to
 * loadingState, which ClearWordBookLambda sets to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

class LoadWordBookPageLambda(
    private val viewModel: CustomWordBookViewModel,
    private val pageNum: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel
            .getRepository()
            .apiService()
            .requestCustomWordBook(pageNum)
        viewModel.loadingState.j(response.data())
    }
}
