/*
 * Receives GATT events from the system, logs them and turns each into a message on
 * manager.handler, with the status in arg1 and, for reads and writes, the characteristic in obj.
 * It also keeps manager.gatt current: stored when the link comes up, then refreshed and closed
 * when it goes down. Read and write results remove the matching 2000 ms timeouts, 131 and 115,
 * that BleConnectionManager scheduled, and service discovery and disconnect remove any pending
 * message 36.
 */
package com.dordeza.tuwa.basic.starotble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Message;

import webview.bridge.WebBridge;
import bytes.ByteUtil;
import errors.BleErrorInfo;
import format.UuidFormat;

public final class BleGattCallback extends BluetoothGattCallback {
    /**
     * The same manager that BleScanCallback holds, so both post to one handler.
     */
    public final BleConnectionManager manager;

    public BleGattCallback(BleConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // The value is read once, and the same array is used for logging and by both receivers.
        byte[] value = characteristic.getValue();
        String hexValue = ByteUtil.toHex(value);
        WebBridge.logDebug("[系统回调]\ud83d\udc4c\ud83d\udc4c \u2191 : " + UuidFormat.formatUuid(characteristic.getUuid().toString()) + " | " + hexValue);
        // Every notification is logged, but it is forwarded only while manager.appCompatHelper is
        // set, and then both MainHandlerHolder and UpgraderHolder receive it.
        if (this.manager.appCompatHelper != null) {
            MainHandlerHolder.mainHandler.onCharacteristicNotify(characteristic, value);
            UpgraderHolder.upgrader.onCharacteristicChanged(characteristic, value);
        }
    }

    /**
     * onPhyUpdate and onPhyRead only call super, so PHY changes are not acted on.
     */
    @Override
    public final void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status);
    }

    @Override
    public final void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyRead(gatt, txPhy, rxPhy, status);
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        WebBridge.logDebug("[系统回调] onServicesDiscovered 发现服务完成，status: " + status);
        this.manager.handler.removeMessages(36);
        Message message = this.manager.handler.obtainMessage();
        message.arg1 = status;
        // Status 0 is GATT_SUCCESS and posts 66; any other status posts 67 with the code in arg1.
        if (status == 0) {
            message.what = 66;
        } else {
            message.what = 67;
        }
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        WebBridge.logDebug("[系统回调] onDescriptorRead descriptor = " + descriptor.getUuid().toString() + ", status = " + status);
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        WebBridge.logDebug("[系统回调] onDescriptorWrite： ch = " + UuidFormat.formatUuid(descriptor.getCharacteristic().getUuid().toString()) + " descriptor = " + UuidFormat.formatUuid(descriptor.getUuid().toString()) + ", status = " + status);
        Message message = this.manager.handler.obtainMessage();
        // Success posts 81 and any other status posts 82. busy in BleConnectionManager is not
        // cleared here.
        if (status == 0) {
            message.what = 81;
        } else {
            message.what = 82;
        }
        message.arg1 = status;
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        // Removing 131 stops the read timeout. The result is posted as 130 even for a failing
        // status, which is in arg1.
        this.manager.handler.removeMessages(131);
        Message message = this.manager.handler.obtainMessage();
        message.what = 130;
        message.obj = characteristic;
        message.arg1 = status;
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        // Removes write timeout 115 before posting 114, as onWriteFinished does.
        this.manager.handler.removeMessages(115);
        WebBridge.logDebug("[系统回调]Write Result: " + UuidFormat.formatUuid(characteristic.getUuid().toString()) + " | status = " + status);
        Message message = this.manager.handler.obtainMessage();
        message.what = 114;
        message.obj = characteristic;
        message.arg1 = status;
        this.manager.handler.sendMessage(message);
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        WebBridge.logInfo("[系统回调] onConnectionStateChange 设备连接状态变化，status：" + status + "， newState：" + newState);
        // This switch only logs known status codes and does not change what follows.
        switch (status) {
            case 0:
                WebBridge.logWarn("status = GATT_SUCCESS GATT操作成功完成");
                break;
            case 2:
                WebBridge.logWarn("status = GATT_READ_NOT_PERMITTED GATT读取操作不被允许");
                break;
            case 5:
                WebBridge.logWarn("status = GATT_INSUFFICIENT_AUTHENTICATION 给定操作的认证不足");
                break;
            case 6:
                WebBridge.logWarn("status = GATT_REQUEST_NOT_SUPPORTED 给定的请求不受支持");
                break;
            case 7:
                WebBridge.logWarn("status = GATT_INVALID_OFFSET 请求读取或写入操作的偏移量无效");
                break;
            case 15:
                WebBridge.logWarn("status = GATT_INSUFFICIENT_ENCRYPTION 给定操作的加密不足");
                break;
            case 257:
                WebBridge.logWarn("status = GATT_FAILURE GATT操作失败");
                break;
            case 143:
                WebBridge.logWarn("status = GATT_CONNECTION_CONGESTED 远程设备连接拥塞");
                break;
        }
        // newState 2 is BluetoothProfile.STATE_CONNECTED. The gatt is stored on the manager so
        // reads and writes can use it, then 34 is posted.
        if (newState == 2) {
            this.manager.gatt = gatt;
            gatt.getDevice();
            Message message = this.manager.handler.obtainMessage();
            message.what = 34;
            message.arg1 = status;
            this.manager.handler.sendMessage(message);
            return;
        }
        // newState 0 is STATE_DISCONNECTED. Any other state, such as connecting, is only logged
        // above.
        if (newState == 0) {
            WebBridge.logError("设备断开连接status:" + status);
            this.manager.handler.removeMessages(36);
            // refreshDeviceCache acts on manager.gatt, so it runs before close releases the
            // client.
            this.manager.refreshDeviceCache();
            gatt.close();
            Message msg = this.manager.handler.obtainMessage();
            msg.arg1 = status;
            // Status 133 or 62 while scanning is sent as a scan error, message 18 with arg1 -3,
            // and nothing else is sent. Without a scan it becomes connection failure 35.
            if (status == 133 || status == 62) {
                if (this.manager.scanning) {
                    Message timeoutMsg = this.manager.handler.obtainMessage();
                    timeoutMsg.what = 18;
                    timeoutMsg.obj = new BleErrorInfo("扫描设备超时");
                    timeoutMsg.arg1 = -3;
                    this.manager.handler.sendMessage(timeoutMsg);
                    return;
                } else {
                    msg.what = 35;
                    msg.obj = new BleErrorInfo("连接蓝牙失败（" + status + "）");
                }
            } else {
                // Every other status is disconnect 50; status 0 carries a success text instead of
                // the code.
                msg.what = 50;
                msg.obj = new BleErrorInfo("设备断开连接（" + status + "）");
                if (status == 0) {
                    msg.obj = new BleErrorInfo("断开成功");
                }
            }
            this.manager.handler.sendMessage(msg);
        }
    }
}
