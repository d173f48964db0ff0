/*
 * Updates the book plan for the card's rid, pushId and planId, and stores the outcome in
 * errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class UpdateBookPlan(private val vm: CardEditViewModel, private val device: STMyAICardModel, private val pushId: Long, private val planId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {

    with(getRepository()) {
        val rid = device.rid
        val manageData = apiService().requestUpdateBookPlan(rid, pushId, planId)
        // This is true only when the response code is exactly 200, so a code of 201 stores false.
        errorState.value = manageData.code() == 200
    }
}
}
