package com.dordeza.tuwa.ui.main.activity

import com.obtenia.easyandroid.easy.h_2

/**
 * Requests the camera permission and hands the result to [CameraPermissionCallback].
 */
class CameraPermissionRequester(private val activity: STTuwaProductAct) : () -> Unit {
	override fun invoke() {
		val permissions = h_2(*arrayOf("android.permission.CAMERA"))
		// CameraPermissionCallback is attached before a(activity) is called, so the result has a
		// receiver.
		permissions.a = CameraPermissionCallback(activity)
		permissions.a(activity)
	}
}
