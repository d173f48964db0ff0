/*
 * Requests the arithmetic report for the card's rid and the given type from the repository API,
 * then publishes the unwrapped data to the detail view model's exportState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class FetchArithmeticReport(private val vm: CardDetailViewModel, private val device: STMyAICardModel, private val type: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {

    with(getRepository()) {
        val rid = device.rid
        val sportData = apiService().requestArithmeticReport(rid,type)
        val data = sportData.data()
        exportState.value = data
    }
}
}
