/*
 * Requests storage and camera permissions for the take-photo option, with CameraPermissionCallback
 * receiving the outcome.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.obtenia.easyandroid.easy.h_2

class CameraPermissionRequest(private val activity: STAfterSaleAct) : () -> Unit {
    override fun invoke() {
        val permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
        val permissionRequest = h_2(*permissions)
        // The callback is assigned before a(activity) is called, so it is attached when the
        // outcome arrives.
        permissionRequest.a = CameraPermissionCallback(activity)
        permissionRequest.a(activity)
    }
}
