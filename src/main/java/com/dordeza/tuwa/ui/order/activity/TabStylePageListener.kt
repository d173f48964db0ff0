/*
 * Restyles every tab of STOrderAct's tlOrder each time the pager selects a page. The selected tab
 * gets white text on a theme-colored background with 18f rounded corners, and the other tabs get
 * the reverse. It reaches the tabs through the activity's binding, so it must only be registered
 * after that binding exists.
 */
package com.dordeza.tuwa.ui.order.activity

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import androidx.core.content.ContextCompat

class TabStylePageListener(
    val activity: STOrderAct,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        for (i in 0 until activity.binding.tlOrder.tabCount) {
            val selectTab = activity.binding.tlOrder.getTabAt(i)
            // Each tab must have a TextView custom view; a null or other view makes this cast
            // throw.
            val tabView = selectTab?.customView as TextView
            // Highlight the tab of the selected page, reset the others
            if (selectTab?.position == position) {
                tabView.setTextColor(ContextCompat.getColor(activity, R.color.white))
                tabView.extSetRadiusAndColor(18f, ContextCompat.getColor(activity, R.color.theme))
            } else {
                tabView.setTextColor(ContextCompat.getColor(activity, R.color.theme))
                tabView.extSetRadiusAndColor(18f, ContextCompat.getColor(activity, R.color.white))
            }
        }
    }
}
