/*
 * On any exception, sets the TemplateListViewModel's dataState back to null, whatever the
 * exception is.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearGameSettingOnErrorAction(private val viewModel: TemplateListViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.dataState.value = null
    }
}
