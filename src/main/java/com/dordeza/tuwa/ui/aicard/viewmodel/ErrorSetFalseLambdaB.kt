/*
 * Error handler that passes false, rather than null, to j on ImageListViewModel's dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorSetFalseLambdaB(private val viewModel: ImageListViewModel) : suspend (Exception) -> Unit {
    // exception 参数忽略
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(exception: Exception) {
        viewModel.dataState.j(false)
    }
}
