/*
 * Error handler that posts null to dataState, ignoring the exception it receives.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：dataState 回写 null。 */
class StudyCountErrorLambda(private val vm: CardDetailViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    dataState.j(null)
}
}
