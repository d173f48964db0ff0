package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class FocusActionClickListener(private val act: STAICardFunctionFocusAct) : (View) -> Unit {

    override fun invoke(it: View) {
        // Reloads the focus setting; this only forwards the click.
        act.loadFocusData()
    }
}
