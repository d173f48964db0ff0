/*
 * Sends the custom e-book model through the view model's repository API and sets dataState to
 * ImportResult.Success once the request and its data() call return without throwing.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

class AddCustomEBook(private val vm: BaseCardViewModel, private val model: STAICardCustomEBookModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    with(getRepository()) {
        val response = apiService().requestAddCustomEBook(model)
        val data = response.data()
        dataState.value = ImportResult.Success
    }
}
}
