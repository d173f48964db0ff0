/*
 * Closes the info activity when the bound view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class AICardInfoCloseClickHandler(private val act: STAICardInfoAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }
}
