package com.dordeza.tuwa.ui.main.fragment

import android.view.View

// 返回键点击
class BackClick(val fragment:ShopFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Steps the shop page back through mAgentWeb's history.
        fragment.mAgentWeb.back()
    }
}
