/*
 * Turns a baby bind result into UI: it hides the loading indicator, updates the current baby on
 * success or a self-bind, and picks an alert dialog by state. For the three bind states,
 * act.aiCardQRCode.needBindAndWifi decides whether the dialog leads on to network setup or only
 * closes. act.adapter.selectedBaby and act.aiCardQRCode are read with !!, so the activity must set
 * both before the result arrives.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.viewmodel.BabyBindState

class BabyAddStateCallback(private val act: STBabyChooseAct) : (BabyBindState?) -> Unit {
	override fun invoke(state: BabyBindState?) {
		// The indicator is hidden before branching, so every state, null included, clears it.
		STHUD.hideLoading()
		when (state) {
			BabyBindState.BindedSuccess -> {
				val currentBaby = STUserUtil.currentBaby()
				if (currentBaby == null || currentBaby.id != act.adapter.selectedBaby !!.id) {
					STUserUtil.setCurrentBaby(act.adapter.selectedBaby !!)
				}
				act.appViewModel.loadBabyList()
				if (act.aiCardQRCode!!.needBindAndWifi()) {
					DialogUtil.showNormalAlertDialog(
						"设备添加成功",
						"${act.adapter.selectedBaby?.nickname}的${act.product?.name}添加成功啦，快去给设备连网吧",
						"",
						"",
						null,
						"去联网",
						ChooseBabyWifiNavigationThird(act)
					)
				} else {
					DialogUtil.showNormalAlertDialog(
						"设备添加成功",
						"${act.adapter.selectedBaby?.nickname}的${act.product?.name}添加成功啦，快去选择学习内容吧",
						"",
						"",
						null,
						"好的",
						ChooseAICardCategoryNavigation(act)
					)
				}
			}
			BabyBindState.BindedSelf -> {
				val currentBaby = STUserUtil.currentBaby()
				// Unlike success, here the list is reloaded only when the current baby actually
				// changed.
				if (currentBaby == null || currentBaby.id != act.adapter.selectedBaby !!.id) {
					STUserUtil.setCurrentBaby(act.adapter.selectedBaby !!)
					act.appViewModel.loadBabyList()
				}
				if (act.aiCardQRCode!!.needBindAndWifi()) {
					DialogUtil.showNormalAlertDialog(
						"重复添加",
						"当前设备已经添加，请勿重复添加，去给设备连网",
						"",
						"取消",
						DismissConfirmDialog,
						"去联网",
						ChooseBabyWifiNavigationAlt(act))
				} else {
					DialogUtil.showNormalAlertDialog(
						"重复添加",
						"当前设备已经添加",
						"",
						"",
						null,
						"确定",
						DismissInfoDialog)
				}
			}
			BabyBindState.BindedOther -> {
				// A device bound to another baby leaves the current baby untouched.
				if (act.aiCardQRCode!!.needBindAndWifi()) {
					DialogUtil.showNormalAlertDialog(
						"添加失败",
						"当前设备已经被其他宝贝添加，去给设备连网",
						"",
						"取消",
						AddFailDialogDismiss,
						"去联网",
						ChooseBabyWifiNavigation(act))
				} else {
					DialogUtil.showNormalAlertDialog(
						"添加失败",
						"当前设备已经被其他宝贝添加",
						"",
						"",
						null,
						"确定",
						DeleteFailDialogDismiss)
				}
			}
			// An illegal or disabled device shows the same message.
			BabyBindState.DeviceIllegality -> {
				DialogUtil.showNormalAlertDialog(
					"添加失败",
					"设备异常，请联系售后",
					"",
					"",
					null,
					"确定",
					DismissGradeDialog)
			}
			BabyBindState.DeviceDisabled -> {
				DialogUtil.showNormalAlertDialog(
					"添加失败",
					"设备异常，请联系售后",
					"",
					"",
					null,
					"确定",
					DismissGradeDialog)
			}
			else -> {
				// Any other state, null included, offers an exit handled by FinishActivityLambda
				// and a retry handled by BindBabyLambda.
				DialogUtil.showNormalAlertDialog(
					"添加失败",
					"添加失败，请检查网络后重试",
					"",
					"退出",
					FinishActivityLambda(act),
					"重试",
					BindBabyLambda(act))
			}
		}
	}
}
