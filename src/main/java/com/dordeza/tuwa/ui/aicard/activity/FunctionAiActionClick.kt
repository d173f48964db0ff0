/*
 * Click handler that reloads the AI function detail through the activity's loadDetail.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class FunctionAiActionClick(private val act: STAICardFunctionAIAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.loadDetail()
    }

}
