/*
 * On any exception, resets the template list view model's exportState to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearDeviceOnError(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(throwable: Exception): Unit = with(vm) {
    exportState.value = null
}
}
