package com.dordeza.tuwa.ui.main.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

/**
 * Closes the alert dialog it is given.
 */
object DismissDialogAction : (NormalAlertDialog) -> Unit {
	/**
	 * This single stateless object serves as the listener for every alert that uses it.
	 */
	override fun invoke(p1: NormalAlertDialog) {
		p1.dismissDialog()
	}
}
