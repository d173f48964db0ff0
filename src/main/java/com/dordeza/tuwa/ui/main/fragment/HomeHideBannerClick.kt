/*
 * Click handler that hides the home error layout and then reloads the whole home screen through
 * refreshAll.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View

/**
 * 关闭错误显示
 */
class HomeHideBannerClick(private val fragment: MainHomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        with(fragment.binding) {
            errorLayout.visibility = View.GONE

            fragment.refreshAll()
        }
    }
}
