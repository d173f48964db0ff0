/*
 * Opens a bottom sheet titled with the scan info text, offering one baby-scan item and a cancel
 * entry. Picking the item starts a camera permission request for the same fragment through
 * RequestCameraPermission.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.BaseSheetDialog
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog

class BabyScanSheetClick : (View) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(it: View) {
        val dialog = NormalSheetDialog()
        val string1 = fragment.getString(R.string.baby_scan)
        val dialog1 = dialog.addItem(string1) { RequestCameraPermission(fragment)() }
        val string2 = fragment.getString(R.string.cancel)
        val dialog2 = dialog1.setCancel(string2)
        val string3 = fragment.getString(R.string.home_scan_info)
        val dialog3: BaseSheetDialog = dialog2.setTitle(string3)
        // requireActivity throws if the fragment is not attached, so this click must arrive while
        // the fragment is on screen.
        val activity = fragment.requireActivity()
        dialog3.show(activity)
    }
}
