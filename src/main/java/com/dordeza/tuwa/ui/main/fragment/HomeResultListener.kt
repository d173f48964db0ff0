/*
 * Serves the home fragment in two roles. As the activity-result callback it sends a scanned QR
 * result to the WiFi setup screen or the product screen. As the pull-to-refresh listener it
 * reloads the devices and whichever child fragments exist.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.main.activity.STTuwaProductAct
import refresh.RefreshListener
import androidx.activity.result.ActivityResultCallback

class HomeResultListener(val fragment: MainHomeFragment) : RefreshListener, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Only a RESULT_OK result whose extras hold this key leads anywhere; a missing extra
            // makes info null and nothing happens, while a value of another type makes the cast
            // throw.
            val obj = data?.extras?.getSerializable("tuwa.qr.code.info")
            val info = obj as STAICardQRCodeModel?

            info?.run {
                with(fragment) {
                    // 需要配网时跳转WIFI设置页，否则跳转产品页
                    if (needWifi()) {
                        navigateTo(STAICardWifiAct::class.java)
                    } else {
                        navigateTo(STTuwaProductAct::class.java)
                    }
                }
            }
        }
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        fragment.refreshDeviceList()
        // 下拉刷新
        fragment.aiCardFragment?.loadData()
        fragment.pencilcaseFragment?.refreshDataFromDevice()
    }
}
