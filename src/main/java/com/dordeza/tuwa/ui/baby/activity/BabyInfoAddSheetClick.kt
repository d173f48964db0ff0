/*
 * On click, builds a sheet dialog with string-resource title, cancel entry and two items, one
 * handled by StoragePermissionRequest and one by CameraPermissionRequest, and shows it over act.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog

class BabyInfoAddSheetClick(private val act: STBabyInfoAct) : (View) -> Unit {
	override fun invoke(it: View) {
		NormalSheetDialog()
			.addItem(act.getString(R.string.baby_album_find),
				clickListener = StoragePermissionRequest(act))
			.addItem(act.getString(R.string.baby_scan),
				clickListener = CameraPermissionRequest(act))
			.setCancel(act.getString(R.string.cancel))
			.setTitle(act.getString(R.string.baby_scan_covid_code))
			.show(act)
	}
}
