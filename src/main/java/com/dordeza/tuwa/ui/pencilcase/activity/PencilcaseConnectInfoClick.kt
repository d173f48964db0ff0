/*
 * Click handler that calls q on the shared default BLE options, opens PencilcaseInfoActivity, then
 * finishes the connect screen so it leaves the back stack.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.starotble.BleConfigBase

class PencilcaseConnectInfoClick(private val activity: PencilcaseConnectActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        BleConfigBase.defaultOptions.q()
        BaseActivity.startActivity(activity, PencilcaseInfoActivity::class.java)
        activity.finish()
    }
}
