/*
 * Requests the hourly study time length for one device and posts the response data to errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class LoadHourStudyTimeLambda(private val vm: CardDetailViewModel, private val dev: STMyAICardModel, private val startTime : Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            // startTime is integer-divided by 1000 before it is sent, so the remainder is dropped:
            // 1999 becomes 1.
            val result = api.requestHourStudyTimeLength(dev.rid, startTime/1000)
            this.errorState.value = result.data()

        }
    }
}
