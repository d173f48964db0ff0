/*
 * Click handler that calls the arithmetic activity's loadDetail and ignores which view was
 * clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class ArithmeticActionClickLambda(private val act: STAICardFunctionArithmeticAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.loadDetail()
    }
}
