package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * The exception is never read; failState always receives null.
 */
suspend fun ImportViewModel.wordBookErrorCoroutine(it: Exception){
    this.failState.j(null)
}
