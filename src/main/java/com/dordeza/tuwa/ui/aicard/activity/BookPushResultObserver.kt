/*
 * Handles the result of pushing a system book: on success it sets the book's payStatus to 4,
 * signals success and closes the page after a delay.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import store.AICardSession

/**
 * 系统书本推送结果监听器
 * 作用：监听系统书本推送结果，成功时更新书本支付状态、发送成功事件并延时关闭页面
 */
class BookPushResultObserver(private val act: STAICardSystemBookDetailAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        STHUD.hideLoading()
        // A failed push only hides the loading indicator.
        if (!result) return
        STHUD.showToast("推送成功")
        act.bookDetail?.payStatus = 4
        act.updateActionButtons()
        AICardSession.saveSuccessLiveData.k(true)
        ActivityUtil.finishBySleep(1000)
    }
}
