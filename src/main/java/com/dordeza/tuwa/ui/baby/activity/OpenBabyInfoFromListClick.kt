/*
 * On click, opens STBabyInfoAct from the baby list screen with no extras.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class OpenBabyInfoFromListClick(private val act: STBabyListAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.openActivity(STBabyInfoAct::class.java)
	}
}
