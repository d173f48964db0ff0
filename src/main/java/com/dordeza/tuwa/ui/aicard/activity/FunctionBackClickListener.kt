/*
 * Closes the function activity when the attached view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class FunctionBackClickListener(private val act: STAICardFunctionAct) : (View) -> Unit {

    override fun invoke(it: View) {
        act.finish()
    }
}
