/*
 * For any exception, passes false to shareState. AddToCartTask sends the same value for a non-200
 * status.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class CartResultFailureHandler(
    private val viewModel: CardEditViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.shareState.j(false)
    }
}
