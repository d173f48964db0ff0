package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class SystemBookActionClickListener(private val act: STAICardSystemBookDetailAct) : (View) -> Unit {

    /**
     * All action handling is in onActionClick; this only forwards the click.
     */
    override fun invoke(it: View) {
        act.onActionClick()
    }
}
