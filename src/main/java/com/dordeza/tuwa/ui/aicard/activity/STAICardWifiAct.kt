/*
 * Drives the Wi-Fi setup step for the card. When the view is set up, it asks for location
 * permissions: fine and coarse location on Android Q and later, coarse only below that. The
 * permission array goes to an h_2 built from it, its a callback forwards the result to
 * AICardWifiStateHandler, and then a(this) is called. The static getCurrentWifiSsid reads the
 * network name the device is connected to. The next button sends its click to its own listener
 * object.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.WifiBinding
import com.obtenia.easyandroid.easy.h_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

class STAICardWifiAct : BaseActivity<WifiBinding>() {
    companion object {
        const val initCode = 0

        @JvmStatic
        fun getCurrentWifiSsid(act: STAICardWifiAct): String {
            // This returns "" when there is no WifiManager, when the name is unknown, or when no
            // matching configured network is found.
            val wifiManager = act.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager?
            var ssid = ""

            if (wifiManager != null) {
                val wifiInfo = wifiManager.connectionInfo
                // The platform reports the SSID wrapped in double quotes. Removing the quotes
                // before comparing lets the unknown-SSID constant match.
                ssid = wifiInfo.ssid!!.replace("\"", "")
                if (ssid == WifiManager.UNKNOWN_SSID) ssid = ""
                if (ssid.isNullOrEmpty()) {
                    // As a fallback, the configured network whose networkId matches the current
                    // connection supplies the name. This is tried only when fine location has been
                    // granted.
                    val networkId = wifiInfo.networkId
                    // 遍历所有配置的WiFi
                    if (ContextCompat.checkSelfPermission(
                            act,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The loop stops at the first network with the same id. Its SSID has its
                        // quotes removed in the same way.
                        for (config in wifiManager.configuredNetworks) {
                            if (config.networkId == networkId) {
                                ssid = config.SSID!!.replace("\"", "")
                                break
                            }
                        }
                    }
                }
            }
            return ssid
        }
    }

    override fun inflateBinding(): ViewBinding {
        return WifiBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initView() {
        mBinding.navBar.imgBack.extSetOnClickNoRepeat {
           finish()
        }

        mBinding.navBar.tvTitle.text = getString(R.string.study_config_wifi)
        mBinding.btnNext.extSetOnClickNoRepeat {
            WifiNextClickListener(this)(it)
        }

        // 检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val request = h_2(*permissions)
            request.a = {
                AICardWifiStateHandler(this)(it)
            }
            request.a(this)

        } else {
            val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION
            )
            val request = h_2(*permissions)
            request.a = {
                AICardWifiStateHandler(this)(it)
            }
            request.a(this)
        }

    }
}
