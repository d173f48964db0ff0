/*
 * Confirms the chosen baby: with no product or no selected baby it does nothing; for
 * isPencilcaseV1 it opens PencilcaseConnectActivity with baby, product and a new-device flag, and
 * for isAICardV1 it binds the baby.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.os.Bundle
import android.view.View
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct.Companion.bindBaby
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity

class ConfirmBabyChooseClick(private val act: STBabyChooseAct) : (View) -> Unit {
	override fun invoke(it: View) {
		act.product ?: return
		if (act.adapter.selectedBaby != null) {
			if (act.product!!.isPencilcaseV1()) {
				val bundle = Bundle()
				bundle.putSerializable("tuwa.connect.new.product.baby.info",
					act.adapter.selectedBaby)
				bundle.putSerializable("tuwa.connect.new.product.info",
					act.product)
				bundle.putBoolean("tuwa.connect.new.device", true)
				act.openActivity(PencilcaseConnectActivity::class.java, bundle)
				return
			}
			if (act.product!!.isAICardV1()) {
				// Without act.aiCardQRCode the bind is skipped.
				act.aiCardQRCode ?: return
				act.bindBaby(act.adapter.selectedBaby !!)
				return
			}
		}
	}
}
