/*
 * Error handler that clears resultState by posting null, whatever the exception was.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：resultState 回写 null。 */
class HistoryAverageErrorLambda(private val vm: ImageListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    resultState.j(null)
}
}
