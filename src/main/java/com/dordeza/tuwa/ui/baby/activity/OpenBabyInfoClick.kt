/*
 * On click, opens STBabyInfoAct from the choose screen without a bundle.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class OpenBabyInfoClick(private val act: STBabyChooseAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.openActivity(STBabyInfoAct::class.java)
	}
}
