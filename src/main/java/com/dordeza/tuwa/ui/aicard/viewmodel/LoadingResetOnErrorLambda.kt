package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：errorState 回写 false。 */
suspend fun com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel.LoadingResetOnErrorLambda(
    e: Exception,
) {
    // Every exception, whatever its type, ends with errorState set to false.
    errorState.j(false)
}
