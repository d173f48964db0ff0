/*
 * Mutable record of one scan hit: the device, its scan result, signal strength, time and detected
 * type. toString reads the name and address through the nullable device, so a device not yet set
 * prints null for both.
 */
package com.dordeza.tuwa.basic.starotble.data

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import device.DeviceType

/**
 * 扫描到的蓝牙设备
 */
class STBLEDevice {
    @JvmField
    var deviceType: DeviceType = DeviceType.DeviceType_UNKNOW
    @JvmField
    var device: BluetoothDevice? = null
    @JvmField
    var scanResult: ScanResult? = null
    @JvmField
    var rssi: Int = 0
    @JvmField
    var timestamp: Long = 0

    override fun toString(): String =
        "STBLEDevice{name=${device?.name}, mac=${device?.address}, rssi=$rssi, deviceType=$deviceType}"
}
