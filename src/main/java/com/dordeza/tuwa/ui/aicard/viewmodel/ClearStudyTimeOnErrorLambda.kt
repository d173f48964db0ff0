/*
 * On any exception, clears the CardDetailViewModel's exportState by setting it to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import java.lang.Exception

class ClearStudyTimeOnErrorLambda(private val vm: CardDetailViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
        this.exportState.value = null
    }
}
