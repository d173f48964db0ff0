/*
 * Click handler that opens the message list activity through the fragment's navigateTo helper.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.view.View
import com.dordeza.tuwa.ui.main.activity.STMessageAct

/**
 * 跳转到消息列表
 */
class HomeMessageClick(private val fragment: MainHomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.navigateTo(STMessageAct::class.java)

    }
}
