package com.dordeza.tuwa.basic.base.activity

import android.view.View

/**
 * Implemented as Function1 so it fits any (View) -> Unit parameter.
 */
class BackButtonListener(val activity: WebActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Navigate back inside the web view, or close the screen when there is no history
        if (!activity.mAgentWeb.back()) {
            activity.finish()
        }
    }
}
