package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

private suspend fun TemplateListViewModel.clearDeviceSettingOnError(e: Exception) {
        // Any exception resets loadingState to null, replacing any posted setting.
        this.loadingState.value = null
    }
