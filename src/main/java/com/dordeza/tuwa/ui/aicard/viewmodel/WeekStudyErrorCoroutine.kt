package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * The exception is not inspected; deleteState always receives null on this path.
 */
suspend fun CardDetailViewModel.weekStudyErrorCoroutine(it: Exception){
    this.deleteState.j(null)
}
