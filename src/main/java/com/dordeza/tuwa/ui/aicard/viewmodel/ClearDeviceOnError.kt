package com.dordeza.tuwa.ui.aicard.viewmodel

suspend fun TemplateListViewModel.clearDeviceOnError(throwable: Exception) {
    // Any failure clears exportState, the same state updateThemeSetting fills.
    exportState.value = null
}
