/*
 * Takes an exception, ignores it, and passes null to the tab event.
 */
package com.dordeza.tuwa.ui.main.viewmodel

class BabyDevicesErrorHandler(private val viewModel: MainViewModel): suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.tabEvent.j(null)
    }
}
