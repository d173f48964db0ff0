/*
 * Carries one UI update as a Runnable, where kind picks the branch and fixes how target and
 * payload are cast. Kind 1 shows a disconnect dialog for the pencil-case connect screen, 0 shows
 * the baby's QR bitmap, 2 fills the stationery grid, and any other value finishes a firmware
 * upgrade. The casts are not checked against kind, so a caller that passes the wrong objects for a
 * kind gets a ClassCastException when the task runs.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.graphics.Bitmap
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectDialogConfirm
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectDisconnectDialog
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeActivity
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareState
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilUpgradeState
import com.dordeza.tuwa.ui.view.PencilType
import com.dordeza.tuwa.ui.view.StationaryItemData
import errors.BleErrorInfo as FirmwareError
import history.CheckItem as StationeryInfo

/**
 * 按kind执行不同页面的UI更新任务
 */
internal class UiTaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                // For kind 1, target is the message and payload the activity, but kind 0 swaps
                // these roles, with target as the activity and payload as the bitmap.
                val notice = target as String
                val activity = payload as PencilcaseConnectActivity

                DialogUtil.showNormalAlertDialog(
                    notice,
                    "",
                    "",
                    activity.getString(R.string.quit),
                    PencilcaseConnectDialogConfirm(activity),
                    activity.getString(R.string.pencilcase_scan_reconnect),
                    PencilcaseConnectDisconnectDialog(activity)
                )
            }
            0 -> {
                val qrCodeBitmap = payload as Bitmap
                val activity = target as STBabyInfoAct

                // The loading indicator is hidden before the image view is made visible and given
                // the bitmap.
                STHUD.hideLoading()
                activity.binding.covidCodeImage.visibility = View.VISIBLE
                activity.binding.covidCodeImage.setImageBitmap(qrCodeBitmap)
            }
            2 -> {
                // A null list is allowed here and is handled as a failure below.
                val stationeryInfoList = target as List<StationeryInfo>?
                val activity = payload as PencilcaseStationeryActivity

                STHUD.hideLoading()

                // Only a first entry with exactly eight flags counts as valid; a null list, an
                // empty list or a first entry with, say, seven flags shows a toast, hides the grid
                // and ends the refresh as failed.
                if (stationeryInfoList.isNullOrEmpty() || stationeryInfoList.first().info.size != 8) {
                    STHUD.showToast(activity.getString(R.string.notice_fail_retry))
                    activity.binding.refreshLayout.finishRefresh(false)
                    activity.binding.stationeryScrollView.visibility = View.GONE
                } else {
                    activity.binding.refreshLayout.finishRefresh(true)

                    activity.binding.stationeryScrollView.visibility = View.VISIBLE
                    // Only the first entry is read, and any later entries are ignored.
                    val info = stationeryInfoList.first().info

                    // Each flag position maps to one fixed item, and only the value 1 marks an
                    // item true, so info = [1,0,0,0,0,0,0,0] marks only the eraser.
                    activity.binding.eraserItem.setData(StationaryItemData(PencilType.ERASER, info[0] == 1))
                    activity.binding.pencilSharpenerItem.setData(StationaryItemData(PencilType.PENCIL_SHARPENER, info[1] == 1))
                    activity.binding.markerPen1Item.setData(StationaryItemData(PencilType.MARKER_PEN_1, info[2] == 1))
                    activity.binding.markerPen2Item.setData(StationaryItemData(PencilType.MARKER_PEN_2, info[3] == 1))
                    activity.binding.pencil1Item.setData(StationaryItemData(PencilType.PENCIL_1, info[4] == 1))
                    activity.binding.pencil2Item.setData(StationaryItemData(PencilType.PENCIL_2, info[5] == 1))
                    activity.binding.pencil3Item.setData(StationaryItemData(PencilType.PENCIL_3, info[6] == 1))
                    activity.binding.pencil4Item.setData(StationaryItemData(PencilType.PENCIL_4, info[7] == 1))
                }
            }
            else -> {
                // A null target means the upgrade ended without error, which leads to the SUCCESS
                // state below.
                val error = target as FirmwareError?
                val activity = payload as PencilcaseUpgradeActivity

                LogUtil.d("固件升级完成")
                if (error != null) {
                    LogUtil.e("固件升级失败：${error.description}")
                    activity.viewModel.markCheckFailed()
                } else {
                    activity.viewModel.upgradeState.k(FirmwareState(PencilUpgradeState.SUCCESS))
                }
            }
        }
    }
}
