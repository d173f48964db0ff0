/*
 * Turns two system Bluetooth broadcasts into connection-state changes on the manager passed in:
 * adapter power changes, and ACL link drops of the connected device. Link-up broadcasts are only
 * logged.
 */
package androidx.appcompat.app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bumptech.glide.o_2
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import webview.bridge.WebBridge

/**
 * 系统蓝牙开关和链路断开的广播：蓝牙关闭时报告 offBLE，正在连接的设备断开时报告 disconnect。
 * @param kind 广播的种类（4：蓝牙状态）
 * @param manager 连接管理器
 */
class h0_2(@JvmField val kind: Int, @JvmField val manager: o_2) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing state extra reads as ERROR, which matches neither branch below. The
                // turning-on and turning-off states are also only logged.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                WebBridge.logInfo("系统蓝牙状态变化：$state")
                // Power-off always runs q and then onBleDisabled. Power-on moves the state to
                // disconnect only when it was offBLE, so any other state is left as it is.
                if (state == BluetoothAdapter.STATE_OFF) {
                    manager.q()
                    manager.onBleDisabled()
                } else if (state == BluetoothAdapter.STATE_ON && manager.c == BleConnectionState.offBLE) {
                    manager.e(BleConnectionState.disconnect)
                }
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                val address = device?.address
                WebBridge.logInfo("设备链路断开：$address")
                // A drop counts only when its address equals the manager's h and the state is
                // connected. Drops of other devices, or a broadcast with no address, are ignored.
                if (address != null && address == manager.h && manager.c == BleConnectionState.connected) {
                    manager.e(BleConnectionState.disconnect)
                }
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                WebBridge.logInfo("设备链路连接：${device?.address}")
            }
        }
    }
}
