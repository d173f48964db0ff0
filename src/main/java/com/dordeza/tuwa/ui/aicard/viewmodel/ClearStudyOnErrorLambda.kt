package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearStudyOnErrorLambda(private val vm: CardDetailViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        // Any exception leaves errorState null, whatever its type or message.
        this.errorState.value = null
    }
}
