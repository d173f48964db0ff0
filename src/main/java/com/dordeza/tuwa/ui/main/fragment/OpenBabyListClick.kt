/*
 * Click handler that makes the Mine fragment navigate to the baby list activity, ignoring the
 * clicked view.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.ui.baby.activity.STBabyListAct

// 打开宝贝列表点击
class OpenBabyListClick(val fragment:MineFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigateTo(STBabyListAct::class.java)
    }
}
