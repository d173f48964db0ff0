/*
 * Coroutine body that sends a custom word book source update through the API service and reports
 * success to ImportViewModel's progressState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import kotlinx.coroutines.CoroutineScope

internal class UpdateCustomBookSrcLambda(
    private val viewModel: ImportViewModel,
    private val model: STStudyMachineCustomBookSrcDTO,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean = this.viewModel.getRepository().apiService().requestUpdateCustomWordBookSrc(this.model)
        // A code of 200 gives true and anything else gives false; OnErrorFalseILambda passes false
        // to this same state for exceptions.
        this.viewModel.progressState.j(200 == bean.code())
    }
}
