/*
 * Suspend block that requests the total study report for the device's rid and passes the
 * response's data() to j on AiCardStudyReportViewModel's shareState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadStudyReportLambda(
    private val viewModel: AiCardStudyReportViewModel,
    private val device: STMyAICardModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel.getRepository()
            .apiService()
            .requestStudyTotalReport(device.rid)
        viewModel.shareState.j(response.data())
    }
}
