/*
 * Turns a bind result into feedback on the connect screen: it hides the loading indicator, then
 * picks a dialog by BabyBindState. Only the success and self-bind branches store the device MAC as
 * the current device SN and make the screen's baby current. Each dialog gets a callback from this
 * package that decides whether the user goes to main, leaves, or retries.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.viewmodel.BabyBindState

class PencilcaseConnectAddResultHandler(private val activity: PencilcaseConnectActivity) : (BabyBindState?) -> Unit {
    override fun invoke(value: BabyBindState?) {
        // Hidden before the branch runs, so the spinner goes away for every state, null included.
        STHUD.hideLoading()
        when (value) {
            BabyBindState.BindedSuccess -> {
                STUserUtil.setCurDeviceSN(activity.deviceMac)
                // getBabyInfo() must be non-null here or the !! throws; the current baby is
                // replaced only when its id differs.
                if (STUserUtil.currentBaby()?.id != activity.getBabyInfo()!!.id) {
                    STUserUtil.setCurrentBaby(activity.getBabyInfo()!!)
                }
                // On success the baby list is always reloaded, while the self-bind branch reloads
                // only when the current baby changed.
                activity.appViewModel.loadBabyList()
                DialogUtil.showNormalAlertDialog(
                        activity.getString(R.string.pencilcase_add_success),
                        "${activity.getBabyInfo()?.nickname}的${activity.getProductInfo()?.name}添加成功啦",
                        "",
                        "",
                        null,
                        activity.getString(R.string.confirm),
                        PencilcaseAddSuccessCloseToMain
                )
            }

            BabyBindState.BindedSelf -> {
                STUserUtil.setCurDeviceSN(activity.deviceMac)
                if (STUserUtil.currentBaby()?.id != activity.getBabyInfo()!!.id) {
                    STUserUtil.setCurrentBaby(activity.getBabyInfo()!!)
                    activity.appViewModel.loadBabyList()
                }
                DialogUtil.showNormalAlertDialog(
                        "重复添加",
                        "当前设备已经添加",
                        "",
                        "",
                        null,
                        "确定",
                        PencilcaseAddDuplicateCloseToMain
                )
            }
            // Bound to another baby: no user state changes, and closing the dialog disconnects BLE
            // and finishes the screen.
            BabyBindState.BindedOther -> {
                DialogUtil.showNormalAlertDialog(
                        "添加失败",
                        "当前设备已经被其他宝贝添加",
                        "",
                        "",
                        null,
                        "确定",
                        PencilcaseConnectDismissFinish(activity)
                )
            }
            else -> {
                // Any other state, null included, offers exit, which disconnects and finishes, or
                // retry, which resubmits the binding.
                DialogUtil.showNormalAlertDialog(
                        "添加失败",
                        "添加失败，请检查网络后重试",
                        "",
                        "退出",
                        PencilcaseConnectExitConfirm(activity),
                        "重试",
                        PencilcaseConnectRetryClick(activity)
                )
            }
        }
    }
}
