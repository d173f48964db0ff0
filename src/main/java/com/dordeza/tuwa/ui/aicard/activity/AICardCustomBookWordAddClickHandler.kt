/*
 * Reloads the activity's word list on every click of the view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class AICardCustomBookWordAddClickHandler(private val act: STAICardCustomBookWordAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.loadWordList()
    }
}
