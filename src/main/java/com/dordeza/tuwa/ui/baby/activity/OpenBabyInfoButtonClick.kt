/*
 * On click, opens STBabyInfoAct from the choose screen, passing no extras.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class OpenBabyInfoButtonClick(private val act: STBabyChooseAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.openActivity(STBabyInfoAct::class.java)
	}
}
