/*
 * Retry button handler that reloads the function detail through the activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class FunctionDetailRetryClickListener(private val act: STAICardFunctionDetailAct) : (View) -> Unit {
    override fun invoke(view: View) {
        act.loadDetail()
    }
}
