/*
 * Click handler that closes the arithmetic practice screen by finishing its activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class ArithmeticCloseClick(private val activity: STAICardFunctionArithmeticAct) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }

}
