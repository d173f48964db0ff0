/*
 * Hides loading, then for any non-null result, false included, toasts success and sets payStatus
 * to 4. It rebinds the pay state, calls saveSuccessLiveData.k(true) and calls
 * finishBySleep(1000L).
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

class PurchaseResultLambda(private val activity: STAICardFunctionDetailAct) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        result ?: return
        STHUD.showToast("开通成功")
        activity.detailModel?.payStatus = 4
        activity.bindPayState()
        AICardSession.saveSuccessLiveData.k(true)
        ActivityUtil.finishBySleep(1000L)
    }
}
