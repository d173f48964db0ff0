/*
 * Close click handler that finishes the save-word activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class WordSaveCloseClick(val act: STAICardCustomBookSaveWordAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }

}
