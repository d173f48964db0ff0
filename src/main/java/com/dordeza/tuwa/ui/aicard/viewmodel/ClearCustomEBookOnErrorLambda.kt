package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearCustomEBookOnErrorLambda(private val vm: BaseCardViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        // Any exception leaves loadingState holding null instead of a page result.
        loadingState.value = null
    }
}
