/*
 * Click callback that finishes the given debug activity for any view.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class DebugCloseAction(private val activity: PencilcaseDebugActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
