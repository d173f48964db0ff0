/*
 * Applies a fetched baby list to the list screen, or shows the error view when the result is null.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel

class BabyListUpdateCallback(private val act: STBabyListAct) : (List<STBabyModel>?) -> Unit {
	override fun invoke(babies: List<STBabyModel>?) {
		STHUD.hideLoading()
		if (babies == null) {
			act.binding.clErrorView.visibility = View.VISIBLE
			// On null, the adapter keeps its previous babies.
			return
		}
		act.binding.clErrorView.visibility = View.GONE
		act.adapter.babies = babies
		act.adapter.notifyDataSetChanged()
		act.updateAddButtonText(babies)
	}
}
