package com.dordeza.tuwa.ui.main.activity

import android.view.View

/**
 * Click on the retry action: loads the products again.
 */
class ProductActionClick(private val activity: STTuwaProductAct) : (View) -> Unit {
	/**
	 * Every click calls loadProducts; nothing here guards against repeated taps.
	 */
	override fun invoke(p1: View) {
		activity.loadProducts()
	}
}
