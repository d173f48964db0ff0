/*
 * Handles the e-book push result. On true it shows a success toast and passes true to the
 * session's eBookPushed through k. It then posts a finish of the detail activity to the main
 * looper, 1000 ms later. On false it shows a toast asking the user to retry.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Handler
import android.os.Looper
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

class EBookPushResultCallback(private val activity: STAICardCustomEBookDetailAct) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        if (result!!) {
            STHUD.showToast("推送成功")

            val card = AICardSession.currentAICard
            AICardSession.eBookPushed.k(true);


            Handler(Looper.getMainLooper()).postDelayed({
                activity.finish()
            }, 1000)
        } else {
            STHUD.showToast("推送失败，请重试")
        }
    }
}
