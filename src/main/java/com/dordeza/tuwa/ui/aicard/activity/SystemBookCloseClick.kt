/*
 * Click handler that closes the system book detail screen by finishing its activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class SystemBookCloseClick(private val activity: STAICardSystemBookDetailAct) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
