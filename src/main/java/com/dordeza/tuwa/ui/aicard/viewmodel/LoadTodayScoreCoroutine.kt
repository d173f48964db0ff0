/*
 * Coroutine body that requests a device's score for today, using the image list view model's
 * dispatcher value cast to the repository type.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import repository.AiCardRepository as AiCardApiRepository
import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 请求当日得分。
 *
 * 查询当前设备当天得分。
 *
 * 参数：
 * - viewModel 图片列表 ViewModel。
 * - device 设备模型。
 */
class LoadTodayScoreCoroutine(
    private val viewModel: ImageListViewModel,
    private val device: STMyAICardModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (viewModel.dispatcher.value as AiCardApiRepository).apiService().requestTodayScore(device.rid)
        viewModel.loadingState.value = result.data()
        // True only for code 200, while the data is stored either way.
        viewModel.dataState.value = result.code() == 200
    }
}
