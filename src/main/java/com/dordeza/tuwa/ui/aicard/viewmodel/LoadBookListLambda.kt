/*
 * Coroutine body that fetches a book list from the repository's API service for one device and
 * source category, then hands the response data to CardSourceViewModel's errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadBookListLambda(
    private val viewModel: CardSourceViewModel,
    private val device: STMyAICardModel,
    private val pressM: STAICardSrcCategoryModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = this.viewModel.getRepository().apiService().requestBookList(this.device.rid, this.pressM.id, 2)
        this.viewModel.errorState.j(bean.data())
    }
}
