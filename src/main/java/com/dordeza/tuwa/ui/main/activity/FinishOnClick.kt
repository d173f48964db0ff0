package com.dordeza.tuwa.ui.main.activity

import android.view.View

/**
 * Click on the back button: closes the activity.
 */
class FinishOnClick(private val activity: STTuwaProductAct) : (View) -> Unit {
	/**
	 * This only closes the activity; no result is set here.
	 */
	override fun invoke(p1: View) {
		activity.finish()
	}
}
