/*
 * On any exception, passes false to errorState's j and drops the exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class PushFunctionErrorCoroutine(private val vm: TemplateViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception): Unit = with(vm) {
    this.errorState.j(false)
}
}
