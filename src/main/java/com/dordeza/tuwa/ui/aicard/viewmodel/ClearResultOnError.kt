package com.dordeza.tuwa.ui.aicard.viewmodel

suspend fun TemplateListViewModel.clearResultOnError(throwable: Exception) {
    // Every failure, whatever its type, resets resultState to null.
    resultState.value = null
}
