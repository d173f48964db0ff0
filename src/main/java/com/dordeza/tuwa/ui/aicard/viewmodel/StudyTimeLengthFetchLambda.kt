/*
 * Requests the device's study time length and posts the payload to loadingState, not a loading
 * flag.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

/** type=1 学习时长。结果回写 loadingState。 */
class StudyTimeLengthFetchLambda(private val vm: CardDetailViewModel, private val device: STMyAICardModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // Type is fixed at 1 and the third argument is always passed as null.
    val bean = getRepository().apiService().requestStudyTimeLength(device.rid, 1, null)
    loadingState.j(bean.data())
}
}
