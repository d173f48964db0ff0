/*
 * Fills the product screen's category list from a load result, first hiding the loading HUD.
 */
package com.dordeza.tuwa.ui.main.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STTuwaCategoryModel
import app.binding.TuwaProductBinding

/**
 * Shows the loaded categories; on a missing list shows the retry action instead.
 */
class CategoryListUpdater(private val activity: STTuwaProductAct) : (List<STTuwaCategoryModel>?) -> Unit {
	override fun invoke(p1: List<STTuwaCategoryModel>?) {
		STHUD.hideLoading()
		// A null list shows the error view and leaves the adapter's old categories in place, while
		// an empty list still counts as success.
		if (p1 == null) {
			(activity.binding as TuwaProductBinding).clErrorView.visibility = View.VISIBLE
			return
		}
		(activity.binding as TuwaProductBinding).clErrorView.visibility = View.GONE
		val adapter = activity.productAdapter
		adapter.categories = p1
		adapter.notifyDataSetChanged()
	}
}
