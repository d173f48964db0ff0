package com.dordeza.tuwa.ui.aicard.viewmodel

/** onError：shareState 回写 null。 */
suspend fun TemplateListViewModel.OralArithmeticSettingErrorLambda(e: Exception) {
    // Any exception clears shareState to null, replacing an earlier setting.
    shareState.j(null)
}
