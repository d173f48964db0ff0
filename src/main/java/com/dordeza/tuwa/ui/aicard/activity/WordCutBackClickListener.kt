/*
 * Click handler for the back control that just finishes the word-cut activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class WordCutBackClickListener(
    private val activity: STAICardFunctionWordCutAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }

}
