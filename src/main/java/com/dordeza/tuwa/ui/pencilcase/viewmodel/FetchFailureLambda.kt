package com.dordeza.tuwa.ui.pencilcase.viewmodel

suspend fun FirmwareViewModel.onFetchFailure(e: Exception) {
    // Any fetch error shows as FAILED.
    upgradeState.k(FirmwareState(PencilUpgradeState.FAILED))
}
