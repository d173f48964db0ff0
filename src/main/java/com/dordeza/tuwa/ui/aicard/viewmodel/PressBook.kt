/*
 * Sends a book press request for the card's rid and cId, with a fixed third argument of 2, and
 * writes the unwrapped reply into dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class PressBook(private val vm: CardSourceViewModel, private val device: STMyAICardModel, private val cId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {

    with(getRepository()) {
        val rid = device.rid
        val categoryData = apiService().requestBookPress(rid,cId,2)
        dataState.value = categoryData.data()
    }
}
}
