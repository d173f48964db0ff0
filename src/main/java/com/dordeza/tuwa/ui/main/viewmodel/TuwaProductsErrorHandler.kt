/*
 * Takes an exception, ignores it, and passes null to the list event.
 */
package com.dordeza.tuwa.ui.main.viewmodel

class TuwaProductsErrorHandler(private val viewModel: MainBannerViewModel): suspend (Exception)->Unit {
    override suspend fun invoke(e: Exception) {
       viewModel.listEvent.j(null)
    }
}
