/*
 * Reacts to the result of an organization info submit. On success it shows a toast and finishes
 * the page after a one-second delay. On failure it enables the status button again so the user can
 * resubmit.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

/**
 * Organization submit observer.
 */
class OrganizationSubmitObserver(
    private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardOrganizationInfoAct
) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            STHUD.showToast("提交成功")
            // 退出当前页
            ActivityUtil.finishBySleep(1000L)
        } else {
            // 提交失败
            activity.binding.btnStatus.isEnabled = true
        }
    }
}
