/*
 * Opens the order page (STOrderAct) from the function detail screen when clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.ui.order.activity.STOrderAct

/**
 * 访问购买记录
 *
 */
internal class FunctionDetailOrderClick(val activity: STAICardFunctionDetailAct): (View) -> Unit {
    override fun invoke(it: View) {
        BaseActivity.startActivity(activity, STOrderAct::class.java)
    }
}
