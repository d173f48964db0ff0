package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearResultOnError(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(throwable: Exception): Unit = with(vm) {
    // Every failure, whatever its type, resets saveState, the memory setting, to null.
    saveState.value = null
}
}
