/*
 * Callback for the loaded category list that hides the loading HUD and then shows either the error
 * view or a three-column grid of categories. Each successful call builds a new layout manager and
 * adapter, replacing whatever the list showed before. Tapping a category is routed to
 * FunctionCategorySelectedAction.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.adapter.BookCategoryAdapter

internal class FunctionCategoriesLoadedCallback(
    private val activity: STAICardFunctionAct
) : (List<STAICardSrcCategoryModel>?) -> Unit {

    override fun invoke(list: List<STAICardSrcCategoryModel>?) {
        STHUD.hideLoading()
        // A null list means the load failed, so the error view is shown and the current adapter is
        // left in place. An empty list still goes on to build an empty grid with the error view
        // hidden.
        if (list == null) {
            activity.binding.clErrorView.setVisibility(View.VISIBLE)
            return
        }
        activity.binding.clErrorView.setVisibility(View.GONE)
        activity.binding.ryFunction.setLayoutManager(GridLayoutManager(activity, 3))
        activity.binding.ryFunction
            .setAdapter(BookCategoryAdapter(list, FunctionCategorySelectedAction(activity)))
    }

}
