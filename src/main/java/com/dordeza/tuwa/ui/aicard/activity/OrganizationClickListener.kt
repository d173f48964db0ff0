/*
 * Puts the owner's organizationInfo into a Bundle under a fixed key and opens the organization
 * info screen with it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import android.view.View

/**
 * 打开机构信息
 */
internal class OrganizationClickListener(private val owner: STAICardInfoAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            val b = Bundle().apply {
                // this@run here is the owner activity, not the Bundle being built by apply.
                putSerializable("tuwa.study.machine.organization.info", this@run.organizationInfo)
            }
            startActivityWithBundle(STAICardOrganizationInfoAct::class.java, b)
        }
    }
}
