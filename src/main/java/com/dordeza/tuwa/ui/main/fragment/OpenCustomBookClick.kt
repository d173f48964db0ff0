/*
 * Click handler that makes the Mine fragment navigate to the custom book activity; the view is
 * ignored.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct

// 打开定制图书点击
class OpenCustomBookClick(val fragment:MineFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigateTo(STAICardCustomBookAct::class.java)
    }
}
