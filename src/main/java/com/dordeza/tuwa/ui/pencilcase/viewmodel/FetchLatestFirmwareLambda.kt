package com.dordeza.tuwa.ui.pencilcase.viewmodel

import com.dordeza.tuwa.data.bean.STPencilcaseFirmwareModel

suspend fun FirmwareViewModel.fetchLatestFirmware(
    sn: String,
    curVersion: String
) {
    val response = firmwareRepository.apiService()
        .getPencilcaseLatestFirmware(sn, curVersion)
    val keyDeviceModel = response.data() as STPencilcaseFirmwareModel
    firmwareModel.j(keyDeviceModel)
    // Counts as up to date when latest contains curVersion anywhere, e.g. latest "V1.2.3" with
    // curVersion "1.2.3".
    if (keyDeviceModel.latest.indexOf(curVersion) > -1) {
        upgradeState.k(FirmwareState(PencilUpgradeState.LAST))
    } else {
        var info = ""
        for (detail in keyDeviceModel.getInfo()) {
            // Every detail line ends with a newline, including the last.
            info = "$info$detail\n"
        }
        upgradeState.k(
            FirmwareState(
                PencilUpgradeState.UPGRADE,
                keyDeviceModel.latest,
                info
            )
        )
    }
}
