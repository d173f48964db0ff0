package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun CardDetailViewModel.clearStudyTimeOnError(e: Exception) {
        // Any exception resets exportState to null, whatever its type or message.
        this.exportState.value = null
    }
