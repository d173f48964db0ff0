/*
 * Requests the book with the longest study time in a week for the device's rid, starting from
 * begin, and hands the unwrapped reply to deleteState's j.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class LoadWeekStudyLongestBookCoroutine(private val vm: CardDetailViewModel, private val device: STMyAICardModel, private val begin: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // Long division by 1000 drops the remainder, so a begin of 90500 is sent as 90.
    this.getRepository().apiService().requestWeekStudyLongestTimeBook(device.rid, begin / 1000).data().let {
        this.deleteState.j(it)
    }
}
}
