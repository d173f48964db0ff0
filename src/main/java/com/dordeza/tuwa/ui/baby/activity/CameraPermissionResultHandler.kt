/*
 * Takes a boolean outcome: true starts STScannerAct with type 1 in its extras through the
 * activity's resultLauncher, so the scan result comes back to that launcher's callback, and false
 * shows a toast.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.content.Intent
import android.os.Bundle
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.activity.STScannerAct

/**
 * 孩子信息页相机授权结果处理
 */
internal class CameraPermissionResultHandler(private val act: STBabyInfoAct): Function1<Boolean, Unit>  {
    override fun invoke(it: Boolean) {
        with(act) {
            if (it) {
                var bundle = Bundle().apply {
                    putInt("tuwa.qr.code.type", 1)
                }

                val intent = Intent(act, STScannerAct::class.java)
                intent.putExtras(bundle)

                resultLauncher.launch(intent)
            } else {
                STHUD.showToast("请在设置中开启途蛙App相机权限")
            }
        }
    }

}
