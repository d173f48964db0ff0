/*
 * On any exception, passes null to errorState's j and ignores the exception's contents.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class AICardSettingErrorCoroutine(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception): Unit = with(vm) {
    this.errorState.j(null)
}
}
