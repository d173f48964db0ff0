/*
 * Back click handler that finishes the system book activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class SystemBookBackClick(private val act: STAICardSystemBookAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }

}
