/*
 * Click handler that finishes the held baby info activity and ignores the clicked view.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class CloseActivityClick(
    private val activity: STBabyInfoAct
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.finish()
    }
}
