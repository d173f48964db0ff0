/*
 * Click handler that asks the function activity to reload its cards, for example after a failed
 * load.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class FunctionRefreshAction(
    private val activity: STAICardFunctionAct
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.loadMyCards()
    }

}
