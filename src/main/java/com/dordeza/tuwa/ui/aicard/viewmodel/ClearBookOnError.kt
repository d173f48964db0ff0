package com.dordeza.tuwa.ui.aicard.viewmodel

suspend fun CardSourceViewModel.clearBookOnError(throwable: Exception) {
    // Any failure resets categoryState to null, whatever the exception type.
    categoryState.value = null
}
