/*
 * Error callback for a suspending launch that ignores the exception and calls j(false) on
 * BabyViewModel's loadingLiveData.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

internal class ResetLoadingLambda(private val viewModel: BabyViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        viewModel.loadingLiveData.j(false)
    }
}
