/*
 * Requests the same three permissions as the camera option, then lets GalleryPermissionCallback
 * open the picker if they are granted.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.obtenia.easyandroid.easy.h_2

class GalleryPermissionRequest(private val activity: STAfterSaleAct) : () -> Unit {
    override fun invoke() {
        val permissions = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
        val permissionRequest = h_2(*permissions)
        // Assigned before a(activity) is called, so it is attached when the outcome arrives.
        permissionRequest.a = GalleryPermissionCallback(activity)
        permissionRequest.a(activity)
    }
}
