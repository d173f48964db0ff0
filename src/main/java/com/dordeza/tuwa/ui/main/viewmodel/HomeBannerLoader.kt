/*
 * Requests the home banner and passes the response data unchanged to the banner event, where
 * HomeBannerErrorHandler passes null instead.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeBannerLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.lazyList.value
        val api = repository.apiService()
        val response = api.requestHomeBanner()
        viewModel.bannerEvent.j(response.data())
    }
}
