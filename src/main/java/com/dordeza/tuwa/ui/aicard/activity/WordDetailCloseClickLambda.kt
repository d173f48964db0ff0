/*
 * Click handler that finishes the word detail activity and ignores the clicked view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class WordDetailCloseClickLambda(private val act: STAICardCustomBookWordDetailAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.finish()
    }
}
