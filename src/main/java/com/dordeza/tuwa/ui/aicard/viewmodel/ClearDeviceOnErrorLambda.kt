package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun CardSourceViewModel.clearDeviceOnError(e: Exception) {
        // Observers of dataListener receive null after any exception, regardless of its kind.
        dataListener.value = null
    }
