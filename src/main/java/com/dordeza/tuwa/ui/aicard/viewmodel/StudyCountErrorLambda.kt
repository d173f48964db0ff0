package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：dataState 回写 null。 */
suspend fun com.dordeza.tuwa.ui.aicard.viewmodel.CardDetailViewModel.StudyCountErrorLambda(e: Exception) {
    // Any exception clears dataState to null, replacing an earlier count.
    dataState.j(null)
}
