package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearDeviceSettingOnErrorLambda(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        // Any exception resets loadingState to null, replacing any posted setting.
        this.loadingState.value = null
    }
}
