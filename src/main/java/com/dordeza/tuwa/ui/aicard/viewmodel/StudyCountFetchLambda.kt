/*
 * Requests grouped study counts for the device from a start time and posts the payload to
 * dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 学习次数（分组统计），起始时间由毫秒换算为秒。结果回写 dataState。 */
class StudyCountFetchLambda(private val vm: CardDetailViewModel, private val device: STMyAICardModel, private val begin: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // Integer division truncates milliseconds to seconds, e.g. begin 90500 becomes 90; the second
    // argument is fixed at 0.
    val bean = getRepository().apiService().requestCategoryStudyCount(device.rid, 0, begin / 1000)
    dataState.j(bean.data())
}
}
