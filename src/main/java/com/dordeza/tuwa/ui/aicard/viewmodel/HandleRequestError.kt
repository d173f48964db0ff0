package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.http.ApiException

class HandleRequestError(private val vm: BaseCardViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(throwable: Exception): Unit = with(vm) {
    if (throwable is ApiException) {
        // 1009: maximum limit reached; other API codes leave the state unchanged
        when(throwable.code) {
            1009 -> dataState.value = ImportResult.MaxLimit
        }
    } else {
        // Any exception that is not an ApiException reports Fail, whatever its cause.
        dataState.value = ImportResult.Fail
    }
}
}
