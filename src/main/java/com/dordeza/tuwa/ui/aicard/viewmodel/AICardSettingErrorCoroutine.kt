package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * The exception is ignored; errorState gets null here, not the false used by
 * pushFunctionErrorCoroutine.
 */
suspend fun TemplateListViewModel.aiCardSettingErrorCoroutine(it: Exception){
    this.errorState.j(null)
}
