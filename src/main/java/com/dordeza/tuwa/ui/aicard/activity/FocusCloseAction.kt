/*
 * Click handler whose only effect is to close the focus activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class FocusCloseAction(
    private val activity: STAICardFunctionFocusAct
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }

}
