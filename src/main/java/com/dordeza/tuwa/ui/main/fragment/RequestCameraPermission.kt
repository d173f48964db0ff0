/*
 * Asks for the camera permission on behalf of the home fragment. A CameraPermissionCallback bound
 * to that fragment is attached to the request, and the request is then started with the fragment's
 * activity.
 */
package com.dordeza.tuwa.ui.main.fragment

import androidx.fragment.app.FragmentActivity
import com.obtenia.easyandroid.easy.h_2

class RequestCameraPermission : () -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke() {
        val permissions = arrayOf("android.permission.CAMERA")
        val permissionRequest = h_2(*permissions)
        // The callback is set before the request call below is made with the activity.
        permissionRequest.a = CameraPermissionCallback(fragment)
        val activity: FragmentActivity = fragment.requireActivity()
        permissionRequest.a(activity)
    }
}
