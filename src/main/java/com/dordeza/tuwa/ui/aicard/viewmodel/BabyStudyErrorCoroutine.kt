package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * The exception is not inspected; saveState always receives null on this path.
 */
suspend fun BabyStudyViewModel.babyStudyErrorCoroutine(it: Exception){
    this.saveState.j(null)
}
