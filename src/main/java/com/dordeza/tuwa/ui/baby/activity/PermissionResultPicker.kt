package com.dordeza.tuwa.ui.baby.activity

import com.luck.picture.lib.config.PictureSelectionConfig
import picker.PictureSelectorBuilder
import selector.PictureSelectorPermissionHelper

class PermissionResultPicker(private val act: STBabyInfoAct) : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		// The picker opens only when permission was granted; a denial does nothing.
		if (it) {
			val builder = PictureSelectorBuilder(PictureSelectorPermissionHelper(act, 0))
			PictureSelectionConfig.h1 = BabyActivityConstants.infoConstants
			val config = builder.config
			config.C = false
			config.j = 1
			config.k = 1
			config.G = false
			config.Y0 = false
			config.c = true
			// The picker result goes back to the activity through BabyInfoActivityBridge.
			builder.forResult(BabyInfoActivityBridge(act))
		}
	}
}
