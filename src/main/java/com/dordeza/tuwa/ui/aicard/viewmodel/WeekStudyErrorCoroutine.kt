/*
 * On any exception, passes null to deleteState's j and ignores the exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class WeekStudyErrorCoroutine(private val vm: CardDetailViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception): Unit = with(vm) {
    this.deleteState.j(null)
}
}
