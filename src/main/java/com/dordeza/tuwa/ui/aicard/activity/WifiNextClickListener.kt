/*
 * Checks the Wi-Fi name and password fields, then opens the sound step with both values in a
 * bundle.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD

class WifiNextClickListener constructor(
        private val activity: STAICardWifiAct
): (View) -> Unit {

    override fun invoke(p1: View) {

        // The name is checked first, so with both fields empty only the name message appears. Text
        // is not trimmed, so input made only of spaces passes.
        if (activity.binding.etWifiName.text.toString().isEmpty()) {
            STHUD.showToast(activity.getString(R.string.study_config_please_input_wifi_name))
            return
        }
        if (activity.binding.etPwd.text.toString().isEmpty()) {
            STHUD.showToast(activity.getString(R.string.study_config_please_input_wifi_pwd))
            return
        }

        // The values are read from the fields again at this point, after both checks have passed.
        val bundle = Bundle()
        bundle.putString(
            "tuwa.study.machine.wifi.ssid",
            activity.binding.etWifiName.text.toString()
        )
        bundle.putString(
            "tuwa.study.machine.wifi.password",
            activity.binding.etPwd.text.toString()
        )
        activity.startActivityWithBundle(STAICardWifiSoundAct::class.java, bundle)
    }
}
