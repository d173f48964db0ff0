/*
 * Click handler that finishes the Wi-Fi activity and ignores the clicked view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class WifiCloseClickLambda(private val act: STAICardWifiAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.finish()
    }
}
