/*
 * Opens an image-only gallery picker when the permission result is true; false does nothing.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

class PermissionResultPicker(private val act: STBabyInfoAct) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (it) {
			val builder = PictureSelector.create(act).openGallery(SelectMimeType.ofImage())
			// Equal max and min force exactly one image.
			builder.setMaxSelectNum(1)
			builder.setMinSelectNum(1)
			builder.forResult(BabyInfoActivityBridge(act))
		}
	}
}
