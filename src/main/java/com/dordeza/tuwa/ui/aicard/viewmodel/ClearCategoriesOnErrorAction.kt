/*
 * On any exception, sets the CardSourceViewModel's pressState back to null, whatever the exception
 * is.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearCategoriesOnErrorAction(private val viewModel: CardSourceViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.pressState.value = null
    }
}
