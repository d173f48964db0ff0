/*
 * Click callback that closes the plan-editing activity by finishing it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class EditPlanCloseHandler(private val activity: STAICardEditPlanAct) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
