/*
 * Receives the loaded organization info, hides the loading indicator, and shows or hides the
 * organization section with its bind status.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel

class AICardInfoOrgLoadHandler(private val act: STAICardInfoAct) : (STAICardOrganizationInfoModel?) -> Unit {
    override fun invoke(it: STAICardOrganizationInfoModel?) {
        STHUD.hideLoading()
        // A null result hides the section and leaves organizationInfo as it was.
        if (it == null) {
            act.binding.clOrganizationInfo.visibility = View.GONE
            return
        }
        act.organizationInfo = it
        act.binding.clOrganizationInfo.visibility = View.VISIBLE
        act.binding.tvOrganizationBindStatus.text = it.bindStatusStr()
    }
}
