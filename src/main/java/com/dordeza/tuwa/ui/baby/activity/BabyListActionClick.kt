/*
 * On click, calls act.requestBabies to reload the baby list.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

class BabyListActionClick(private val act: STBabyListAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.requestBabies()
	}
}
