/*
 * Takes an exception, ignores it, and passes null to the banner event.
 */
package com.dordeza.tuwa.ui.main.viewmodel

class HomeBannerErrorHandler(private val viewModel: MainViewModel) : suspend (Exception)->Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.bannerEvent.j(null)
    }
}
