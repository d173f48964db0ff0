/*
 * Closes the source category activity when the bound view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class AICardSrcCategoryCloseClickHandler(private val act: STAICardSrcCategoryAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }
}
