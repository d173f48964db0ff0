/*
 * Submits the organization info form through the activity's static submitInfo when clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 机构信息填写页面点击
 */
internal class OrganizationInfoClick(val activity: STAICardOrganizationInfoAct): (View) -> Unit {
    override fun invoke(it: View) {
        STAICardOrganizationInfoAct.submitInfo(activity)
    }

}
