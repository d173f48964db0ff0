package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Sends false, the same value a non-200 push reply produces, so both failures look alike.
 */
suspend fun TemplateViewModel.pushFunctionErrorCoroutine(it: Exception){
    this.errorState.j(false)
}
