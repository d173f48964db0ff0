package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：resultState 回写 null。 */
suspend fun com.dordeza.tuwa.ui.aicard.viewmodel.ImageListViewModel.HistoryAverageErrorLambda(e: Exception) {
    // Any exception clears resultState to null, replacing an earlier average.
    resultState.j(null)
}
