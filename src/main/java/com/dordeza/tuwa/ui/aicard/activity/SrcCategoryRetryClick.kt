/*
 * Retries loading the categories by calling the owner's loadCategories on click.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class SrcCategoryRetryClick(private val owner: STAICardSrcCategoryAct) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            loadCategories()
        }
    }
}
