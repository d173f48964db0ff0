package com.dordeza.tuwa.ui.baby.activity

import android.view.View

/**
 * Requests the baby list again; the clicked view is ignored.
 */
class ChooseActionClick(private val act: STBabyChooseAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.requestBabyList()
	}
}
