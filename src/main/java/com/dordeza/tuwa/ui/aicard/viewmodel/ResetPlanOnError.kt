package com.dordeza.tuwa.ui.aicard.viewmodel

suspend fun CardEditViewModel.resetPlanOnError(throwable: Exception) {
    // A failure stores false, the same value a non-200 response stores.
    errorState.value = false
}
