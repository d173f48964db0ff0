package com.dordeza.tuwa.ui.baby.activity

import android.Manifest
import com.obtenia.easyandroid.easy.h_2

/**
 * 孩子信息页存储及相机授权请求
 */
internal class StoragePermissionRequest(private val act: STBabyInfoAct) : Function0<Unit> {
    override fun invoke() = requestPermissions()

    private fun requestPermissions(): Unit {
        with(act) {
            // Storage and camera are requested in one call. The result goes to
            // PermissionResultPicker, not the camera-only handler.
            h_2(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).apply {
                a = PermissionResultPicker(act)
            }.a(this)
        }
    }
}
