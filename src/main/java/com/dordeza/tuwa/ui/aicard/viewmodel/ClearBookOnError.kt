/*
 * On any exception, resets the card source view model's categoryState to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearBookOnError(private val vm: CardSourceViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(throwable: Exception): Unit = with(vm) {
    categoryState.value = null
}
}
