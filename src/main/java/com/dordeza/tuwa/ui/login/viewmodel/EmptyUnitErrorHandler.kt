/*
 * Suspending error callback that ignores the exception and leaves all state unchanged.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class EmptyUnitErrorHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        //不需要任何处理
    }
}
