/*
 * Any failure sets the edit view model's errorState to false.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ResetPlanOnError(private val vm: CardEditViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(throwable: Exception): Unit = with(vm) {
    errorState.value = false
}
}
