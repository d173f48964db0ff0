/*
 * Handles the camera permission result: if granted, it launches the scanner activity through the
 * fragment's resultLauncher; if denied, it shows a toast asking the user to enable camera access
 * in settings.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.content.Intent
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.activity.STScannerAct

class CameraPermissionCallback(private val fragment: MainHomeFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            val intent = Intent(fragment.activity, STScannerAct::class.java)
            fragment.resultLauncher.launch(intent)
        } else {
            STHUD.showToast("请在设置中开启途蛙App相机权限")
        }
    }
}
