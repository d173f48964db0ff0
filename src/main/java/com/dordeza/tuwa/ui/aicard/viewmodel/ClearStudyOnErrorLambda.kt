package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun CardDetailViewModel.clearStudyOnError(e: Exception) {
        // Any exception leaves errorListener null, whatever its type or message.
        this.errorListener.value = null
    }
