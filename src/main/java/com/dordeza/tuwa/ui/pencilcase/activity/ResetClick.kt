/*
 * Click lambda that shows a loading indicator and then, when a pencil case is both connected and
 * selected, sends a fresh used-count model to the device. Otherwise it fails at once. Both paths
 * end in ResetResultCallback.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import com.dordeza.tuwa.ui.pencilcase.manager.EraseFlashCallback
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.manager.SaveLocalJsonCallback

/** Reset the pencil case open/close record on the device. */
val ResetClick: (View) -> Unit = {
    STHUD.showLoading("重置中...")
    val callback: (Boolean, String?) -> Unit = ResetResultCallback
    if (PencilcaseManager.isConnected() && PencilcaseManager.currentPencilcase != null) {
        LogUtil.i("========== 重置开关盒记录")
        // Chained behind SaveLocalJsonCallback, so the result reaches the UI only through that
        // chain.
        val eraseCallback = EraseFlashCallback(callback)
        val usedCount = STPencilcaseUsedCountJsonModel()
        PencilcaseManager.sendUsedCountJson(usedCount, SaveLocalJsonCallback(usedCount, eraseCallback))
    } else {
        callback(false, "设备未连接")
    }
}
