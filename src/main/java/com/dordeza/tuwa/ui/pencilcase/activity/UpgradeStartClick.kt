/*
 * Click handler that either closes the upgrade page or starts a firmware download. Work begins
 * only from UPGRADE or FAILED status. It then sets UPGRADEING and requires network access and an
 * external cache directory, marking the check failed through the view model if either is missing.
 * Otherwise it downloads download_url from firmwareModelLive into ota.zip, and TransferCallback
 * handles the outcome.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.NetworkUtil
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
import com.dordeza.tuwa.ui.aicard.activity.TransferCallback
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareState
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilUpgradeState
import java.io.File
import com.dordeza.tuwa.basic.utils.log.LogUtil

/** Start the download-then-flash pipeline for the OTA zip. */
class UpgradeStartClick(private val activity: PencilcaseUpgradeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val value = (activity.viewModel as FirmwareViewModel).upgradeState.value
        val status = value?.status
        // Any other status closes the page, including null before any state is posted. For
        // example, a click during UPGRADEING finishes the activity.
        if (PencilUpgradeState.UPGRADE != status && PencilUpgradeState.FAILED != status) {
            activity.finish()
        } else {
            // Set before the checks, so a second click takes the close branch.
            val upgradingState = FirmwareState(PencilUpgradeState.UPGRADEING)
            (activity.viewModel as FirmwareViewModel).upgradeState.value = upgradingState
            if (!NetworkUtil(activity).NETWORK_ENABLE) {
                LogUtil.i("网络不可用")
                (activity.viewModel as FirmwareViewModel).markCheckFailed()
            } else {
                // A null cache directory becomes an empty string, which the next check turns into
                // a failure.
                val cacheDirPath = activity.externalCacheDir?.absolutePath ?: ""
                if (cacheDirPath.isEmpty()) {
                    LogUtil.i("cacheDirPath.isEmpty")
                    (activity.viewModel as FirmwareViewModel).markCheckFailed()
                } else {
                    val value =
                        (activity.viewModel as FirmwareViewModel).firmwareModelLive.value
                    val otaPath = cacheDirPath + "/ota.zip"
                    val file = File(otaPath)
                    LogUtil.i("开始下载新固件！！")
                    STStorageUtil.getInstances(activity)
                        .downloadInServer(
                            "p.s3.firmware.example",
                            value?.download_url,
                            file,
                            TransferCallback(cacheDirPath, file, activity)
                        )
                }
            }
        }
    }
}
