/*
 * Opens the order screen when the view on the system book detail screen is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.ui.order.activity.STOrderAct

/**
 * 打开订单
 */
internal class OpenOrderClick(private val owner: STAICardSystemBookDetailAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            startActivity(STOrderAct::class.java)
        }
    }
}
