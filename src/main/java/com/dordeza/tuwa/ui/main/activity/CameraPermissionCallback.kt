package com.dordeza.tuwa.ui.main.activity

import android.content.Intent
import com.dordeza.tuwa.basic.utils.hud.STHUD

/**
 * Camera permission result: opens the scanner when granted, otherwise asks the user
 * to enable the permission in the settings.
 */
class CameraPermissionCallback(private val activity: STTuwaProductAct) : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {
		// When granted, the scanner starts through scanLauncher and the method returns, so only a
		// denial reaches the toast.
		if (p1) {
			val intent = Intent(activity, STScannerAct::class.java)
			activity.scanLauncher.launch(intent)
			return
		}
		STHUD.showToast("请在设置中开启示例App相机权限")
	}
}
