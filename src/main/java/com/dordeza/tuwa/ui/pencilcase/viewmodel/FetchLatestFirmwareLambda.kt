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
    // Counts as up to date when latest contains a non-empty curVersion as a whole version, e.g.
    // latest "V1.2.3" with curVersion "1.2.3", but not latest "V1.2.30".
    if (curVersion.isNotEmpty() &&
        Regex("(?<![0-9.])" + Regex.escape(curVersion) + "(?![0-9.])").containsMatchIn(keyDeviceModel.latest)
    ) {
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
