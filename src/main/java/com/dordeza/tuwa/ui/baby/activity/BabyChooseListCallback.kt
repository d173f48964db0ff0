/*
 * Hides the loading indicator, then shows the error layout for a null list or hands any non-null
 * list, even empty, to act.showBabyList.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel

class BabyChooseListCallback(private val act: STBabyChooseAct) : (List<STBabyModel>?) -> Unit {
	override fun invoke(babies: List<STBabyModel>?) {
		STHUD.hideLoading()
		if (babies == null) {
			act.binding.errorLayout.visibility = View.VISIBLE
			return
		}
		act.showBabyList(babies)
	}
}
