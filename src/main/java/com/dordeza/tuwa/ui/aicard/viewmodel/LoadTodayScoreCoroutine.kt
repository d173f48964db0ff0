package com.dordeza.tuwa.ui.aicard.viewmodel

import aicard.AiCardApiRepository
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
) {
    suspend operator fun invoke() {
        val result = (viewModel.dispatcher.value as AiCardApiRepository).apiService().requestTodayScore(device.rid)
        // The score is written first and regardless of code, so it is already set when dataState
        // changes.
        viewModel.loadingState.value = result.data
        viewModel.dataState.value = result.code == 200
    }
}
