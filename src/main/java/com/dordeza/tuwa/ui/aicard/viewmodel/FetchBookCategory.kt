/*
 * Looks up the book category for the card's rid and category id cId, and stores the unwrapped
 * response data in the source view model's categoryState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class FetchBookCategory(private val vm: CardSourceViewModel, private val device: STMyAICardModel, private val cId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {

    with(getRepository()) {
        val rid = device.rid
        val categoryData = apiService().requestBookCategory(rid,cId)
        categoryState.value = categoryData.data()
    }
}
}
