package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * Click handler that finishes the function detail activity.
 */
class FinishClickHandler(private val activity: STAICardFunctionDetailAct) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
