/*
 * Suspending error callback that drops the exception and changes no state.
 */
package com.dordeza.tuwa.ui.login.viewmodel

internal class EmptyErrorHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        // No handling required
    }
}
