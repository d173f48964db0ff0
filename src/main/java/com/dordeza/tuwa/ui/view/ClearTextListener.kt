/*
 * Click handler that ignores the clicked view and empties the wrapped EtView's edit field.
 */
package com.dordeza.tuwa.ui.view

import android.view.View

internal class ClearTextListener(private val view: EtView) : (View) -> Unit {
    override fun invoke(it: View) {
        view.edit.setText("")
    }
}
