/*
 * Click handler that closes the progress detail screen by finishing its activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class ProgressDetailCloseClick(private val act: STAICardProgressDetailAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }

}
