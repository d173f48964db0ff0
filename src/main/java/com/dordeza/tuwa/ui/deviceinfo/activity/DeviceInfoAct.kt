/*
 * Shows the battery level, serial number and firmware version of the connected BLE device, and
 * lets the user unbind it. onCreate wires the click handlers, clears the three fields, runs
 * refreshDeviceInfo once, and registers a local broadcast receiver so each connection-state
 * broadcast runs refreshDeviceInfo again. onDestroy unregisters that receiver. When no device is
 * connected, refreshDeviceInfo only clears the fields; otherwise it starts three asynchronous
 * reads and posts each result to the UI thread.
 */
package com.dordeza.tuwa.ui.deviceinfo.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import logging.AppLogger
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.basic.ble.BleManager
import com.dordeza.tuwa.basic.ble.STBLEConnect
import com.dordeza.tuwa.basic.ble.exception.BleException
import com.dordeza.tuwa.basic.ble.log.BleLogger
import com.dordeza.tuwa.basic.dialog.CommonDialog
import com.dordeza.tuwa.databinding.ActivitySettingsBinding
import com.dordeza.tuwa.util.toast.ToastUtils

class DeviceInfoAct : BaseAct(R.layout.activity_settings) {
    // Inflates the binding through its static inflate method and makes its root the content view
    val viewBinding: ActivitySettingsBinding by lazy {
        // The invoke call uses a null receiver, which works only because inflate is a static
        // method on the generated binding class.
        val inflated = ActivitySettingsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySettingsBinding
        setContentView(inflated.root)
        val binding: ViewBinding = inflated
        // lifecycleOwner is set only for data bindings, so layout expressions observe this
        // activity's lifecycle.
        if (binding is ViewDataBinding) {
            binding.lifecycleOwner = this
        }
        inflated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Index 0 opens FirmActivity and index 1 finishes this activity; see FirmInfoClick.
        viewBinding.llFw.setOnClickListener(FirmInfoClick(0, this))
        viewBinding.rePress.setOnClickListener(FirmInfoClick(1, this))
        viewBinding.liVersion.setOnClickListener {
            val dialog = CommonDialog(this)
            dialog.initView()
            dialog.initData()
            dialog.show()
            dialog.tvTitle.text = getString(R.string.txt_unbind_device)
            dialog.setNegativeButton(getString(R.string.txt_cancel), DismissClickListener(dialog))
            dialog.setPositiveButton(getString(R.string.txt_confirm_unbind)) {
                dialog.dismiss()
                val bleConnect = STBLEConnect.getInstance()
                val bindCode = bleConnect.bindCode()
                val manager = BleManager.Holder.instance
                val callback = object : BleManager.UnbindCallback {
                    override fun onResult(success: Boolean, exception: BleException?) {
                        // On success the toast is shown and the activity closes. On failure it
                        // stays open, so the user can confirm again.
                        if (success) {
                            ToastUtils.show(this@DeviceInfoAct, getString(R.string.txt_unbind_success))
                            finish()
                        } else {
                            ToastUtils.show(this@DeviceInfoAct, getString(R.string.txt_unbind_fail))
                        }
                    }
                }
                BleLogger.log("发送解除绑定码：$bindCode")
                // This drops any message 10 still pending from an earlier attempt, so each request
                // leaves at most one delayed message queued.
                manager.handler.removeMessages(10)
                manager.unbindCallback = callback
                // The command is a fixed hex prefix with the bind code string appended as it is.
                val cmd = "5a000a00$bindCode"
                bleConnect.sendData(cmd)
                // Re-arm message 10 for this unbind request after 2 s
                manager.handler.sendMessageDelayed(manager.handler.obtainMessage(10), 2000)
            }
        }
        // The fields are cleared before the first refresh so no placeholder text from the layout
        // stays visible while the reads are pending.
        viewBinding.tvDay.text = ""
        viewBinding.tvSn.text = ""
        viewBinding.tvFirmware.text = ""
        refreshDeviceInfo()

        // connectStateReceiver is declared below, but it is a property initializer and runs at
        // construction, so it already exists here. The registration pairs with the unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectStateReceiver, IntentFilter("stble_connect_state_action"))
    }

    private val connectStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            BleLogger.log("====== 收到了通知,设备连接状态发生变化：${STBLEConnect.getInstance().connectState}")
            refreshDeviceInfo()
        }
    }

    /**
     * Every view update goes through runOnUiThread. It runs at once on the main thread and posts
     * otherwise, whatever thread the BleManager callbacks arrive on.
     */
    fun refreshDeviceInfo() {
        val bleConnect = STBLEConnect.getInstance()
        if (bleConnect.connectState != STBLEConnect.ConnectState.connected) {
            runOnUiThread {
                viewBinding.tvDay.text = ""
                viewBinding.tvSn.text = ""
                viewBinding.tvFirmware.text = ""
            }
            return
        }

        val manager = BleManager.Holder.instance
        // The three reads are issued back to back without waiting on each other. Each callback
        // updates only its own field, so one failed read leaves the other two values in place.
        // Example: a power of 87 is shown as "87%".
        manager.readBatteryPower(object : BleManager.BatteryCallback {
            override fun onResult(power: Int, exception: BleException?) {
                if (exception == null) {
                    runOnUiThread {
                        viewBinding.tvDay.text = "$power%"
                    }
                } else {
                    AppLogger.log("读取电量失败${exception.description}")
                }
            }

        })
        manager.readSN(object : BleManager.SnCallback {
            override fun onResult(sn: String, exception: BleException?) {
                // An empty serial number counts as a failure, so the field keeps its cleared text.
                // With no exception, the log then prints "null" as the description.
                if (exception == null && sn.isNotEmpty()) {
                    runOnUiThread {
                        viewBinding.tvSn.text = sn
                    }
                } else {
                    AppLogger.log("读取sn失败${exception?.description}")
                }
            }
        })
        manager.readFirmwareVersion(object : BleManager.FirmwareCallback {
            override fun onResult(firmwareVersion: String, exception: BleException?) {
                // As with the serial number, an empty version string leaves the field blank and
                // only logs.
                if (exception == null && firmwareVersion.isNotEmpty()) {
                    runOnUiThread {
                        viewBinding.tvFirmware.text = firmwareVersion
                    }
                } else {
                    AppLogger.log("读取固件版本失败${exception?.description}")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectStateReceiver)
    }

    /**
     * Used as the dialog's cancel action: it only closes the dialog.
     */
    class DismissClickListener(private val dialog: CommonDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    class FirmInfoClick(val index: Int, val target: DeviceInfoAct) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any index other than 0 or 1 makes the click do nothing.
            when (index) {
                0 -> {
                    val intent = Intent(target, FirmActivity::class.java)
                    target.startActivity(intent)
                }
                1 -> {
                    target.finish()
                }
            }
        }
    }
}
