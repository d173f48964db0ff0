/*
 * On any exception, passes null to saveState's j and ignores the exception itself.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class BabyStudyErrorCoroutine(private val vm: CardEditViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception): Unit = with(vm) {
    this.saveState.j(null)
}
}
