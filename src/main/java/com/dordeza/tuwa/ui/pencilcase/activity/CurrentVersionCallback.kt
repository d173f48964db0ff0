/*
 * Reacts to the pencil case's firmware version being read. It shows the version as the current
 * one, picks a serial number, and asks FirmwareViewModel to fetch the latest firmware for that
 * serial and version. Any error goes to onFetchFailure.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import app.binding.PencilcaseUpgradeBinding
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.viewmodel.fetchLatestFirmware
import com.dordeza.tuwa.ui.pencilcase.viewmodel.onFetchFailure
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel

/**
 * 固件版本读取回调
 */
class CurrentVersionCallback(
    private val activity: PencilcaseUpgradeActivity
) : Function1<String, Unit> {
    override fun invoke(version: String) {
        activity.getBinding<PencilcaseUpgradeBinding>().tvCurrentVersion.text = "当前版本：v$version"
        val viewModel = activity.getViewModel<FirmwareViewModel>()
        // 优先使用当前设备的 SN，没有时读取本地保存的 SN
        val sn = if (!PencilcaseManager.currentPencilcase?.sn.isNullOrEmpty()) {
            PencilcaseManager.currentPencilcase?.sn ?: ""
        } else {
            // The fallback key is read with an empty default, so the fetch still runs when neither
            // source has a serial.
            SpUtil.getString("kHandlingPeripheralSN", "")
        }
        // 请求最新固件版本
        viewModel.launch(
            { viewModel.fetchLatestFirmware(sn, version) },
            { viewModel.onFetchFailure(it) }
        )
    }
}
