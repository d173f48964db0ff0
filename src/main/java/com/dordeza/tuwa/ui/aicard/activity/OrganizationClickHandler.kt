/*
 * Click callback that hands its activity to the static STAICardOrganizationInfoAct.submitInfo and
 * does nothing more.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class OrganizationClickHandler(private val activity: STAICardOrganizationInfoAct) : (View) -> Unit {
    override fun invoke(it: View) {
        STAICardOrganizationInfoAct.submitInfo(activity)
    }
}
