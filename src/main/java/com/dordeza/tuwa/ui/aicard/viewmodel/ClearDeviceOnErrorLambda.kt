package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearDeviceOnErrorLambda(private val vm: CardSourceViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        // Observers of dataState receive null after any exception, regardless of its kind.
        dataState.value = null
    }
}
