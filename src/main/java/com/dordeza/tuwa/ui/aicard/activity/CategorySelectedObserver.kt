/*
 * When a category is chosen, puts it into a Bundle under a fixed key and opens the system book
 * screen with it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel

/**
 * 选中分类
 */
internal class CategorySelectedObserver(private val owner: STAICardSrcCategoryAct) :
        (STAICardSrcCategoryModel) -> Unit {
    override fun invoke(it: STAICardSrcCategoryModel) {
        owner.run {
            val b = Bundle().apply {
                // putSerializable needs the category model to be Serializable for this line to
                // compile.
                putSerializable("tuwa.study.machine.book.category", it)
            }
            startActivityWithBundle(STAICardSystemBookAct::class.java, b)
        }
    }
}
