package com.dordeza.tuwa.ui.main.activity

import android.os.Bundle
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog
import com.dordeza.tuwa.data.bean.STTuwaCategoryModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct

/**
 * Handles a tapped product: remembers it, then goes on to the baby choice for a pencil case,
 * offers the QR scan for an AI card, or asks to update the app for any other product.
 */
class ProductSelectHandler(private val activity: STTuwaProductAct) : (STTuwaCategoryModel, STTuwaProductModel) -> Unit {
	override fun invoke(p1: STTuwaCategoryModel, p2: STTuwaProductModel) {
		// The product is stored before branching so the later scan result can pass it on to the
		// baby choice.
		activity.selectedProduct = p2
		val product = p2
		// The pencil case check comes first, so a product matching both checks never gets the AI
		// card sheet.
		if (product.isPencilcaseV1()) {
			val bundle = Bundle()
			bundle.putSerializable("tuwa.connect.new.product.info", product)
			activity.openActivity(STBabyChooseAct::class.java, bundle)
		} else if (product.isAICardV1()) {
			// The sheet item only asks for the camera permission; scanning starts once the
			// permission is granted.
			NormalSheetDialog().addItem(activity.getString(R.string.baby_scan), clickListener = CameraPermissionRequester(activity)).setCancel(activity.getString(R.string.cancel)).setTitle(activity.getString(R.string.home_scan_info)).show(activity)
		} else {
			// Any other product gets an update prompt whose only action dismisses the dialog.
			DialogUtil.showNormalAlertDialog(activity.getString(R.string.home_app_version_low), activity.getString(R.string.home_app_version_update), rightText = activity.getString(R.string.confirm), rightClick = DismissDialogAction)
		}
	}
}
