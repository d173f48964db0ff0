/*
 * When the state is true, fills the WiFi name field with the current SSID; false leaves the field
 * unchanged.
 */
package com.dordeza.tuwa.ui.aicard.activity

class AICardWifiStateHandler(private val act: STAICardWifiAct) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            act.binding.etWifiName.setText(STAICardWifiAct.getCurrentWifiSsid(act))
        }
    }
}
