/*
 * Coroutine body that submits organization info through the repository's API service and reports
 * the outcome as a boolean on CardListViewModel's dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel
import kotlinx.coroutines.CoroutineScope

internal class SubmitStudentInfoLambda(
    private val viewModel: CardListViewModel,
    private val model: STAICardOrganizationInfoModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = this.viewModel.getRepository().apiService().requestSubmitStudentInfo(this.model)
        // Only a code of exactly 200 gives true; any other code, such as 500, gives false, and a
        // thrown exception skips this line.
        this.viewModel.dataState.j(200 == bean.code())
    }
}
