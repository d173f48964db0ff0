/*
 * Suspend task that requests one page of the feedback list through defaultLazy's API service. It
 * reverses the list in place, so the last item comes first, and publishes it as errorMessage's
 * value.
 */
package com.dordeza.tuwa.ui.feedback.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LoadFeedbackListTask(
    private val viewModel: FeedbackSubmitViewModel,
    private val pageNum: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response =
            viewModel.defaultLazy.value.apiService().requestFeedbackList(pageNum)
        val list = response.data()
        (list as MutableList).reverse()
        viewModel.errorMessage.value = list
    }
}
