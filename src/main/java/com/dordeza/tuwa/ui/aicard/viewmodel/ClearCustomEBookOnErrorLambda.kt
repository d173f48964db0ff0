package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun BaseCardViewModel.clearCustomEBookOnError(e: Exception) {
        // Any exception leaves loadListener holding null instead of a page result.
        loadListener.value = null
    }
