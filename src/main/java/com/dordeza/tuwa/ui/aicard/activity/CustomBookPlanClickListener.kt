/*
 * Click handler whose every click, whatever the view, calls the activity's pushBookToDevice.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class CustomBookPlanClickListener constructor(
    private val activity: STAICardCustomBookPlanAct
) : (View) -> Unit {

    override fun invoke(p1: View) {
        activity.pushBookToDevice()
    }
}
