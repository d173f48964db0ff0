/*
 * Requests baby study progress for the device's rid through the repository's API service, unwraps
 * the reply with data(), and hands it to saveState's j, the field BabyStudyErrorCoroutine sets to
 * null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class LoadBabyStudyProgressCoroutine(private val vm: CardEditViewModel, private val device: STMyAICardModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    this.getRepository().apiService().requestBabyStudyProgress(device.rid).data().let {
        this.saveState.j(it)
    }
}
}
