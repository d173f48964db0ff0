/*
 * Reacts to the unbind result: a failure re-enables the status button so the user can try again,
 * while a success shows a toast and closes the screen after a delay.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

class OrgUnbindResultCallback constructor(
    private val activity: STAICardOrganizationInfoAct
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            // The button is only re-enabled here; on success it is left as it was.
            activity.binding.btnStatus.isEnabled = true
        } else {
            STHUD.showToast("解绑成功")
            ActivityUtil.finishBySleep(1000)
        }
    }
}
