/*
 * Restyles every tab when the pager page changes: the selected tab gets white text on a
 * theme-colored rounded background, and the rest get the reverse.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import compat.ContextColorUtil

/**
 * 系统词本顶部导航点击后页面切换修改
 * @param activity STAICardSystemBookAct 窗口
 */
internal class SystemBookPageChangeCallback(private val activity: STAICardSystemBookAct): ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val length = activity.binding.tabs.tabCount
        for (index in 0 until length) {
            val tab = activity.binding.tabs.getTabAt(index)
            // Each tab must have a TextView as its custom view; otherwise the cast throws.
            val textView = tab?.customView as TextView
            // Tabs are matched by their position against the selected page index, so tab order
            // must follow page order.
            if (tab.position == position) {
                textView.setTextColor(ContextColorUtil.getColor(activity, R.color.white))
                textView.extSetRadiusAndColor(18F, ContextColorUtil.getColor(activity, R.color.theme))
            } else {
                textView.setTextColor(ContextColorUtil.getColor(activity, R.color.theme))
                textView.extSetRadiusAndColor(18F, ContextColorUtil.getColor(activity, R.color.white))
            }
        }
    }
}
