/*
 * On any exception, passes null to failState's j, not to limitState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class WordBookErrorCoroutine(private val vm: CustomWordBookViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception): Unit = with(vm) {
    this.failState.j(null)
}
}
