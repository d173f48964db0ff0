/*
 * Turns each scan hit into an STBLEDevice and forwards only devices recognised as pencil cases, as
 * message 19 on manager.handler. Scan failures go out as message 18 carrying the error code. Batch
 * results are passed to super and otherwise ignored.
 */
package com.dordeza.tuwa.basic.starotble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Message;

import com.dordeza.tuwa.basic.starotble.data.STBLEDevice;

import webview.bridge.WebBridge;
import device.DeviceType;
import errors.BleErrorInfo;

import java.util.List;

public final class BleScanCallback extends ScanCallback {
    public final BleConnectionManager manager;

    public BleScanCallback(BleConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();
        // Nothing is built while the manager has no scan callback registered.
        if (device != null && this.manager.callback != null) {
            STBLEDevice bleDevice = new STBLEDevice();
            bleDevice.deviceType = DeviceType.DeviceType_UNKNOW;
            bleDevice.device = device;
            bleDevice.scanResult = result;
            bleDevice.rssi = result.getRssi();
            bleDevice.timestamp = result.getTimestampNanos();
            bleDevice.deviceType = DeviceType.DeviceType_UNKNOW;
            // Manufacturer data for company id 0 decides the type. Exactly the two bytes {1, 1}
            // mark a pencil case, while {1, 1, 0} or {1, 2} stay unknown and are dropped.
            byte[] manufacturerData = result.getScanRecord().getManufacturerSpecificData(0);
            // 厂商数据为 {1, 1} 时视为笔盒设备
            if (manufacturerData != null && manufacturerData.length == 2 && manufacturerData[0] == 1 && manufacturerData[1] == 1) {
                bleDevice.deviceType = DeviceType.DeviceType_PENCILCASE;
            }
            if (bleDevice.deviceType == DeviceType.DeviceType_PENCILCASE) {
                Message message = this.manager.handler.obtainMessage();
                message.what = 19;
                message.obj = bleDevice;
                this.manager.handler.sendMessage(message);
            }
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        WebBridge.logDebug("[系统回调] onScanFailed：扫描发生错误errorCode：" + errorCode);
        Message message = this.manager.handler.obtainMessage();
        message.what = 18;
        message.obj = new BleErrorInfo("扫描设备发生错误(" + errorCode + ")");
        // The raw errorCode goes both into arg1 and into the error text.
        message.arg1 = errorCode;
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
    }
}
