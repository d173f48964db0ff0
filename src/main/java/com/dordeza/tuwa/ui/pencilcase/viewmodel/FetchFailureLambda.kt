package com.dordeza.tuwa.ui.pencilcase.viewmodel

suspend fun FirmwareViewModel.onFetchFailure(e: Exception) {
    // Any fetch error shows as already latest, not FAILED.
    upgradeState.k(FirmwareState(PencilUpgradeState.LAST))
}
