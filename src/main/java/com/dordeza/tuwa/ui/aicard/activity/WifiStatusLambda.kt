/*
 * When the status is true, fills the Wi-Fi name field with the current SSID read through the
 * activity; false changes nothing.
 */
package com.dordeza.tuwa.ui.aicard.activity

import app.binding.WifiBinding

class WifiStatusLambda(private val act: STAICardWifiAct) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val binding = act.binding as WifiBinding
            binding.etWifiName.setText(STAICardWifiAct.getCurrentWifiSsid(act))
        }
    }
}
