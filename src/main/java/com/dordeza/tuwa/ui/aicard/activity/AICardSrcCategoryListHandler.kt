/*
 * Renders the loaded source categories. It hides the loader and shows the error view on a null
 * list. Otherwise it lays the categories out in a three-column grid with a BookCategoryAdapter
 * whose selections go to CategorySelectedObserver.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.adapter.BookCategoryAdapter

class AICardSrcCategoryListHandler(private val act: STAICardSrcCategoryAct) : (List<STAICardSrcCategoryModel>?) -> Unit {
    override fun invoke(it: List<STAICardSrcCategoryModel>?) {
        STHUD.hideLoading()
        if (it == null) {
            act.binding.errorView.visibility = View.VISIBLE
            return
        }
        act.binding.errorView.visibility = View.GONE
        act.binding.srcCategoryList.layoutManager = GridLayoutManager(act, 3)
        act.binding.srcCategoryList.adapter = BookCategoryAdapter(it, CategorySelectedObserver(act))
    }
}
