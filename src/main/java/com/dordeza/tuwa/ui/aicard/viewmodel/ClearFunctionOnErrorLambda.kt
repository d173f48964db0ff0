package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearFunctionOnErrorLambda(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        // Any exception resets errorState to null, whatever failure caused it.
        this.errorState.value = null
    }
}
