package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun AICardFunctionViewModel.clearFunctionOnError(e: Exception) {
        // Any exception resets errorListener to null, whatever failure caused it.
        this.errorListener.value = null
    }
