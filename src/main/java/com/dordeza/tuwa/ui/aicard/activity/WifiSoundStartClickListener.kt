/*
 * Start button for sending Wi-Fi settings as sound. It requires a non-empty SSID and password in
 * the intent extras, then toggles playback. When starting, it sets up the encoder before sending
 * the config.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD

internal class WifiSoundStartClickListener(private val act: STAICardWifiSoundAct) : (View) -> Unit {
    override fun invoke(view: View) {
        if (
            act.intent.extras?.getString("tuwa.study.machine.wifi.ssid").isNullOrEmpty() ||
            act.intent.extras?.getString("tuwa.study.machine.wifi.password").isNullOrEmpty()
        ) {
            STHUD.showToast("WIFI信息输入错误")
            return
        }
        if (act.isPlaying) {
            act.setPlayState(false)
        } else {
            act.setPlayState(true)
            act.initEncoder()
            act.sendWifiConfig()
        }
    }
}
