package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun AICardFunctionViewModel.clearDeviceSettingOnError(e: Exception) {
        // Any exception resets loadingListener to null, replacing any posted setting.
        this.loadingListener.value = null
    }
