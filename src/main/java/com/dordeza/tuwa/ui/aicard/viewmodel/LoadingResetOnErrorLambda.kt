/*
 * Error handler that posts false to errorState; the exception itself is ignored.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：errorState 回写 false。 */
class LoadingResetOnErrorLambda(private val vm: BaseCardViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    errorState.j(false)
}
}
