/*
 * Hides the loading indicator on every call; a null list then leaves the group adapter untouched,
 * while a non-null one replaces its groups, marks it loaded and redraws everything.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel

class PressGroupObserver(
    private val fragment: SystemBookFragment
) : (MutableList<STAICardSrcPressModel>?) -> Unit {
    override fun invoke(p1: MutableList<STAICardSrcPressModel>?) {
        STHUD.hideLoading()
        val list = p1 ?: return
        val adapter = fragment.groupAdapter
        adapter.groups = list
        adapter.dataLoaded = true
        adapter.notifyDataSetChanged()
    }
}
