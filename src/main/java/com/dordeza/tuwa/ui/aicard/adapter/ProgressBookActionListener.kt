/*
 * Click handler for one book within one category. Every click passes that pair to the adapter's
 * onSectionClick, which is read from the adapter at the time of the click.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.data.bean.STAICardProgressCategoryModel

class ProgressBookActionListener constructor(
        private val adapter: BookProgressAdapter,
        private val categoryModel: STAICardProgressCategoryModel,
        private val bookModel : STAICardProgressBookModel
    ): (View) -> Unit {

    override fun invoke(p1: View) {
        adapter.onSectionClick.invoke(categoryModel, bookModel)
    }
}
