/*
 * Builds the system book screen once the categories load. A null list shows the error view.
 * Otherwise each category gets its own SystemBookFragment page in the pager, and the tab strip is
 * linked to those pages in the same order.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.callbacks.ListenerDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.fragment.SystemBookFragment

class SystemBookCategoryHandler(private val activity: STAICardSystemBookAct) : (List<STAICardSrcCategoryModel>?) -> Unit {
    override fun invoke(categoryList: List<STAICardSrcCategoryModel>?) {
        STHUD.hideLoading()
        if (categoryList == null) {
            activity.binding.clError.visibility = View.VISIBLE
            return
        }
        activity.binding.clError.visibility = View.GONE
        val fragments = ArrayList<SystemBookFragment>()
        categoryList.forEach {
            // Fragments are created in category order, so pager position i and categoryList[i]
            // refer to the same category.
            fragments.add(SystemBookFragment().also { that -> that.category = it })
        }
        activity.bookDialog = AiCardPagerAdapter(activity, categoryList, fragments)

        activity.binding.pager.adapter = activity.bookDialog
        // -1 is ViewPager2's default offscreen limit, which leaves page retention to RecyclerView.
        activity.binding.pager.offscreenPageLimit = -1
        activity.binding.pager.registerOnPageChangeCallback(SystemBookPageChangeCallback(activity))

        TabLayoutMediator(activity.binding.tabs, activity.binding.pager,
            ListenerDispatcher(8, categoryList, activity)).attach()
    }
}
