/*
 * Requests category study counts for one device and passes the response data to the study report's
 * saveState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class StudyCountLoader(
    private val viewModel: AiCardStudyReportViewModel,
    private val device: STMyAICardModel,
    private val begin: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.getRepository()
        val response = repository.apiService()
            .requestCategoryStudyCount(device.rid, 1, begin / 1000)
        viewModel.saveState.j(response.data())
    }
}
