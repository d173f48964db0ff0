/*
 * When invoked with no arguments, it builds h_2 with the camera permission, sets
 * CameraPermissionResultHandler as its a, and then calls a with the activity.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.Manifest
import com.obtenia.easyandroid.easy.h_2

/**
 * 孩子信息页相机授权请求
 */
internal class CameraPermissionRequest(private val act: STBabyInfoAct) : Function0<Unit> {

    override fun invoke() = requestPermissions()

    private fun requestPermissions() {
        with(act) {
            h_2(
                Manifest.permission.CAMERA
            ).apply {
                a = CameraPermissionResultHandler(act)
            }.a(this)
        }
    }

}
