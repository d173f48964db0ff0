/*
 * Coroutine body that fetches the theme interest report for one device's rid and a report type,
 * then puts the response data into the card detail view model's refresh state.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

/** 加载主题趣味报告。
 *
 * 按设备和类型请求报告内容。
 *
 * 参数：
 * - viewModel AI卡片 ViewModel。
 * - device 设备模型。
 * - type 报告类型。
 */
class LoadThemeReportCoroutine(
    private val viewModel: CardDetailViewModel,
    private val device: STMyAICardModel,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getRepository().apiService().requestThemeInterestReport(device.rid, type)
        viewModel.refreshState.value = result.data()
    }
}
