/*
 * Close button handler that finishes the organization info screen.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class OrganizationInfoCloseClickListener(private val act: STAICardOrganizationInfoAct) : (View) -> Unit {
    override fun invoke(view: View) {
        act.finish()
    }
}
