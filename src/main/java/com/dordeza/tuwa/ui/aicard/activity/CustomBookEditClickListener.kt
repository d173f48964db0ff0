/*
 * Forwards any click on the attached view to the custom-book edit confirm action.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class CustomBookEditClickListener(private val act: STAICardCustomBookEditAct) : (View) -> Unit {

    override fun invoke(it: View) {
        STAICardCustomBookEditAct.onConfirmClick(act)
    }
}
