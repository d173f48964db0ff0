/*
 * Click handler that makes the Mine fragment navigate to the custom e-book activity; the view is
 * ignored.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookAct

// 打开电子书点击
class OpenEBookClick(val fragment:MineFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigateTo(STAICardCustomEBookAct::class.java)
    }
}
