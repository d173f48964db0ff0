/*
 * On click, closes the baby list screen by finishing the activity.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class BabyListCloseClick(private val act: STBabyListAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.finish()
	}
}
