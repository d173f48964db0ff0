package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearGameSettingOnErrorAction(private val viewModel: AICardFunctionViewModel) {

    suspend operator fun invoke(e: Exception) {
        // Any failure clears dataState to null, dropping the previously stored setting.
        viewModel.dataState.value = null
    }
}
