/*
 * Requests the product list and passes the response data to the list event, where
 * TuwaProductsErrorHandler passes null instead.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import kotlinx.coroutines.CoroutineScope

class TuwaProductsLoader(private val viewModel: MainBannerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.lazyListing.value
        val api = repository.apiService()
        val response = api.requestTuwaProducts()
        viewModel.listEvent.j(response.data())
    }
}
