/*
 * Error handler that clears shareState by posting null, regardless of which exception occurred.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：shareState 回写 null。 */
class OralArithmeticSettingErrorLambda(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    shareState.j(null)
}
}
